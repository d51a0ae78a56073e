// Stand-in for Forge's item handler: an inventory of a fixed number of slots.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Forge's IItemHandler is an interface without setStackInSlot; this stub is a list-backed class.
 */
public class IItemHandler {
    private final List<ItemStack> stacks;

    public IItemHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack stack = stacks.get(slot);
        int taken = Math.min(amount, stack.m_41613_());
        if (!simulate) stack.m_41774_(taken);
        return new ItemStack(stack.m_41720_(), taken);
    }
}
