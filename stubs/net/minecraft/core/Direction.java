// Stands in for Minecraft's directions.
package net.minecraft.core;

/**
 * Only two of Minecraft's six directions.
 */
public enum Direction {
   DOWN,
   SOUTH;
}
