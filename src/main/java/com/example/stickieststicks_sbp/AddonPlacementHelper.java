/*
 * Finds the flat patch of identical blocks around a clicked block and turns it into an ordered
 * list of spots one step out from the clicked face. The spots nearest the position in front of the
 * clicked block come first. collectConnectedSameBlock produces the set that
 * computeExtensionPositions consumes, and canPlayerPlaceAt is asked for each spot during
 * placement. All methods are static and share no state.
 */
package com.example.stickieststicks_sbp;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AddonPlacementHelper {

    /**
     * Breadth-first fill from start across the six neighbours, held to the plane through start
     * that faces the clicked face. start is added before any check, so the result always contains
     * it even if it does not hold targetBlock. Growth stops at limit: limit 3 on a long row gives
     * start plus two neighbours, and limit 0 or 1 gives just start.
     */
    public static Set<BlockPos> collectConnectedSameBlock(Level level,
                                                          BlockPos start,
                                                          Block targetBlock,
                                                          int limit,
                                                          Direction face) {
        Set<BlockPos> result = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();

        result.add(start);
        queue.add(start);

        while (!queue.isEmpty() && result.size() < limit) {
            BlockPos current = queue.poll();

            for (Direction dir : Direction.values()) {
                BlockPos next = current.m_121945_(dir);

                // Checking the result set before reading the block stops positions from being
                // queued twice, which keeps the fill finite.
                if (result.contains(next)) continue;

                if (!isInSamePlane(start, next, face)) continue;

                BlockState st = level.m_8055_(next);
                if (st.m_60734_() == targetBlock) {
                    result.add(next);
                    queue.add(next);

                    // Leaves the neighbour scan early; the outer while condition then ends the
                    // fill too.
                    if (result.size() >= limit) break;
                }
            }
        }

        return result;
    }

    /**
     * UP/DOWN keeps the same y, NORTH/SOUTH keeps the same z, and EAST/WEST keeps the same x,
     * which gives the layer lying flat against the clicked face.
     */
    private static boolean isInSamePlane(BlockPos start, BlockPos pos, Direction face) {
        return switch (face) {
            case UP, DOWN -> pos.m_123342_() == start.m_123342_();
            case NORTH, SOUTH -> pos.m_123343_() == start.m_123343_();
            case EAST, WEST -> pos.m_123341_() == start.m_123341_();
        };
    }

    /**
     * Each region block's neighbour toward face becomes a candidate if level.m_151570_ is false
     * for it and its state passes m_247087_. The set merges duplicates. Sorting uses squared
     * distance to the block in front of the clicked one, with ties broken by y, then x, then z, so
     * equal-distance spots always come out in the same order.
     */
    public static List<BlockPos> computeExtensionPositions(Level level,
                                                           Set<BlockPos> region,
                                                           BlockPos clickedPos,
                                                           Direction face) {
        BlockPos centerPos = clickedPos.m_121945_(face);

        Set<BlockPos> candidates = new HashSet<>();

        for (BlockPos base : region) {
            BlockPos out = base.m_121945_(face);
            if (level.m_151570_(out)) continue;

            BlockState st = level.m_8055_(out);
            if (!st.m_247087_()) continue;

            candidates.add(out);
        }

        List<BlockPos> list = new ArrayList<>(candidates);
        list.sort(Comparator
                .comparingDouble((BlockPos p) -> distanceSq(p, centerPos))
                .thenComparingInt(Vec3i::m_123342_)
                .thenComparingInt(Vec3i::m_123341_)
                .thenComparingInt(Vec3i::m_123343_));

        return list;
    }

    /**
     * Squared distance orders positions the same as true distance without a square root; (1,0,0)
     * from the origin gives 1 and (1,1,0) gives 2.
     */
    private static double distanceSq(BlockPos a, BlockPos b) {
        double dx = a.m_123341_() - b.m_123341_();
        double dy = a.m_123342_() - b.m_123342_();
        double dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The result comes only from level.m_7966_(player, pos); state is taken but not read.
     */
    public static boolean canPlayerPlaceAt(Player player, ServerLevel level,
                                           BlockPos pos, BlockState state) {
        return level.m_7966_(player, pos);
    }
}
