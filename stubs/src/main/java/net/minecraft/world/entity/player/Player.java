// Stand-in for Minecraft's Player; particles counts what the renderer would draw around it, by kind.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {

    public final Map<String, Integer> particles = new HashMap<>();
    public boolean creative;
    public InteractionHand usingHand;
    private final ItemStack mainHand;

    public Player(ItemStack mainHand) {
        this.mainHand = mainHand;
    }

    // getItemInHand
    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    // isCreative
    public boolean m_7500_() {
        return creative;
    }

    // startUsingItem
    public void m_6672_(InteractionHand hand) {
        usingHand = hand;
    }
}
