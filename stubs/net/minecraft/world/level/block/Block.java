// Stand-in for Minecraft's Block: a kind of block, its item and its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    public final boolean replaceable, fluid;
    private final BlockState defaultState = new BlockState(this);
    public Item item;

    public Block(boolean replaceable, boolean fluid) {
        this.replaceable = replaceable;
        this.fluid = fluid;
    }

    @Override
    public Item m_5456_() {
        return item == null ? Items.f_41852_ : item;
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
