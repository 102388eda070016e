// Stands in for Minecraft's entity, with the capabilities that Forge attaches when it is created.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
   private final Level level;
   private final List<ICapabilityProvider> capabilities = new ArrayList<>();

   public Entity(Level level) {
      this.level = level;
      MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, this.capabilities));
   }

   public Level m_9236_() {
      return this.level;
   }

   public Direction m_6350_() {
      return Direction.SOUTH;
   }

   public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
      for (ICapabilityProvider provider : this.capabilities) {
         LazyOptional<T> found = provider.getCapability(capability, side);
         if (found.isPresent()) {
            return found;
         }
      }

      return LazyOptional.empty();
   }
}
