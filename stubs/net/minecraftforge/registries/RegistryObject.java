// Stand-in for Forge's RegistryObject: a registry entry, there once the registry event came.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation key;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation key, Supplier<? extends T> supplier) {
        this.key = key;
        this.supplier = supplier;
    }

    void register(ForgeRegistry<? super T> registry) {
        value = supplier.get();
        registry.register(key, value);
    }

    @Override
    public T get() {
        // Returns null before registration, where Forge's get() throws NullPointerException.
        return value;
    }
}
