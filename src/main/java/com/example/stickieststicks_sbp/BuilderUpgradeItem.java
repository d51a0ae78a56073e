/*
 * Using this item while the other hand holds any item in the "sophisticatedbackpacks" registry
 * namespace flips a boolean "stickiest_builder_linked" in that item's NBT and sends a status
 * message. ContainerItemUtils reads this same flag to decide which backpacks the Tecno Stick may
 * draw blocks from.
 */
package com.example.stickieststicks_sbp;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class BuilderUpgradeItem extends Item {

    public BuilderUpgradeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack selfStack = player.m_21120_(hand);
        // The upgrade works from either hand, and the backpack is looked for in the opposite one.
        InteractionHand otherHand = (hand == InteractionHand.MAIN_HAND)
                ? InteractionHand.OFF_HAND
                : InteractionHand.MAIN_HAND;

        ItemStack otherStack = player.m_21120_(otherHand);
        // With nothing in the other hand the use passes and nothing changes.
        if (otherStack.m_41619_()) return InteractionResultHolder.m_19098_(selfStack);

        ResourceLocation key = ForgeRegistries.ITEMS.getKey(otherStack.m_41720_());
        if (key != null && "sophisticatedbackpacks".equals(key.m_135827_())) {
            // The tag is written and the message sent only when level.f_46443_ is false. The
            // returned result is the same in both cases.
            if (!level.f_46443_) {
                CompoundTag tag = otherStack.m_41784_();
                // A missing key reads as false, so the first use links, and later uses alternate
                // between linked and unlinked.
                boolean next = !tag.m_128471_("stickiest_builder_linked");
                tag.m_128379_("stickiest_builder_linked", next);

                String msg = next
                        ? "Linked backpack to Tecno Stick"
                        : "Unlinked backpack from Tecno Stick";
                player.m_5661_(Component.m_237113_(msg), true);
            }
            return InteractionResultHolder.m_19092_(selfStack, level.m_5776_());
        }

        return InteractionResultHolder.m_19098_(selfStack);
    }
}
