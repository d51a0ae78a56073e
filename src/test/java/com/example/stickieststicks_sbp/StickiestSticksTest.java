/*
 * JUnit tests drive the mod's two items through the stubbed client and check the world, stack
 * counts, tags and action-bar text they leave behind. The mod is loaded once, before any test
 * instance exists. JUnit then builds a fresh instance for each test, so each test gets its own
 * server level with a border of 100, a new player wired into the shared Minecraft singleton, and
 * the Tecno Stick in hotbar slot 0. Helpers place and read blocks, click the top face of a block
 * with the main hand, and count what was placed at y = 1 above a stone patch at y = 0.
 */
package com.example.stickieststicks_sbp;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class StickiestSticksTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    final Minecraft mc = Minecraft.m_91087_();
    final ServerLevel level = new ServerLevel(100);
    /**
     * Each new instance replaces the singleton's player, so clicks and scrolls act only on this
     * test's world and inventory.
     */
    final LocalPlayer player = mc.f_91074_ = new LocalPlayer(level);
    final List<ItemStack> inv = player.m_150109_().f_35974_;
    /**
     * This block is neither replaceable nor fluid and has no item, so its m_5456_ gives
     * Items.f_41852_, the item EMPTY is built on; it serves as a block of a different kind.
     */
    final Block other = new Block(false, false);

    { inv.set(0, new ItemStack(item("tecno_stick"), 1)); }

    /**
     * Looks the mod's items up by id, which relies on load() having registered them.
     */
    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("stickieststicks_sbp", name));
    }

    void set(Block block, int x, int y, int z) { level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3); }
    Block at(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    /**
     * Always uses the main hand on the UP face, so placements land at y + 1.
     */
    InteractionResult useOn(int x, int y, int z) { return mc.useOn(InteractionHand.MAIN_HAND, new BlockPos(x, y, z), Direction.UP); }
    InteractionResult use() { return mc.use(InteractionHand.MAIN_HAND).result(); }
    ItemStack stone(int n) { return new ItemStack(Items.STONE, n); }
    /**
     * Reads the count in the container's slot 0; inside() throws on a stack without an item
     * handler.
     */
    int left(ItemStack container) { return inside(container).getStackInSlot(0).m_41613_(); }
    IItemHandler inside(ItemStack stack) { return stack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get(); }

    ItemStack container(Item item, int stone) {
        ItemStack stack = new ItemStack(item, 1);
        inside(stack).setStackInSlot(0, stone(stone));
        return stack;
    }

    /**
     * Lays stone at y = 0 over a square with sides of to - from + 1; patch(-23, 22) lays 46 x 46 =
     * 2116 blocks.
     */
    void patch(int from, int to) {
        for (int x = from; x <= to; x++) for (int z = from; z <= to; z++) set(Blocks.STONE, x, 0, z);
    }

    /**
     * Counts the spots at y = 1 over the same square that are no longer air.
     */
    int placed(int from, int to) {
        int n = 0;
        for (int x = from; x <= to; x++) for (int z = from; z <= to; z++) n += at(x, 1, z) == Blocks.AIR ? 0 : 1;
        return n;
    }

    /**
     * The sneaking flag is left set after the call, so later scrolls and clicks see it.
     */
    void scroll(boolean sneaking, double delta) {
        player.sneaking = sneaking;
        mc.scroll(delta);
    }

    @Test
    void loadingRegistersBothItemsIntoTheToolsTabOnly() {
        Item upgrade = item("builder_upgrade"), stick = item("tecno_stick");
        // Stack sizes are 16 and 1, and the stick's cap is 2048 placements.
        assertEquals(List.of(16, 1, 2048), List.of(upgrade.maxStackSize, stick.maxStackSize, ((TecnoStickItem) stick).getMaxPlacements()));
        // The tab keeps the order the items were accepted in, each item once.
        assertEquals(List.of(upgrade, stick), List.copyOf(ModLoader.TABS.get(CreativeModeTabs.f_256869_)));
        assertTrue(ModLoader.TABS.get(CreativeModeTabs.BUILDING_BLOCKS).isEmpty());
        assertNotNull(getClass().getResource("/assets/stickieststicks_sbp/models/item/tecno_stick.json"));
    }

    @Test
    void builderUpgradeTogglesTheLinkOfABackpackInTheOtherHandOnly() {
        inv.set(0, new ItemStack(item("builder_upgrade"), 1));
        // With an empty offhand the use passes; a stone in the offhand also passes and gets no
        // tag.
        assertEquals(PASS, use());
        player.offhand = stone(1);
        assertEquals(PASS, use());
        assertFalse(player.offhand.m_41782_());
        player.offhand = new ItemStack(ModLoader.BACKPACK, 1);
        for (String message : new String[] {"Linked backpack to Tecno Stick", "Unlinked backpack from Tecno Stick"}) {
            // Each use on a backpack flips its boolean tag; CONSUME fits the server-side level.
            assertEquals(CONSUME, use());
            assertEquals(message.startsWith("Linked"), player.offhand.m_41783_().m_128471_("stickiest_builder_linked"));
            assertEquals(message, player.actionBar.text());
        }
    }

    @Test
    void sneakWheelStepsTheModeRoundBothWaysInsteadOfTheHotbar() {
        // One step back from the starting mode is Disabled.
        scroll(true, -1);
        assertEquals("Tecno Stick mode: Disabled", player.actionBar.text());
        scroll(true, 1);
        scroll(true, 1);
        scroll(true, 0);
        // Two steps on from Disabled is the offhand mode, and the delta of 0 leaves it there.
        assertEquals("Tecno Stick mode: Enabled - Offhand", player.actionBar.text());
        // The sneak-scrolls never moved the hotbar while the stick was held.
        assertEquals(0, player.m_150109_().selected);
        // Without sneaking, slot 0 goes to floorMod(0 - 1, 9) = 8, an empty slot.
        scroll(false, 1);
        // With the stick no longer held, the sneak-scroll goes to the hotbar (8 to 7) and the mode
        // stays unchanged.
        scroll(true, 1);
        assertEquals(7, player.m_150109_().selected);
        assertEquals("Tecno Stick mode: Enabled - Offhand", player.actionBar.text());
    }

    @Test
    void tecnoStickDrawsTheInventoryThenLinkedBackpacksThenContainersThenTheOffhand() {
        patch(-1, 1);
        inv.set(9, stone(3));
        ItemStack linked = container(ModLoader.BACKPACK, 8), unlinked = container(ModLoader.BACKPACK, 9);
        linked.m_41784_().m_128379_("stickiest_builder_linked", true);
        unlinked.m_41784_().m_128379_("stickiest_builder_linked", false);
        // The unlinked backpack sits in an earlier slot but is never drawn from.
        inv.set(10, unlinked);
        inv.set(11, linked);
        inv.set(12, container(Items.SHULKER_BOX, 4));
        player.offhand = stone(4);
        // The 3 x 3 patch needs 9 stone: the inventory's 3, then 6 of the linked backpack's 8.
        assertEquals(SUCCESS, useOn(0, 0, 0));
        assertEquals(9, placed(-1, 1));
        // The shulker box and the offhand stay at 4, because the earlier sources covered all 9.
        assertEquals(List.of(0, 9, 2, 4, 4), List.of(inv.get(9).m_41613_(), left(unlinked), left(linked), left(inv.get(12)), player.offhand.m_41613_()));

        // Clears 3 x 2 = 6 spots for a second use.
        for (int x = -1; x <= 1; x++) for (int z = 0; z <= 1; z++) set(Blocks.AIR, x, 1, z);
        // The linked backpack is swapped for a one-slot f_151058_ stack holding 1 stone.
        inv.set(11, container(Items.f_151058_, 1));
        assertEquals(SUCCESS, useOn(0, 0, 0));
        // The 6 come as 1 from that container, 4 from the shulker box and 1 from the offhand. So
        // containers come before the offhand, and the unlinked backpack is still skipped.
        assertEquals(List.of(0, 0, 3), List.of(left(inv.get(11)), left(inv.get(12)), player.offhand.m_41613_()));
    }

    @Test
    void regionKeepsToTheClickedKindAndTheFacePlane() {
        patch(-1, 1);
        set(other, -2, 0, 0);
        set(Blocks.STONE, 1, -1, 0);
        set(Blocks.STONE, 2, -1, 0);
        inv.set(9, stone(64));
        useOn(0, 0, 0);
        // Only the 9 stone in the clicked plane get a block above them. The other-kind block at
        // (-2, 0, 0) is left out, and the stone at y = -1 does not carry the region on to (2, 0,
        // 0).
        assertEquals(9, placed(-2, 2));
        assertEquals(Blocks.AIR, at(2, 0, 0));
    }

    @Test
    void placementsAreCappedByTheStickMaximum() {
        patch(-23, 22);
        // Slots 1..35 hold 35 x 64 = 2240 stone and the patch has 2116 spots, yet only 2048 blocks
        // are placed.
        for (int i = 1; i < 36; i++) inv.set(i, stone(64));
        useOn(0, 0, 0);
        assertEquals(2048, placed(-23, 22));
        // 2048 / 64 = 32 full slots, drawn in slot order from 1 to 32, so slot 32 is empty and
        // slot 33 is untouched.
        assertEquals(List.of(0, 64), List.of(inv.get(32).m_41613_(), inv.get(33).m_41613_()));
    }

    @Test
    void heldBlocksGoNearestFirstAndOnlyIntoReplaceableSpots() {
        patch(-1, 1);
        inv.set(9, stone(5));
        useOn(0, 0, 0);
        // The 5 stone fill the centre and its four edge neighbours first; the corners are farther
        // away and stay empty.
        assertEquals(5, placed(-1, 1));
        assertEquals(Blocks.AIR, at(1, 1, 1));
        set(other, 1, 1, 1);
        set(Blocks.GRASS, -1, 1, -1);
        inv.set(9, stone(64));
        // On the second use, the non-replaceable block at one corner stays, the grass is replaced,
        // and 3 stone go to the three free corners.
        useOn(0, 0, 0);
        assertEquals(List.of(other, Blocks.STONE, 61), List.of(at(1, 1, 1), at(-1, 1, -1), inv.get(9).m_41613_()));
    }

    @Test
    void spotsAboveBuildHeightOrBeyondTheBorderAreSkipped() {
        for (int x = 48; x <= 50; x++) set(Blocks.STONE, x, 0, 0);
        set(Blocks.STONE, 0, 319, 0);
        inv.set(9, stone(64));
        // The spot above y = 319 is y = 320, outside the build height, so the click passes.
        assertEquals(PASS, useOn(0, 319, 0));
        assertEquals(SUCCESS, useOn(48, 0, 0));
        // The border of 100 allows only 2 * |x| < 100. So x = 49 (98) gets a block and x = 50
        // (100) does not, with 2 stone used for x = 48 and 49.
        assertEquals(List.of(Blocks.STONE, Blocks.AIR, 62), List.of(at(49, 1, 0), at(50, 1, 0), inv.get(9).m_41613_()));
    }

    @Test
    void offhandModePlacesTheOffhandBlock() {
        set(Blocks.STONE, 0, 0, 0);
        inv.set(9, stone(64));
        player.offhand = new ItemStack(Items.SHULKER_BOX, 2);
        // One sneak step from the starting mode is the offhand mode.
        scroll(true, 1);
        assertEquals(SUCCESS, useOn(0, 0, 0));
        // The offhand's shulker box is placed and shrinks from 2 to 1, while slot 9 keeps its 64.
        assertEquals(List.of(Blocks.SHULKER_BOX, 64, 1), List.of(at(0, 1, 0), inv.get(9).m_41613_(), player.offhand.m_41613_()));
    }

    @Test
    void disabledAirFluidItemlessClientSideAndEmptyHandedUsesChangeNothing() {
        set(Blocks.STONE, 0, 0, 0);
        set(Blocks.WATER, 2, 0, 0);
        set(other, 4, 0, 0);
        // There is no stone anywhere yet, so the click passes.
        assertEquals(PASS, useOn(0, 0, 0));
        inv.set(9, stone(64));
        // Water, the itemless block and bare air all pass, even with stone to hand.
        assertEquals(List.of(PASS, PASS, PASS), List.of(useOn(2, 0, 0), useOn(4, 0, 0), useOn(6, 0, 0)));
        player.level = new Level(true);
        // A client-side level reports SUCCESS but places nothing, as the final count shows.
        assertEquals(SUCCESS, useOn(0, 0, 0));
        player.level = level;
        // Back on the server level, the step to Disabled is what alone makes the click pass.
        scroll(true, -1);
        assertEquals(PASS, useOn(0, 0, 0));
        assertEquals(List.of(0, 64), List.of(placed(-1, 6), inv.get(9).m_41613_()));
    }
}
