// Stand-in for Minecraft's BlockState: one block's state in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; }
    public boolean m_247087_() { return block.replaceable; }
    public boolean m_60795_() { return block == Blocks.AIR; }
    public FluidState m_60819_() { return new FluidState(block.fluid); }
}
