/*
 * Extends DemonicAscensionSkill.onInitiate so that, after the skill's own setup, two item-use
 * listeners are registered on the executor under the skill's shadowed event UUID. The client
 * listener and the server listener share one activation test: the main hand must hold Antitheus or
 * a weapon whose passive is Demon Mark, and the skill state must allow it. The server listener
 * also syncs SHOOT, and for real Antitheus also ZOOM and ZOOM_COOLDOWN, through the container's
 * data manager. Nothing is registered while the ConfigManager flag is off.
 */
package net.lannerix.epicfight_edp.wom_mixins;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.lannerix.epicfight_edp.utilities.ConfigManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.skill.weaponinnate.DemonicAscensionSkill;
import reascer.wom.world.item.WOMItems;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

// This class contains all the mixins processes for the Demonic Ascension Skill
@Mixin(DemonicAscensionSkill.class)
public class DemonicAscensionSkillMixin {

    /**
     * Shadowed from DemonicAscensionSkill so both listeners register under the skill's own event
     * UUID instead of a new one.
     */
    @Final
    @Shadow(remap = false)
    private static UUID EVENT_UUID;


    /**
     * Injected at TAIL so these listeners are added only after the original onInitiate has
     * finished.
     */
    @Inject(method = "onInitiate", at = @At("TAIL"), remap = false)
    private void injectCustomLogic(SkillContainer container, CallbackInfo ci) {
        if (!ConfigManager.isValidWoMInstance()) {
            return;
        }

        PlayerEventListener listener = container.getExecutor().getEventListener();
        // Both lambdas capture container, so they read and write the data of the skill instance
        // whose onInitiate registered them.
        listener.addEventListener(PlayerEventListener.EventType.CLIENT_ITEM_USE_EVENT, EVENT_UUID, (event) -> {
            PlayerPatch<?> playerPatch = event.getPlayerPatch();
            Player player = playerPatch.getOriginal();
            CapabilityItem capability = playerPatch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
            boolean hasAntitheus = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == WOMItems.ANTITHEUS.get();
            boolean hasPassive = capability.getPassiveSkill() == WOMSkills.DEMON_MARK_PASSIVE;
            // True when any condition holds: basic attacks allowed, DARKNESS_TARGET_HITED set,
            // ACTIVE set with TIMER at least 800, or m_7500_ true on the player;
            // Boolean.TRUE.equals treats an unset flag as false. Example: ACTIVE true with TIMER
            // 799 and nothing else fails, while TIMER 800 passes.
            boolean shouldActivate = container.getExecutor().getEntityState().canBasicAttack()
                    || Boolean.TRUE.equals(container.getDataManager().getDataValue(WOMSkillDataKeys.DARKNESS_TARGET_HITED.get()))
                    || (Boolean.TRUE.equals(container.getDataManager().getDataValue(WOMSkillDataKeys.ACTIVE.get())) &&
                    container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) >= 800)
                    || player.m_7500_();

            // hasPassive lets items other than Antitheus trigger the same use, provided their
            // passive is Demon Mark.
            if ((hasAntitheus || hasPassive) && shouldActivate) {
                player.m_6672_(InteractionHand.MAIN_HAND);
            }
        });

        listener.addEventListener(PlayerEventListener.EventType.SERVER_ITEM_USE_EVENT, EVENT_UUID, (event) -> {
            // The cast relies on the server item-use event carrying a server player.
            ServerPlayer player = (ServerPlayer) event.getPlayerPatch().getOriginal();
            CapabilityItem capability = event.getPlayerPatch().getHoldingItemCapability(InteractionHand.MAIN_HAND);
            boolean hasAntitheus = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == WOMItems.ANTITHEUS.get();
            boolean hasPassive = capability.getPassiveSkill() == WOMSkills.DEMON_MARK_PASSIVE;
            // Same activation test as the client listener.
            boolean shouldActivate = container.getExecutor().getEntityState().canBasicAttack()
                    || Boolean.TRUE.equals(container.getDataManager().getDataValue(WOMSkillDataKeys.DARKNESS_TARGET_HITED.get()))
                    || (Boolean.TRUE.equals(container.getDataManager().getDataValue(WOMSkillDataKeys.ACTIVE.get())) &&
                    container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) >= 800)
                    || player.m_7500_();

            if ((hasAntitheus || hasPassive) && shouldActivate) {
                player.m_6672_(InteractionHand.MAIN_HAND);

                // SHOOT is only synced from the logical server side.
                if (!container.getExecutor().isLogicalClient()) {
                    container.getDataManager().setDataSync(WOMSkillDataKeys.SHOOT.get(), true, player);
                }
            }

            // Zoom is applied on the server for real Antitheus whenever it is used, independent of
            // shouldActivate; a Demon Mark substitute passes the outer test but never sets ZOOM.
            // ZOOM_COOLDOWN is set to 40 before ZOOM is turned on.
            if (!container.getExecutor().isLogicalClient() && (hasAntitheus || hasPassive)) {
                if (hasAntitheus) {
                    container.getDataManager().setDataSync(WOMSkillDataKeys.ZOOM_COOLDOWN.get(), 40, player);
                    container.getDataManager().setDataSync(WOMSkillDataKeys.ZOOM.get(), true, player);
                }
            }
        });
    }


}
