/*
 * Builds a 54-slot read-only view of another player's state for a spectator. It takes a snapshot
 * from SpecPlayer's Response, then lays out the menu in three steps: create the titled inventory,
 * draw spacer panes, then place the snapshot items, armour, stat papers and the update button.
 * update refreshes the snapshot and rebuilds, and openMenu shows whichever inventory was built
 * last.
 */
package me.aldator.spectator.objects;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inspector {

    private SpecPlayer p;
    private SpecPlayer.Response response;
    private Inventory inv;

    /**
     * Display names of inspector controls; the listener recognises the update button by its name
     * containing "Update".
     */
    public enum InspectItemNames {
        UPDATE("§bUpdate");

        private String value;

        InspectItemNames(String value) {
            this.value = value;
        }

        public String get() {
            return value;
        }
    }

    public Inspector(SpecPlayer p) {
        this.p = p;
        this.response = p.getResponse();
        createFullMenu();
    }

    /**
     * Replaces inv with a new Inventory, so a viewer already holding the old one keeps seeing old
     * contents until it is reopened.
     */
    public void update() {
        p.getResponse().updateData();
        this.response = p.getResponse();
        createFullMenu();
    }

    public void openMenu(Player player) {
        player.openInventory(inv);
    }

    public SpecPlayer getSpecPlayer() {
        return p;
    }

    public Inventory getInventory() {
        return inv;
    }

    /**
     * createInventory must run first because the other two steps write into inv.
     */
    private void createFullMenu() {
        createInventory();
        setSpacers();
        fillItems();
    }

    /**
     * Fills in items from response object
     */

    private void fillItems() {
        HashMap<Integer, ItemStack> items = response.items;
        EntityEquipment equip = response.equipment;
        double health = response.health;
        double food = response.food;
        double level = response.level;
        // Slots 0 to 35 mirror the target's inventory slot for slot; snapshot entries keyed
        // outside that range are skipped.
        for(int x = 0; x <= 35; x++) {
            if(items.containsKey(x)) {
                inv.setItem(x, items.get(x));
            }
        }
        if(equip.getHelmet() != null) {
            inv.setItem(45, equip.getHelmet());
        }
        if(equip.getChestplate() != null) {
            inv.setItem(46, equip.getChestplate());
        }
        if(equip.getLeggings() != null) {
            inv.setItem(47, equip.getLeggings());
        }
        if(equip.getBoots() != null) {
            inv.setItem(48, equip.getBoots());
        }
        // Empty armour slots 45 to 48 get a barrier, so a missing piece shows as a barrier.
        for (int x = 45; x <= 48; x++) {
            if (inv.getItem(x) == null) {
                inv.setItem(x, new ItemStack(Material.BARRIER, 1));
            }
        }
        // Stats go to slots 50, 51 and 53, leaving 52 empty; the values are doubles, so a food
        // level of 20 shows as "20.0".
        for (int x = 1; x <= 3; x++) {
            ItemStack item = new ItemStack(Material.PAPER, 1);
            ItemMeta meta = item.getItemMeta();
            switch (x) {
                case 1:
                    meta.setDisplayName("§eHealth: §f" + health);
                    item.setItemMeta(meta);
                    inv.setItem(50, item);
                    break;
                case 2:
                    meta.setDisplayName("§eFood: §f" + food);
                    item.setItemMeta(meta);
                    inv.setItem(51, item);
                    break;
                case 3:
                    meta.setDisplayName("§eLevel: §f" + level);
                    item.setItemMeta(meta);
                    inv.setItem(53, item);
                    break;
            }
        }
        ItemStack update = new ItemStack(Material.EYE_OF_ENDER, 1);
        ItemMeta updateMeta = update.getItemMeta();
        updateMeta.setDisplayName(Inspector.InspectItemNames.UPDATE.get());
        update.setItemMeta(updateMeta);
        // Slot 40 lies in the spacer row 36 to 44; because this runs after setSpacers, the update
        // button replaces the pane there.
        inv.setItem(40, update);
    }

    /**
     * Creates inventory object and names it
     */
    private void createInventory() {
        this.inv = Bukkit.createInventory(null, 54, "§aInspector§f: " + p.getPlayer().getName());
    }

    /**
     * Sets spacer items in inventory
     */
    private void setSpacers() {
        // Fills row 36 to 44 with panes and, on the last pass, slot 49 between the armour and the
        // stats.
        for(int x = 36; x <= 44; x++) {
            setSpacer(x);
            if(x == 44) setSpacer(49);
        }
    }

    private void setSpacer(int slot) {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(" ");
        item.setItemMeta(meta);
        inv.setItem(slot, item);
    }
}
