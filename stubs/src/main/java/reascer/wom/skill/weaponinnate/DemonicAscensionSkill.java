// Stand-in for WoM's Demonic Ascension: only the start of the skill, where its item-use listeners go.
package reascer.wom.skill.weaponinnate;

import java.util.UUID;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;

public class DemonicAscensionSkill extends Skill {

    private static final UUID EVENT_UUID = UUID.randomUUID();

    public void onInitiate(SkillContainer container) {
    }
}
