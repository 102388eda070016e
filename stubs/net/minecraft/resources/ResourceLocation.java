// Stands in for Minecraft's namespaced id.
package net.minecraft.resources;

/**
 * No character check, unlike Minecraft, which rejects invalid ids.
 */
public record ResourceLocation(String namespace, String path) {
}
