// Stands in for Minecraft's command source: its permission level, position, level and entity (none at the console).
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(int permission, Vec3 m_81371_, ServerLevel getUnsidedLevel, Entity m_81373_) {
   public boolean m_6761_(int level) {
      return this.permission >= level;
   }
}
