// Stand-in for Forge's RegistryObject: holds a registered entry.
package net.minecraftforge.registries;

public class RegistryObject<T> {

    private final T value;

    public RegistryObject(T value) {
        this.value = value;
    }

    /**
     * This stub always returns its value, unlike Forge, which throws while the entry is
     * unregistered.
     */
    public T get() {
        return value;
    }
}
