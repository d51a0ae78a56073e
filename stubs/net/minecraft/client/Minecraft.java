// Stand-in for Minecraft's client: its player, and that player's right-clicks and mouse wheel.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public InteractionResultHolder<ItemStack> use(InteractionHand hand) {
        return f_91074_.m_21120_(hand).m_41720_().m_7203_(f_91074_.level, f_91074_, hand);
    }

    /**
     * Hands the click straight to the held item; the game's client first lets the clicked block
     * react and sends the use to the server.
     */
    public InteractionResult useOn(InteractionHand hand, BlockPos pos, Direction face) {
        UseOnContext context = new UseOnContext(f_91074_.level, f_91074_, hand, pos, face);
        return context.m_43722_().m_41720_().m_6225_(context);
    }

    public void scroll(double delta) {
        InputEvent.MouseScrollingEvent event = new InputEvent.MouseScrollingEvent(delta);
        ModLoader.FORGE_BUS.post(event);
        Inventory inventory = f_91074_.m_150109_();
        if (!event.isCanceled()) inventory.selected = Math.floorMod(inventory.selected - (int) Math.signum(delta), 9);
    }
}
