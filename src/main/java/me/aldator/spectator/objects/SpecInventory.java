/*
 * Defines the spectator's two tools, a named inspector feather and a named leave slime ball, and
 * can replace a player's inventory with them. The listener creates throwaway instances only to
 * read these display names, so renaming an item here changes what the listener accepts.
 */
package me.aldator.spectator.objects;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpecInventory {

    private Player player;
    private Inventory inv;
    private ItemStack inspector;
    private ItemStack leave;

    public SpecInventory(Player player) {
        this.player = player;
        this.inv = player.getInventory();
        loadItemStacks();
    }

    private void loadItemStacks() {
        ItemStack inspectorItem = new ItemStack(Material.FEATHER, 1);
        ItemMeta inspectorMeta = inspectorItem.getItemMeta();
        inspectorMeta.setDisplayName("§eInspector");
        inspectorItem.setItemMeta(inspectorMeta);

        ItemStack leaveItem = new ItemStack(Material.SLIME_BALL, 1);
        ItemMeta leaveMeta = leaveItem.getItemMeta();
        leaveMeta.setDisplayName("§aLeave");
        leaveItem.setItemMeta(leaveMeta);

        this.inspector = inspectorItem;
        this.leave = leaveItem;
    }

    /**
     * Clears the live player inventory, then puts the inspector in hotbar slot 0 and the leave
     * item in slot 8; whatever was not stored elsewhere beforehand is lost.
     */
    public void putInventory() {
        inv.clear();
        inv.setItem(0, getInspectorStack());
        inv.setItem(8, getLeaveStack());
    }

    public ItemStack getInspectorStack() {
        return inspector;
    }

    public ItemStack getLeaveStack() {
        return leave;
    }

    public Player getPlayer() {
        return player;
    }
}
