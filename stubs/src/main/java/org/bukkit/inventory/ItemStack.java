// A stand-in for the Bukkit server API: an item; its meta is copied in and out.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    /**
     * The amount is not kept: nothing here reads it.
     */
    public ItemStack(Material type, int amount) {
        this.type = type;
    }

    /**
     * The damage (a colour, for glass panes) is not kept: nothing here reads it.
     */
    public ItemStack(Material type, int amount, short damage) {
        this(type, amount);
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return copy(meta);
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = copy(meta);
    }

    public boolean hasItemMeta() {
        return meta != null && meta.getDisplayName() != null;
    }

    private static ItemMeta copy(ItemMeta meta) {
        ItemMeta copy = new ItemMeta();
        if(meta != null) copy.setDisplayName(meta.getDisplayName());
        return copy;
    }
}
