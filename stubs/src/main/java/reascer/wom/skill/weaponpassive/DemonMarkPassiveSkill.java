// Stand-in for WoM's Demon Mark passive: with Antitheus in hand it draws 7 demon particles each
// update, and a basic-attack particle while BASIC_ATTACK is set.
package reascer.wom.skill.weaponpassive;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.world.item.WOMItems;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;

public class DemonMarkPassiveSkill extends Skill {

    public void updateContainer(SkillContainer container) {
        Player player = container.getExecutor().getOriginal();
        if (player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == WOMItems.ANTITHEUS.get()) {
            player.particles.merge("demon", 7, Integer::sum);
            if (container.getDataManager().getDataValue(WOMSkillDataKeys.BASIC_ATTACK.get())) {
                player.particles.merge("basic_attack", 1, Integer::sum);
            }
        }
    }
}
