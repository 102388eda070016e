// Stands in for Minecraft's command source: its permission level, level and entity (none at the console).
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(int permission, ServerLevel getUnsidedLevel, Entity m_81373_) {
   public boolean m_6761_(int level) {
      return this.permission >= level;
   }
}
