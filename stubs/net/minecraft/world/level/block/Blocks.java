// Stand-in for Minecraft's Blocks: the vanilla blocks the host's worlds use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(true, false);
    public static final Block STONE = new Block(false, false);
    public static final Block GRASS = new Block(true, false);
    public static final Block WATER = new Block(true, true);
    public static final Block SHULKER_BOX = new ShulkerBoxBlock();
}
