// Stand-in for Minecraft's ServerLevel: the server's world, with a square world border about 0,0.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final int borderSize;

    public ServerLevel(int borderSize) {
        super(false);
        this.borderSize = borderSize;
    }

    public boolean m_7966_(Player player, BlockPos pos) {
        return 2 * Math.abs(pos.m_123341_()) < borderSize && 2 * Math.abs(pos.m_123343_()) < borderSize;
    }

    /**
     * Ignores the flags and updates no neighbours, unlike Minecraft.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
    }
}
