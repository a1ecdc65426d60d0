// Stand-in for Forge's ModList: the ids of the loaded mods, declared by the host with of().
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {

    private static ModList instance;
    private final Set<String> ids;

    private ModList(Set<String> ids) {
        this.ids = ids;
    }

    public static ModList of(String... ids) {
        return instance = new ModList(Set.of(ids));
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
