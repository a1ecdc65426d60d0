// Stand-in for Minecraft's TagKey; f_203868_ is its location.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * This stub holds only the location, unlike Minecraft's TagKey, which also holds a registry key.
 */
public record TagKey<T>(ResourceLocation f_203868_) {
}
