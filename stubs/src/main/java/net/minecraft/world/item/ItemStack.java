// Stand-in for Minecraft's ItemStack (m_41720_ is getItem), with the Epic Fight capability Forge attaches to it.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public record ItemStack(Item m_41720_, CapabilityItem capability) {

    // getTags
    public Stream<TagKey<Item>> m_204131_() {
        return m_41720_.tags.stream();
    }
}
