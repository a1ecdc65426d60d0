// Stand-in for WoM's items: Antitheus and Solar.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class WOMItems {
    public static final RegistryObject<Item> ANTITHEUS = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> SOLAR = new RegistryObject<>(new Item());
}
