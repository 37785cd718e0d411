/*
 * Wraps a player with a Response snapshot of level, food, health, occupied inventory slots and
 * equipment. The snapshot is taken at construction and refreshed by updateData, and the Inspector
 * reads its public fields directly to build its menu.
 */
package me.aldator.spectator.objects;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class SpecPlayer {

    private Player player;
    private Response response;

    public SpecPlayer(Player player) {
        this.player = player;
        this.response = new Response(this);
    }

    public Response getResponse() {
        return response;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * An inner class, yet it keeps its own reference to the SpecPlayer passed in, which getRoot
     * returns.
     */
    public class Response {

        private SpecPlayer specPlayer;
        private Player player;
        public double level;
        public double food;
        public double health;
        public HashMap<Integer, ItemStack> items;
        public EntityEquipment equipment;

        public Response(SpecPlayer specPlayer) {
            this.specPlayer = specPlayer;
            this.player = specPlayer.getPlayer();
            updateData();
        }

        public void updateData() {
            // A new map on each refresh, so slots emptied since the last snapshot disappear; empty
            // slots are left out rather than stored as null.
            items = new HashMap<>();
            level = player.getLevel();
            food = player.getFoodLevel();
            health = player.getHealth();
            for(int x = 0; x <= player.getInventory().getSize()-1; x++) {
                if(player.getInventory().getItem(x) != null) {
                    ItemStack item = player.getInventory().getItem(x);
                    items.put(x, item);
                }
            }
            equipment = player.getEquipment();
        }

        public SpecPlayer getRoot() {
            return specPlayer;
        }
    }
}
