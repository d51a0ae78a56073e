// Stand-in for Minecraft's Player: the hands, the inventory, sneaking and the action bar.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public Level level;
    public ItemStack offhand = ItemStack.EMPTY;
    public boolean sneaking;
    public Component actionBar;
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        this.level = level;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public ItemStack m_21205_() { return inventory.f_35974_.get(inventory.selected); }
    public ItemStack m_21206_() { return offhand; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_6144_() { return sneaking; }

    /**
     * Only action-bar messages are kept; Minecraft's LocalPlayer shows the others in chat.
     */
    public void m_5661_(Component message, boolean onActionBar) {
        if (onActionBar) actionBar = message;
    }

    // shows that the item broke: there is no screen here
    public void m_21190_(InteractionHand hand) {
    }
}
