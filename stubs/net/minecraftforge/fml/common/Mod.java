// Stands in for Forge's mod marks: the mod's main class, and the classes whose listeners Forge registers.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
   String value();

   @Retention(RetentionPolicy.RUNTIME)
   @interface EventBusSubscriber {
   }
}
