// Stand-in for Minecraft's Item: an item type with the tags it belongs to.
package net.minecraft.world.item;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Item {

    final List<TagKey<Item>> tags;

    public Item(ResourceLocation... tags) {
        this.tags = Stream.of(tags).map(TagKey<Item>::new).toList();
    }
}
