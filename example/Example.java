// Loads the mod on the stand-in host, then plays each job once as a player would and prints what came back.
import java.util.List;
import java.util.stream.IntStream;

import com.example.stickieststicks_sbp.AddonItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Its main method is a script: each step sets up the player's hands, slots and sneaking state,
 * then prints the result of one use, click or wheel turn.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Must run first, because the tab map printed next and the mod items fetched below are
        // only read after loading.
        ModLoader.load();
        // Prints the registry keys of the items in the tools and utilities tab, in the order the
        // tab holds them.
        System.out.println("Tools & Utilities tab: "
                + ModLoader.TABS.get(CreativeModeTabs.f_256869_).stream().map(ForgeRegistries.ITEMS::getKey).toList());

        // A 5x5 patch of stone; 10 stone in the inventory, fewer than the layer needs, and more elsewhere
        ServerLevel level = new ServerLevel(1000);
        // Index i runs over 0..24, and i % 5 - 2 and i / 5 - 2 give x and z in -2..2; for example,
        // i = 7 lands at (0, 64, -1). All of these lie well inside the border of 1000, where 2 *
        // |x| and 2 * |z| must stay below 1000.
        for (int i = 0; i < 25; i++) level.m_7731_(new BlockPos(i % 5 - 2, 64, i / 5 - 2), Blocks.STONE.m_49966_(), 3);
        Minecraft mc = Minecraft.m_91087_();
        // Setting the client's player field makes every later use, useOn and scroll act on this
        // player and its level.
        LocalPlayer player = mc.f_91074_ = new LocalPlayer(level);
        // This is the live slot list, so setting an entry puts the stack straight into the
        // player's inventory. Slots 0-8 are the hotbar, so the stone in slot 9 can serve only as a
        // source, never as the held item.
        List<ItemStack> inventory = player.m_150109_().f_35974_;
        inventory.set(0, new ItemStack(AddonItems.TECNO_STICK.get(), 1));
        inventory.set(1, new ItemStack(AddonItems.BUILDER_UPGRADE.get(), 1));
        inventory.set(9, new ItemStack(Items.STONE, 10));
        ItemStack backpack = new ItemStack(ModLoader.BACKPACK, 1), shulkerBox = new ItemStack(Items.SHULKER_BOX, 1);
        // resolve().get() throws if a stack exposes no item handler, so both of these items must
        // carry an inventory.
        IItemHandler inBackpack = backpack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
        IItemHandler inShulkerBox = shulkerBox.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
        // With the 10 in slot 9 and the 8 put in the offhand later, there are 29 stone in all
        // against the 25 spots above the patch.
        inBackpack.setStackInSlot(0, new ItemStack(Items.STONE, 6));
        inShulkerBox.setStackInSlot(0, new ItemStack(Items.STONE, 5));

        // Hotbar slot 1 holds the Builder Upgrade, so the main hand uses it. The first use, with
        // the fresh backpack in the other hand, sets the backpack's link, as the action bar then
        // reports.
        player.m_150109_().selected = 1;
        player.offhand = backpack;
        System.out.println("Builder Upgrade, backpack in the other hand: " + mc.use(InteractionHand.MAIN_HAND).result()
                + " \"" + player.actionBar.text() + "\"");
        player.offhand = ItemStack.EMPTY;
        System.out.println("Builder Upgrade, other hand empty: " + mc.use(InteractionHand.MAIN_HAND).result());
        // The backpack stays linked, because the empty-handed use above only passes and toggles
        // nothing.
        inventory.set(10, backpack);
        inventory.set(11, shulkerBox);
        player.offhand = new ItemStack(Items.STONE, 8);

        // With the Tecno Stick selected, sneak-scrolling steps its mode instead of the hotbar, so
        // the printed slot should stay 0.
        player.m_150109_().selected = 0;
        player.sneaking = true;
        for (double delta : new double[] {1, 1, 1, -1, 1}) {
            mc.scroll(delta);
            System.out.println("sneak, wheel " + delta + ": \"" + player.actionBar.text() + "\", hotbar slot " + player.m_150109_().selected);
        }
        player.sneaking = false;
        // Without sneaking, the wheel moves the hotbar: floorMod(0 - signum(-1), 9) = 1, so slot 0
        // becomes slot 1.
        mc.scroll(-1);
        System.out.println("wheel -1.0: hotbar slot " + player.m_150109_().selected);
        player.m_150109_().selected = 0;

        // There are two passes. The first uses whatever mode the wheel left; then a sneak-scroll
        // of -1 steps the mode back one before the second pass.
        for (int use = 0; use < 2; use++) {
            // Clicks the top face of the centre block, so the layer at y = 65 is the one to fill.
            System.out.println("Tecno Stick, \"" + player.actionBar.text() + "\", on the top face: "
                    + mc.useOn(InteractionHand.MAIN_HAND, new BlockPos(0, 64, 0), Direction.UP));
            // If the mode draws from the sources, the order the tests check takes the inventory's
            // 10, the linked backpack's 6 and the shulker box's 5. That leaves 4 of the 25 to come
            // from the offhand's 8.
            System.out.println("  blocks above the patch: " + IntStream.range(0, 25)
                    .filter(i -> !level.m_8055_(new BlockPos(i % 5 - 2, 65, i / 5 - 2)).m_60795_()).count()
                    + "; left: inventory " + inventory.get(9).m_41613_() + ", backpack " + inBackpack.getStackInSlot(0).m_41613_()
                    + ", shulker box " + inShulkerBox.getStackInSlot(0).m_41613_() + ", offhand " + player.offhand.m_41613_());
            player.sneaking = true;
            mc.scroll(-1);
        }
    }
}
