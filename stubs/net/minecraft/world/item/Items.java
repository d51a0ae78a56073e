// Stand-in for Minecraft's Items. Shulker box and bundle stacks hold an inventory through
// ForgeCapabilities.ITEM_HANDLER here; real Forge 1.20.1 gives them none.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_151058_ = new Item(new Item.Properties().m_41487_(1).inventory(1));
    public static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties());
    public static final Item SHULKER_BOX = new BlockItem(Blocks.SHULKER_BOX, new Item.Properties().m_41487_(1).inventory(27));
}
