// Stand-in for Forge's BuildCreativeModeTabContentsEvent: fills one creative tab, each item once.
package net.minecraftforge.event;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    public final Set<Item> entries = new LinkedHashSet<>();

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceLocation getTabKey() {
        return tabKey;
    }

    /**
     * Keeps the item itself, whereas Forge's event adds a one-count ItemStack of it.
     */
    public void accept(Supplier<? extends ItemLike> item) {
        entries.add(item.get().m_5456_());
    }
}
