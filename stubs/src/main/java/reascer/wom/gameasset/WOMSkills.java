// Stand-in for WoM's skills: the two weapon passives.
package reascer.wom.gameasset;

import reascer.wom.skill.weaponpassive.DemonMarkPassiveSkill;
import reascer.wom.skill.weaponpassive.SolarPassiveSkill;
import yesman.epicfight.skill.Skill;

public class WOMSkills {
    public static final Skill DEMON_MARK_PASSIVE = new DemonMarkPassiveSkill();
    public static final Skill SOLAR_PASSIVE = new SolarPassiveSkill();
}
