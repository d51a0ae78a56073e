// Stand-in for Minecraft's BlockPos: a block's place in the world.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) implements Vec3i {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_121945_(Direction side) {
        return new BlockPos(x + side.dx, y + side.dy, z + side.dz);
    }
}
