// Stand-in for Epic Fight's CapabilityItem: what a weapon brings to combat.
package yesman.epicfight.world.capabilities.item;

import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.skill.Skill;

public record CapabilityItem(Skill getPassiveSkill, Collider getWeaponCollider) {
}
