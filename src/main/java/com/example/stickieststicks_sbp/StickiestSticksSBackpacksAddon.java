/*
 * Mod entry point: the loader builds it with the loading context, and it hands the mod event bus
 * to AddonItems so the items get registered. MOD_ID is the shared namespace for the item register
 * and the event subscribers.
 */
package com.example.stickieststicks_sbp;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(StickiestSticksSBackpacksAddon.MOD_ID)
public class StickiestSticksSBackpacksAddon {

    public static final String MOD_ID = "stickieststicks_sbp";

    public StickiestSticksSBackpacksAddon(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        AddonItems.register(modEventBus);
    }
}
