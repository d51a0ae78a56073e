/*
 * Item that, when used on a block, extends the flat patch of identical blocks around it by one
 * layer out from the clicked face. AddonPlacementHelper supplies the patch and the ordered spots,
 * and ContainerItemUtils plus the offhand supply the counts. Up to the smallest of three caps is
 * placed, and the same sources are then drained. A mode kept as an int in the stack's NBT under
 * NBT_MODE can switch the stick off or make it place the offhand block; StickScrollModeHandler
 * cycles it.
 */
package com.example.stickieststicks_sbp;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TecnoStickItem extends Item {

    private static final String NBT_MODE = "TecnoMode";

    /**
     * The stored id is the ordinal, so reordering these constants changes what existing stacks
     * mean.
     */
    public enum Mode {
        ENABLED_NORMAL("Enabled - Normal"),
        OFFHAND_IF_MISSING("Enabled - Offhand"),
        DISABLED("Disabled");

        private final String displayName;
        Mode(String displayName) {
            this.displayName = displayName;
        }
        public String getDisplayName() {
            return displayName;
        }

        /**
         * Ids outside the range, such as -1 or 7, fall back to ENABLED_NORMAL.
         */
        public static Mode fromId(int id) {
            Mode[] values = values();
            if (id >= 0 && id < values.length) return values[id];
            return ENABLED_NORMAL;
        }

        public int getId() {
            return this.ordinal();
        }
    }

    private final int maxPlacements;
    private final int damagePerUse;

    public TecnoStickItem(Properties props, int maxPlacements, int damagePerUse) {
        super(props);
        this.maxPlacements = maxPlacements;
        this.damagePerUse = damagePerUse;
    }

    public int getMaxPlacements() {
        return maxPlacements;
    }

    /**
     * A missing tag or key gives ENABLED_NORMAL, matching fromId's fallback.
     */
    public Mode getMode(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(NBT_MODE)) {
            return Mode.fromId(tag.m_128451_(NBT_MODE));
        }
        return Mode.ENABLED_NORMAL;
    }

    public void cycleMode(ItemStack stack, int direction) {
        Mode current = getMode(stack);
        Mode[] values = Mode.values();
        int idx = current.ordinal();
        // Java's % keeps the sign, so stepping back from 0 gives -1 and the next line wraps it.
        // With three modes, DISABLED (2) + 1 gives 0, and ENABLED_NORMAL (0) - 1 gives -1, which
        // becomes 2.
        idx = (idx + direction) % values.length;
        if (idx < 0) idx += values.length;
        stack.m_41784_().m_128405_(NBT_MODE, values[idx].getId());
    }

    public boolean isEnabled(ItemStack stack) {
        return getMode(stack) != Mode.DISABLED;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        // When f_46443_ is true the method reports SUCCESS and does no work; all world changes
        // happen in the code below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // ServerLevel is needed for the permission check and for setting blocks.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.FAIL;
        }

        Player player = ctx.m_43723_();
        if (player == null) {
            return InteractionResult.FAIL;
        }

        ItemStack stack = ctx.m_43722_();

        // Global enable/disable & mode check
        if (!isEnabled(stack)) {
            return InteractionResult.PASS;
        }

        // A stick without placements does nothing
        if (maxPlacements <= 0) {
            return InteractionResult.PASS;
        }

        BlockPos clickedPos = ctx.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);

        // Both state checks must pass before the clicked block becomes the fill target.
        if (clickedState.m_60795_() || !clickedState.m_60819_().m_76178_()) {
            return InteractionResult.PASS;
        }

        Block targetBlock = clickedState.m_60734_();
        Item clickedItem = targetBlock.m_5456_();
        // A block whose item is Items.f_41852_ has nothing to count or consume, so nothing is
        // placed.
        if (clickedItem == Items.f_41852_) {
            return InteractionResult.PASS;
        }

        Mode mode = getMode(stack);

        // Offhand mode: if enabled & offhand has a block, place that block instead
        ItemStack offhandStack = player.m_21206_();
        Item placeItem = clickedItem;
        // In OFFHAND_IF_MISSING any offhand BlockItem replaces the clicked block's item, even if
        // the player holds the clicked block too. The region still follows the clicked block; only
        // what gets placed changes.
        if (mode == Mode.OFFHAND_IF_MISSING && !offhandStack.m_41619_() &&
                offhandStack.m_41720_() instanceof BlockItem) {
            placeItem = offhandStack.m_41720_();
        }

        // --------------------------------------------------
        // SOLID 2D PLANE: PLANAR REGION FROM CLICKED BLOCK
        // --------------------------------------------------
        Direction face = ctx.m_43719_();

        // Slightly above maxPlacements so there are enough positions to sort and fill
        int regionHardLimit = maxPlacements * 2 + 64;
        Set<BlockPos> region = AddonPlacementHelper.collectConnectedSameBlock(
                level, clickedPos, targetBlock, regionHardLimit, face
        );

        if (region.isEmpty()) {
            return InteractionResult.PASS;
        }

        // One layer out from the region along the clicked face, nearest first
        List<BlockPos> candidatePositions = AddonPlacementHelper.computeExtensionPositions(
                level, region, clickedPos, face
        );
        if (candidatePositions.isEmpty()) {
            return InteractionResult.PASS;
        }

        // Count inventory + containers for this item
        int invCount = ContainerItemUtils.countInPlayerInventory(player, placeItem);
        int backpackCount = ContainerItemUtils.countInBuilderBackpacks(player, placeItem);
        int shulkerCount = ContainerItemUtils.countInShulkerAndBundleItems(player, placeItem);
        int nonOffhandTotal = invCount + backpackCount + shulkerCount;

        int offhandCount = 0;
        // The offhand only counts when it holds exactly the item being placed.
        if (!offhandStack.m_41619_() && offhandStack.m_41720_() == placeItem) {
            offhandCount = offhandStack.m_41613_();
        }

        int totalAvailable = nonOffhandTotal + offhandCount;

        // Cap by:
        //   - per-item maxPlacements limit
        //   - available items (inventory, containers and offhand)
        //   - number of candidate spots
        int maxPossible = Math.min(maxPlacements,
                Math.min(totalAvailable, candidatePositions.size()));
        if (maxPossible <= 0) {
            return InteractionResult.PASS;
        }

        // Determine block to place
        Block placeBlock;
        // When placeItem is not a BlockItem it is clickedItem, so the clicked block itself is
        // placed.
        if (placeItem instanceof BlockItem bi) {
            placeBlock = bi.m_40614_();
        } else {
            placeBlock = targetBlock;
        }
        BlockState placeState = placeBlock.m_49966_();

        // Place blocks in prioritized order
        int placed = 0;
        for (BlockPos pos : candidatePositions) {
            if (placed >= maxPossible) break;

            BlockState existing = level.m_8055_(pos);
            // Spots that fail either check are skipped without using up the cap, so later spots in
            // the order can take their place.
            if (!existing.m_247087_()) continue;

            if (!AddonPlacementHelper.canPlayerPlaceAt(player, serverLevel, pos, placeState)) continue;

            serverLevel.m_7731_(pos, placeState, 11);
            placed++;
        }

        if (placed > 0) {
            // Consume items: first non-offhand, then offhand if any left
            int fromNonOffhand = Math.min(placed, nonOffhandTotal);
            if (fromNonOffhand > 0) {
                ContainerItemUtils.removeFromAllSources(player, placeItem, fromNonOffhand);
            }

            int remaining = placed - fromNonOffhand;
            if (remaining > 0 && offhandCount > 0 &&
                    !offhandStack.m_41619_() && offhandStack.m_41720_() == placeItem) {
                int remove = Math.min(remaining, offhandStack.m_41613_());
                offhandStack.m_41774_(remove);
            }

            // The break callback receives the hand from ctx.m_43724_().
            if (damagePerUse > 0) {
                stack.m_41622_(damagePerUse, player,
                        p -> p.m_21190_(ctx.m_43724_()));
            }

            return InteractionResult.SUCCESS;
        }

        // If nothing was placed, no items are taken and no damage is applied.
        return InteractionResult.PASS;
    }
}
