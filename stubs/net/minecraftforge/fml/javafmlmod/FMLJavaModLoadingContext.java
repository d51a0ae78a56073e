// Stand-in for Forge's FMLJavaModLoadingContext: what a mod is constructed with.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
}
