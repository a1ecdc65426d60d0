// Stand-in for Epic Fight's player events: each names the player patch it happened to.
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public record PlayerEvent(PlayerPatch<?> getPlayerPatch) {
}
