// Stand-in for Epic Fight's SkillContainer: a player's slot for one skill and its data.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public record SkillContainer(PlayerPatch<?> getExecutor, SkillDataManager getDataManager) {

    public SkillContainer(PlayerPatch<?> executor) {
        this(executor, new SkillDataManager());
    }
}
