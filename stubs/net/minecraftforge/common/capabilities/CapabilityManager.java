// Stands in for Forge's capability registry: the capabilities made so far.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

public class CapabilityManager {
   public static final List<Capability<?>> CAPABILITIES = new ArrayList<>();

   /**
    * Each call makes a new key; Forge returns a single key per type.
    */
   public static <T> Capability<T> get(CapabilityToken<T> type) {
      Capability<T> capability = new Capability<>();
      CAPABILITIES.add(capability);
      return capability;
   }
}
