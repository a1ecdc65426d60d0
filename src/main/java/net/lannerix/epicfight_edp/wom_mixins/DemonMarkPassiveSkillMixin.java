/*
 * Changes three lookups inside DemonMarkPassiveSkill.updateContainer so the skill treats other
 * weapons carrying the Demon Mark passive like Antitheus, while their particle effects stay hidden
 * unless item tags allow them. The getItem redirect swaps in Antitheus based on the main-hand
 * capability's passive. The particle-count and BASIC_ATTACK hooks instead inspect the real
 * main-hand stack, and fall back to 0 or false on non-Antitheus items lacking the matching tag.
 * Every hook first checks ConfigManager and, when the flag is off, returns exactly what the
 * unmodified call would.
 */
package net.lannerix.epicfight_edp.wom_mixins;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.lannerix.epicfight_edp.utilities.ConfigManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.skill.weaponpassive.DemonMarkPassiveSkill;
import reascer.wom.world.item.WOMItems;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

// This class contains all the mixins processes for the Demon Mark Skill
@Mixin(DemonMarkPassiveSkill.class)
public class DemonMarkPassiveSkillMixin {

    // Item tag that allows the antitheus particles on other items
    @Unique
    private static final String extended_datapacks$AntitheusTagKey = "epicfight_edp:allow_antitheus_particles";
    // Item tag that allows the basic antitheus particles on other items
    @Unique
    private static final String extended_datapacks$AntitheusBasicTagKey = "epicfight_edp:allow_basic_antitheus_particles";


    // Makes items with the Demon Mark passive count as Antitheus
    @Redirect(method = "updateContainer",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;getItem()Lnet/minecraft/world/item/Item;"))
    private Item redirectItemCheck(ItemStack stack, SkillContainer container) {
        // This is the stack updateContainer called getItem on; its item is returned untouched in
        // every case except the Demon Mark swap below.
        Item originalItem = stack.m_41720_();

        if (!ConfigManager.isValidWoMInstance()) {
            return originalItem;
        }
        // Real Antitheus needs no substitution, so the capability lookup is skipped.
        if (originalItem == WOMItems.ANTITHEUS.get()) {
            return originalItem;
        }

        // The decision rests on the executor's main-hand capability rather than on the redirected
        // stack; a null capability falls through to the original item.
        CapabilityItem capability = container.getExecutor().getHoldingItemCapability(InteractionHand.MAIN_HAND);
        if (capability != null && capability.getPassiveSkill() == WOMSkills.DEMON_MARK_PASSIVE) {
            return WOMItems.ANTITHEUS.get();
        }

        return originalItem;
    }


    // Hides the particles on non-Antitheus items unless they carry the tag
    @ModifyConstant(method = "updateContainer", constant = @Constant(intValue = 7), remap = false)
    private int modifyParticleCount(int original, SkillContainer container) {
        if (!ConfigManager.isValidWoMInstance()) {
            return original;
        }

        // A null container skips the item check and keeps the constant, so the particle count
        // stays at 7.
        if (container != null) {
            PlayerPatch<?> entityPatch = container.getExecutor();
            // Reads the real main-hand stack, not the Antitheus swapped in by redirectItemCheck,
            // so untagged substitutes still lose their particles.
            ItemStack actualItemStack = entityPatch.getOriginal().m_21120_(InteractionHand.MAIN_HAND);
            Item actualItem = actualItemStack.m_41720_();

            // Example: a non-Antitheus sword tagged epicfight_edp:allow_antitheus_particles keeps
            // 7, the same sword untagged yields 0, and Antitheus itself keeps 7.
            if (actualItem != WOMItems.ANTITHEUS.get()) {
                // Each tag key is matched by the string form of its f_203868_ value against the
                // full namespaced tag string.
                boolean isAllowDemonParticles = actualItemStack.m_204131_()
                        .anyMatch(itemTagKey -> itemTagKey.f_203868_().toString()
                                .equals(extended_datapacks$AntitheusTagKey));
                if (isAllowDemonParticles) {
                    return original;
                }
                return 0;
            }
        }

        return original;
    }


    /**
     * Intercepts every getDataValue call in updateContainer, so keys other than BASIC_ATTACK must
     * be passed through unchanged.
     */
    @Redirect(method = "updateContainer",
            at = @At(value = "INVOKE",
                    target = "Lyesman/epicfight/skill/SkillDataManager;getDataValue(Lyesman/epicfight/skill/SkillDataKey;)Ljava/lang/Object;"),
            remap = false)
    private Object redirectBasicAttack(SkillDataManager manager, SkillDataKey<?> key, SkillContainer container) {
        if (!ConfigManager.isValidWoMInstance()) {
            return manager.getDataValue(key);
        }

        if (key.equals(WOMSkillDataKeys.BASIC_ATTACK.get())) {
            // The stored value is read first so the tagged and Antitheus branches can return it as
            // is.
            Object originalValue = manager.getDataValue(key);
            ItemStack actualItemStack = container.getExecutor().getOriginal().m_21120_(InteractionHand.MAIN_HAND);

            // Example: a non-Antitheus item with epicfight_edp:allow_basic_antitheus_particles
            // gets the stored value; without that tag it gets false whatever is stored; Antitheus
            // gets the stored value.
            return (actualItemStack.m_41720_() != WOMItems.ANTITHEUS.get()) ?
                    (actualItemStack.m_204131_()
                            .anyMatch(itemTagKey -> itemTagKey.f_203868_().toString()
                                    .equals(extended_datapacks$AntitheusBasicTagKey)) ?
                            originalValue :
                            false) :
                    originalValue;
        }

        return manager.getDataValue(key);
    }


}
