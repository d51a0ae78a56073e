// Stand-in for Minecraft's Item; Properties also tells how many slots each stack's inventory has.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public final int maxStackSize, inventorySlots;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        inventorySlots = properties.inventorySlots;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /**
     * Always passes here, unlike Minecraft, where an edible item starts being eaten.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        int maxStackSize = 64, inventorySlots;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties inventory(int slots) {
            inventorySlots = slots;
            return this;
        }
    }
}
