// Stands in for Forge's event bus: calls the registered @SubscribeEvent methods.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
   public static final MinecraftForge EVENT_BUS = new MinecraftForge();
   private final List<Method> listeners = new ArrayList<>();

   public void register(Class<?> target) {
      for (Method method : target.getDeclaredMethods()) {
         if (method.isAnnotationPresent(SubscribeEvent.class)) {
            method.setAccessible(true);
            this.listeners.add(method);
         }
      }
   }

   public void post(Object event) {
      for (Method method : this.listeners) {
         // Generic types are ignored here, while Forge sends AttachCapabilitiesEvent only to
         // listeners declared for its type.
         if (method.getParameterTypes()[0].isInstance(event)) {
            try {
               method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
               throw new RuntimeException(e);
            }
         }
      }
   }
}
