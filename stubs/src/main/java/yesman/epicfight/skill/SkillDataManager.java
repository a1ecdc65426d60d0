// Stand-in for Epic Fight's SkillDataManager: the data of one skill container; syncing is only storing here.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class SkillDataManager {

    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        return (T) data.getOrDefault(key, key.defaultValue);
    }

    public <T> void setDataSync(SkillDataKey<T> key, T value) {
        data.put(key, value);
    }

    public <T> void setDataSync(SkillDataKey<T> key, T value, ServerPlayer player) {
        setDataSync(key, value);
    }
}
