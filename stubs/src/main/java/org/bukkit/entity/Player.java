// A stand-in for the Bukkit server API: a player of the stand-in server.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

    private final Set<String> permissions;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private final EntityEquipment equipment = new EntityEquipment();
    private final Set<Player> hidden = new HashSet<>();
    private Location location;
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private double health = 20;
    private int foodLevel = 20;
    private int level;

    public Player(String name, Location location, String... permissions) {
        super(name);
        this.location = location;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    /**
     * Only the exact names given at join count; Bukkit also grants default, operator and child
     * permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * The held slot is the first hotbar slot.
     */
    public ItemStack getItemInHand() {
        return inventory.getItem(0);
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    /**
     * This gives null before any open and after closeInventory; in Bukkit it gives the player's
     * own crafting view instead, never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Any value is taken; Bukkit throws IllegalArgumentException outside zero to maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other);
    }

    public void hidePlayer(Player other) {
        hidden.add(other);
    }

    public void showPlayer(Player other) {
        hidden.remove(other);
    }
}
