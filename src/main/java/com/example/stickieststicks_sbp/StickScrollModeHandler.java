/*
 * Client-side scroll listener. When player.m_6144_() is true and the m_21205_ stack is a
 * TecnoStickItem, each scroll event moves the stick's mode one step and shows the new mode name.
 * It then cancels the event. Any other case leaves the scroll untouched.
 */
package com.example.stickieststicks_sbp;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = StickiestSticksSBackpacksAddon.MOD_ID,
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class StickScrollModeHandler {

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // mc.f_91074_ can be null, and the scroll is then left alone.
        if (player == null) return;

        if (!player.m_6144_()) return;

        ItemStack stack = player.m_21205_();
        if (!(stack.m_41720_() instanceof TecnoStickItem stick)) return;

        double delta = event.getScrollDelta();
        // Without this guard a zero delta would fall into the -1 branch below.
        if (delta == 0) return;

        // Step +1 or -1
        int direction = delta > 0 ? 1 : -1;
        // The size of the delta is ignored, so 3.0 still moves forward just one mode.
        stick.cycleMode(stack, direction);

        TecnoStickItem.Mode mode = stick.getMode(stack);
        player.m_5661_(Component.m_237113_("Tecno Stick mode: " + mode.getDisplayName()), true);

        // block hotbar scroll
        event.setCanceled(true);
    }
}
