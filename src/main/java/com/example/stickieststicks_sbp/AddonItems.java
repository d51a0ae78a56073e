/*
 * Registers the addon's two items through a deferred item register and adds both to one creative
 * tab when that tab's contents are built. register must be called with the mod event bus while the
 * mod is being constructed, so the register is attached before its entries are created. The
 * RegistryObject fields can be read only after that point.
 */
package com.example.stickieststicks_sbp;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = StickiestSticksSBackpacksAddon.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddonItems {
    /**
     * Holds only the suppliers below, keyed under MOD_ID; each item object is built when the bus
     * fires the registration.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, StickiestSticksSBackpacksAddon.MOD_ID);

    public static final RegistryObject<Item> BUILDER_UPGRADE = ITEMS.register(
            "builder_upgrade",
            () -> new BuilderUpgradeItem(new Item.Properties().m_41487_(16))
    );

    /**
     * 2048 becomes maxPlacements and 0 becomes damagePerUse, so using this stick never damages it,
     * because TecnoStickItem applies damage only when damagePerUse is above 0.
     */
    public static final RegistryObject<Item> TECNO_STICK = ITEMS.register(
            "tecno_stick",
            () -> new TecnoStickItem(new Item.Properties().m_41487_(1), 2048, 0)
    );

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(AddonItems::addToCreativeTab);
    }

    @SubscribeEvent
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key is CreativeModeTabs.f_256869_ gets the two items; every other tab
        // is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BUILDER_UPGRADE);
            event.accept(TECNO_STICK);
        }
    }
}
