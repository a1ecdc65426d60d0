// Stand-in for Epic Fight's PlayerPatch: Epic Fight's side of a player.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class PlayerPatch<T extends Player> {

    /**
     * Stays at this fixed value unless assigned directly, whereas in Epic Fight the entity state
     * follows the animation the entity is playing.
     */
    public EntityState entityState = new EntityState(false);
    private final T original;
    private final boolean logicalClient;
    private final PlayerEventListener eventListener = new PlayerEventListener();

    public PlayerPatch(T original, boolean logicalClient) {
        this.original = original;
        this.logicalClient = logicalClient;
    }

    public T getOriginal() {
        return original;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return original.m_21120_(hand).capability();
    }

    public PlayerEventListener getEventListener() {
        return eventListener;
    }

    public EntityState getEntityState() {
        return entityState;
    }

    public boolean isLogicalClient() {
        return logicalClient;
    }
}
