/*
 * Tracks which players are spectators, along with a snapshot of each one's item slots and the
 * location they had when added. The constructor creates the collections and then starts two
 * repeating scheduler tasks that enforce the state. Every 5 ticks, online spectators are made to
 * fly. Every 10 ticks, each spectator is hidden from every other online player, and non-spectators
 * are shown again. Removing a spectator leaves its saved inventory and location in place, so they
 * can still be read after removal.
 */
package me.aldator.spectator.temp;

import java.util.ArrayList;
import java.util.HashMap;

import me.aldator.spectator.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDatabase {

    private Main plugin;

    private ArrayList<Player> spectators;
    private HashMap<Player, PlayerInventory> invDatabase;
    private HashMap<Player, Location> positions;

    public PlayerDatabase(Main plugin) {
        this.plugin = plugin;

        invDatabase = new HashMap<>();

        // The collections must exist before the timers are scheduled, because both tasks read
        // spectators.
        emptyData();

        startFlyChecking();
        startVisibilityChecking();
    }

    private void startFlyChecking() {
        new BukkitRunnable() {
            @Override
            public void run() {
                // When there are no spectators, the task skips iterating the online players.
                if(!spectators.isEmpty()) {
                    Bukkit.getOnlinePlayers().forEach((p) -> {
                        if(spectators.contains(p)) {
                            if(!p.getAllowFlight())
                                p.setAllowFlight(true);

                            if(!p.isFlying())
                                p.setFlying(true);
                        }
                    });
                }
            }
        }.runTaskTimer(plugin, 0, 5);
    }

    private void startVisibilityChecking() {
        new BukkitRunnable() {
            @Override
            public void run() {
                for(Player p1 : Bukkit.getOnlinePlayers()) {
                    for(Player p2 : Bukkit.getOnlinePlayers()) {
                        // Players are matched by name to skip comparing a player with itself.
                        if(p2.getName().equals(p1.getName())) continue;

                        // Visibility is changed only when it differs from the wanted state, so
                        // steady ticks make no hide or show calls.
                        if(isSpectator(p2)) {
                            if(p1.canSee(p2))
                                p1.hidePlayer(p2);
                        }else if(!isSpectator(p2) && !p1.canSee(p2))
                            p1.showPlayer(p2);
                    }
                }
            }
        }.runTaskTimer(plugin, 0, 10);
    }

    private void emptyData() {
        spectators = new ArrayList<>();
        invDatabase = new HashMap<>();
        positions = new HashMap<>();
    }

    public ArrayList<Player> getSpectators() {
        // Returns a copy, so changes made by callers do not affect the tracked list.
        return new ArrayList<>(spectators);
    }

    public PlayerInventory getSpecInventory(Player hrac) {
        if(invDatabase.containsKey(hrac))
            return invDatabase.get(hrac);
        return null;
    }

    public Location getPreviousLoc(Player hrac) {
        if(positions.containsKey(hrac))
            return positions.get(hrac);
        return null;
    }

    public boolean isSpectator(Player hrac) {
        if(spectators.contains(hrac))
            return true;
        return false;
    }

    /**
     * The match is exact and case-sensitive, and only players already in the list are checked.
     */
    public boolean isSpectator(String name) {
        for(Player p : spectators) {
            if(p.getName().equals(name)) return true;
        }
        return false;
    }

    /**
     * Adding an existing spectator again does not duplicate the entry, but it does replace the
     * stored inventory snapshot and location.
     */
    public void addSpectator(Player hrac) {
        if(!spectators.contains(hrac)) {
            spectators.add(hrac);
        }
        invDatabase.put(hrac, new PlayerInventory(hrac));
        positions.put(hrac, hrac.getLocation());
    }

    /**
     * Only membership is removed; the saved inventory and location stay in the maps.
     */
    public void removeSpectator(Player hrac) {
        if(spectators.contains(hrac))
            spectators.remove(hrac);
    }

    public Main getPlugin() {
        return plugin;
    }

    public class PlayerInventory {

        private Player hrac;
        private HashMap<Integer, ItemStack> items;
        public PlayerInventory(Player hrac) {
            this.hrac = hrac;
            update();
        }

        public HashMap<Integer, ItemStack> getItems() {
            return items;
        }

        public void restore(Player hrac) {
            // Clearing first makes slots that were empty in the snapshot end up empty.
            hrac.getInventory().clear();
            for(int i : getItems().keySet()) {
                ItemStack stack = getItems().get(i);
                hrac.getInventory().setItem(i, stack);
            }
        }

        public void update() {
            Inventory inv = hrac.getInventory();
            items = new HashMap<>();
            // Covers slots 0 to 35, which is 36 slots; empty slots are left out of the map.
            for(int x = 0; x <= 35; x++)
                if(inv.getItem(x) != null)
                    items.put(x, inv.getItem(x));
        }
    }
}
