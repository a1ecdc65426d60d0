// Stand-in for WoM's skill data keys.
package reascer.wom.skill;

import net.minecraftforge.registries.RegistryObject;
import yesman.epicfight.skill.SkillDataKey;

public class WOMSkillDataKeys {
    public static final RegistryObject<SkillDataKey<Boolean>> BASIC_ATTACK = key(false), DARKNESS_TARGET_HITED = key(false),
            ACTIVE = key(false), SHOOT = key(false), ZOOM = key(false), CHARGING = key(false), SOLAR_OBSCURIDAD = key(false);
    public static final RegistryObject<SkillDataKey<Integer>> TIMER = key(0), ZOOM_COOLDOWN = key(0);

    private static <T> RegistryObject<SkillDataKey<T>> key(T defaultValue) {
        return new RegistryObject<>(new SkillDataKey<>(defaultValue));
    }
}
