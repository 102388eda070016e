// Stands in for Minecraft's level accessor: the level's data.
package net.minecraft.world.level;

public interface LevelAccessor {
   Level m_6106_();
}
