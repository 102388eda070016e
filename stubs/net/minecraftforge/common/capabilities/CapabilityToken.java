// Stands in for Forge's capability type token.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
