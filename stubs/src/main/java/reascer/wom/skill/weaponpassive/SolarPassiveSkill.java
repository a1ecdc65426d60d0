// Stand-in for WoM's Solar passive: draws an obscuridad particle each update while SOLAR_OBSCURIDAD is set.
package reascer.wom.skill.weaponpassive;

import reascer.wom.skill.WOMSkillDataKeys;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;

public class SolarPassiveSkill extends Skill {

    public void updateContainer(SkillContainer container) {
        if (container.getDataManager().getDataValue(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get())) {
            container.getExecutor().getOriginal().particles.merge("obscuridad", 1, Integer::sum);
        }
    }
}
