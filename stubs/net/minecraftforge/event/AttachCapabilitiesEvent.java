// Stands in for Forge's event that attaches capabilities to a new object.
package net.minecraftforge.event;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public record AttachCapabilitiesEvent<T>(T getObject, List<ICapabilityProvider> capabilities) {
   /**
    * The key is ignored; Forge rejects a duplicate key.
    */
   public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
      this.capabilities.add(provider);
   }
}
