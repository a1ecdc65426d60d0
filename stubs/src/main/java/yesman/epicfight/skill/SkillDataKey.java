// Stand-in for Epic Fight's SkillDataKey: a key of skill data with the value it reads before any is set.
package yesman.epicfight.skill;

public class SkillDataKey<T> {

    final T defaultValue;

    public SkillDataKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
