/*
 * Extends SolarArcanaSkill.onInitiate so the skill's CHARGING flag follows item use on the server:
 * it is set true when use starts and false when it stops. A held weapon qualifies when its
 * collider is the SOLAR collider or its passive is the Solar passive, so items other than the
 * original can charge the skill. The SOLAR collider is fetched by reflection once per onInitiate
 * and shared by both listeners, which register under the skill's shadowed event UUID. Nothing is
 * registered while the ConfigManager flag is off.
 */
package net.lannerix.epicfight_edp.wom_mixins;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.lannerix.epicfight_edp.utilities.ConfigManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.skill.weaponinnate.SolarArcanaSkill;

import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

// This class contains all the mixins processes for the Solar Arcana Skill
@Mixin(SolarArcanaSkill.class)
public class SolarArcanaSkillMixin {

    /**
     * Shadowed so the listeners below use the skill's own event UUID.
     */
    @Final
    @Shadow(remap = false)
    private static UUID EVENT_UUID;


    /**
     * TAIL injection runs after the original setup has completed.
     */
    @Inject(method = "onInitiate", at = @At("TAIL"), remap = false)
    private void injectCustomLogic(SkillContainer container, CallbackInfo ci) {
        if (!ConfigManager.isValidWoMInstance()) {
            return;
        }

        PlayerEventListener listener = container.getExecutor().getEventListener();
        // Looked up once here rather than in each event, then captured by both lambdas.
        Collider solarCollider = extended_datapacks$getSolarCollider();
        listener.addEventListener(PlayerEventListener.EventType.SERVER_ITEM_USE_EVENT, EVENT_UUID, (event) -> {
            // The cast relies on server item events carrying a server-side player patch.
            ServerPlayerPatch patch = (ServerPlayerPatch) event.getPlayerPatch();
            CapabilityItem capability = patch.getHoldingItemCapability(InteractionHand.MAIN_HAND);

            if (capability.getWeaponCollider() == solarCollider || capability.getPassiveSkill() == WOMSkills.SOLAR_PASSIVE) {
                container.getDataManager().setDataSync(WOMSkillDataKeys.CHARGING.get(), true);
            }
        });

        listener.addEventListener(PlayerEventListener.EventType.SERVER_ITEM_STOP_EVENT, EVENT_UUID,
                (event) -> {
                    ServerPlayerPatch patch = (ServerPlayerPatch) event.getPlayerPatch();
                    CapabilityItem capability = patch.getHoldingItemCapability(InteractionHand.MAIN_HAND);

                    // Uses the same test as the start listener, so an item that set CHARGING true
                    // clears it when use stops, provided a qualifying weapon is still held.
                    if (capability.getWeaponCollider() == solarCollider
                            || capability.getPassiveSkill() == WOMSkills.SOLAR_PASSIVE) {
                        container.getDataManager().setDataSync(WOMSkillDataKeys.CHARGING.get(), false);
                    }
                });
    }


    // Reads the SOLAR collider by reflection, null when it is not available
    @Unique
    private static Collider extended_datapacks$getSolarCollider() {
        Class<?> weaponCollidersClass;
        // A missing class leaves weaponCollidersClass null, which skips the field read and returns
        // null.
        try {
            weaponCollidersClass = Class.forName("reascer.wom.gameasset.colliders.WOMWeaponColliders");
        } catch (ClassNotFoundException ignored) {
            weaponCollidersClass = null;
        }

        if (weaponCollidersClass != null) {
            try {
                Field solarField = weaponCollidersClass.getDeclaredField("SOLAR");
                // setAccessible allows reading SOLAR even if it is not public; the field is
                // static, so get receives null as its instance.
                solarField.setAccessible(true);
                return (Collider) solarField.get(null);
            } catch (Exception e) {
                // Any failure, such as a missing field or a value that is not a Collider, yields
                // null instead of propagating.
                return null;
            }
        }

        return null;
    }


}
