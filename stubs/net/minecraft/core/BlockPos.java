// Stand-in for Minecraft's BlockPos: a block's place in the world.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_121945_(Direction side) {
        return new BlockPos(x + side.dx, y + side.dy, z + side.dz);
    }
}
