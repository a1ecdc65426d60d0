/*
 * Filters the SOLAR_OBSCURIDAD value that SolarPassiveSkill.updateContainer reads, so that on the
 * logical client a main-hand item other than Solar sees false unless it carries the
 * epicfight_edp:allow_solar_particles tag. The redirect covers every getDataValue call in
 * updateContainer. Other keys, server-side reads and the disabled ConfigManager case therefore all
 * return the stored value unchanged.
 */
package net.lannerix.epicfight_edp.wom_mixins;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.lannerix.epicfight_edp.utilities.ConfigManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.skill.weaponpassive.SolarPassiveSkill;
import reascer.wom.world.item.WOMItems;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.SkillDataManager;

// This class contains all the mixins processes for the Solar Passive Skill
@Mixin(SolarPassiveSkill.class)
public class SolarPassiveSkillMixin {

    // Item tag that allows the solar particles on other items
    @Unique
    private static final String extended_datapacks$SolarTagKey = "epicfight_edp:allow_solar_particles";


    @Redirect(method = "updateContainer",
            at = @At(value = "INVOKE",
                    target = "Lyesman/epicfight/skill/SkillDataManager;getDataValue(Lyesman/epicfight/skill/SkillDataKey;)Ljava/lang/Object;"),
            remap = false)
    private Object redirectSolarObscuridad(SkillDataManager manager, SkillDataKey<?> key, SkillContainer container) {
        if (!ConfigManager.isValidWoMInstance()) {
            return manager.getDataValue(key);
        }

        // Only this key is altered, and the stored data itself is never written here.
        if (key.equals(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get())) {
            // The server sees the real value, so only the client-side behaviour of updateContainer
            // changes.
            if (!container.getExecutor().isLogicalClient()) {
                return manager.getDataValue(key);
            }
            Object originalValue = manager.getDataValue(key);
            ItemStack actualItemStack = container.getExecutor().getOriginal().m_21120_(InteractionHand.MAIN_HAND);
            // Example: an untagged non-Solar weapon gets false even if SOLAR_OBSCURIDAD is stored
            // true; tagged, it gets the stored value; Solar itself gets the stored value. Tags are
            // matched by the string form of each key's f_203868_ value.
            return (actualItemStack.m_41720_() != WOMItems.SOLAR.get()) ?
                    (actualItemStack.m_204131_()
                            .anyMatch(itemTagKey -> itemTagKey.f_203868_().toString()
                                    .equals(extended_datapacks$SolarTagKey)) ?
                            originalValue :
                            false) :
                    originalValue;
        }

        // Keys other than SOLAR_OBSCURIDAD pass through unchanged.
        return manager.getDataValue(key);
    }


}
