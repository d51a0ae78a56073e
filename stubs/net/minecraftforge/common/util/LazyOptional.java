// Stand-in for Forge's LazyOptional: a value that may be there.
package net.minecraftforge.common.util;

import java.util.Optional;

public record LazyOptional<T>(T value) {
    public static <T> LazyOptional<T> of(T value) {
        return new LazyOptional<>(value);
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(value);
    }
}
