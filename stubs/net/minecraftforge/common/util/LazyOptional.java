// Stands in for Forge's LazyOptional: a value from its supplier, or none.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
   private final Supplier<T> supplier;

   private LazyOptional(Supplier<T> supplier) {
      this.supplier = supplier;
   }

   public static <T> LazyOptional<T> of(Supplier<T> supplier) {
      return new LazyOptional<>(supplier);
   }

   public static <T> LazyOptional<T> empty() {
      return new LazyOptional<>(null);
   }

   public boolean isPresent() {
      return this.supplier != null;
   }

   public void ifPresent(Consumer<T> consumer) {
      if (this.supplier != null) {
         consumer.accept(this.supplier.get());
      }
   }

   public T orElse(T other) {
      // Calls the supplier every time, whereas Forge's LazyOptional resolves it once and keeps the
      // value.
      return this.supplier != null ? this.supplier.get() : other;
   }

   @SuppressWarnings("unchecked")
   public <X> LazyOptional<X> cast() {
      return (LazyOptional<X>)this;
   }
}
