/*
 * Counts and removes a given item across three sources: the stacks in the player's f_35974_ list,
 * the item-handler contents of linked backpacks in that list, and the contents of bundles and
 * shulker-box items there. Counting and removing share the same container filters, so the amount
 * counted is the amount that can be taken. removeFromAllSources drains the sources in a fixed
 * order: loose stacks, then linked backpacks, then bundles and shulker boxes. A container with no
 * ITEM_HANDLER capability is skipped.
 */
package com.example.stickieststicks_sbp;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerItemUtils {

    // =========================================================
    // PUBLIC COUNTING
    // =========================================================

    public static int countInPlayerInventory(Player player, Item item) {
        // Adds up every non-empty matching stack in f_35974_; containers that hold the item are
        // not opened here.
        Inventory inv = player.m_150109_();
        int total = 0;
        for (ItemStack stack : inv.f_35974_) {
            if (!stack.m_41619_() && stack.m_150930_(item)) {
                total += stack.m_41613_();
            }
        }
        return total;
    }

    /**
     * Only backpacks flagged through BuilderUpgradeItem are counted.
     */
    public static int countInBuilderBackpacks(Player player, Item item) {
        return countInItemHandlers(player, item, ContainerItemUtils::isLinkedSophisticatedBackpackStack);
    }

    public static int countInShulkerAndBundleItems(Player player, Item item) {
        return countInItemHandlers(player, item, ContainerItemUtils::isShulkerOrBundleStack);
    }

    // =========================================================
    // REMOVING
    // =========================================================

    public static void removeFromAllSources(Player player, Item item, int amount) {
        // Each step returns what it could not take. With a zero or negative amount the first step
        // removes nothing and the method returns. Example: for 10 items with 4 loose, 3 in a
        // linked backpack and 5 in a shulker box, the steps take 4, then 3, then 3.
        int remaining = amount;

        remaining = removeFromPlayerInventory(player, item, remaining);
        if (remaining <= 0) return;

        remaining = removeFromItemHandlers(
                player,
                item,
                remaining,
                ContainerItemUtils::isLinkedSophisticatedBackpackStack
        );
        if (remaining <= 0) return;

        // Any shortfall left after this last step is dropped without notice; TecnoStickItem caps
        // the amount by these same counts before calling.
        removeFromItemHandlers(
                player,
                item,
                remaining,
                ContainerItemUtils::isShulkerOrBundleStack
        );
    }

    // =========================================================
    // INTERNAL HELPERS
    // =========================================================

    private static int removeFromPlayerInventory(Player player, Item item, int amount) {
        Inventory inv = player.m_150109_();
        int remaining = amount;

        // Stacks shrink in place, earlier slots first, and the loop stops once remaining reaches
        // zero.
        for (int i = 0; i < inv.f_35974_.size() && remaining > 0; i++) {
            ItemStack stack = inv.f_35974_.get(i);
            if (!stack.m_41619_() && stack.m_150930_(item)) {
                int remove = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(remove);
                remaining -= remove;
            }
        }
        return remaining;
    }

    /**
     * Looks only one level deep: a container sitting inside another container's slot is not
     * opened.
     */
    private static int countInItemHandlers(Player player, Item item,
                                           Predicate<ItemStack> containerFilter) {
        int total = 0;
        Inventory inv = player.m_150109_();

        for (ItemStack container : inv.f_35974_) {
            if (container.m_41619_()) continue;
            if (!containerFilter.test(container)) continue;

            IItemHandler handler = getItemHandler(container);
            if (handler == null) continue;

            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack inner = handler.getStackInSlot(slot);
                if (!inner.m_41619_() && inner.m_150930_(item)) {
                    total += inner.m_41613_();
                }
            }
        }
        return total;
    }

    private static int removeFromItemHandlers(Player player, Item item, int amount,
                                              Predicate<ItemStack> containerFilter) {
        int remaining = amount;
        Inventory inv = player.m_150109_();

        for (ItemStack container : inv.f_35974_) {
            if (container.m_41619_()) continue;
            if (!containerFilter.test(container)) continue;

            IItemHandler handler = getItemHandler(container);
            if (handler == null) continue;

            // simulate is false, so each extraction changes the container right away; the slot
            // loop stops when remaining reaches zero.
            for (int slot = 0; slot < handler.getSlots() && remaining > 0; slot++) {
                ItemStack inner = handler.getStackInSlot(slot);
                if (!inner.m_41619_() && inner.m_150930_(item)) {
                    int remove = Math.min(remaining, inner.m_41613_());
                    handler.extractItem(slot, remove, false);
                    remaining -= remove;
                }
            }

            // Stops scanning further containers once the request is met.
            if (remaining <= 0) break;
        }

        return remaining;
    }

    /**
     * An empty capability becomes null, which both handler loops treat as "not a container".
     */
    private static IItemHandler getItemHandler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .resolve()
                .orElse(null);
    }

    // =========================================================
    // CONTAINER ITEM CHECKS
    // =========================================================

    private static boolean isLinkedSophisticatedBackpackStack(ItemStack stack) {
        // A stack counts as linked only with the "sophisticatedbackpacks" namespace, an existing
        // tag and the flag set to true; a stack without a tag never qualifies.
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return false;
        if (!"sophisticatedbackpacks".equals(key.m_135827_())) return false;
        if (!stack.m_41782_()) return false;
        return stack.m_41783_().m_128471_("stickiest_builder_linked");
    }

    private static boolean isShulkerOrBundleStack(ItemStack stack) {
        // Vanilla bundle
        if (stack.m_150930_(Items.f_151058_)) return true;

        // Any block item whose block is a shulker box
        if (stack.m_41720_() instanceof BlockItem bi &&
                bi.m_40614_() instanceof ShulkerBoxBlock) {
            return true;
        }

        return false;
    }
}
