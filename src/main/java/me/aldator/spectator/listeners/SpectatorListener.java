/*
 * Enforces spectator restrictions and drives the spectator tools through Bukkit events. Each
 * handler asks the shared player database whether the involved player is a spectator. Spectators
 * cannot place or break blocks, drop or pick up items, take damage, fight players or move
 * inventory items. Right-clicking with the leave item ends spectating, right-clicking a
 * non-spectating player with the inspector item opens the inspector menu, and that menu's update
 * button rebuilds it. A player found in the database by name on joining is taken out of spectate
 * mode.
 */
package me.aldator.spectator.listeners;

import me.aldator.spectator.Main;
import me.aldator.spectator.api.ZorTsSpectatorAPI;
import me.aldator.spectator.objects.Inspector;
import me.aldator.spectator.objects.SpecInventory;
import me.aldator.spectator.objects.SpecPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class SpectatorListener implements Listener {

    private Main plugin;

    public SpectatorListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Every click by a spectator is cancelled; the only click with an extra effect is on an
        // item whose name contains "Update" inside an inspector menu.
        if(event.getWhoClicked() instanceof Player) {
            Player player = (Player) event.getWhoClicked();
            if(plugin.getPlayerDatabase().isSpectator(player)) {
                // An inspector menu is recognised by comparing the title part before ": " with
                // that of a freshly built Inspector, since every inspector title shares that
                // prefix and differs only in the name after it. A whole Inspector is built here
                // just to read its title.
                if(event.getInventory().getTitle().split(": ")[0].equals(new Inspector(new SpecPlayer(player)).getInventory().getTitle().split(": ")[0])) {
                    if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().getDisplayName().contains("Update")) {
                        event.setCancelled(true);
                        // The inspected player's name follows ": " in the inventory title
                        if(Bukkit.getPlayer(event.getInventory().getTitle().split(": ")[1]) != null && Bukkit.getPlayer(event.getInventory().getTitle().split(": ")[1]).isOnline()) {
                            // A new Inspector takes a fresh snapshot of the target, so reopening
                            // shows current data; closing first replaces the open view.
                            Inspector insp = new Inspector(new SpecPlayer(Bukkit.getPlayer(event.getInventory().getTitle().split(": ")[1])));
                            player.closeInventory();
                            insp.openMenu(player);
                        }
                        else {
                            // If the inspected player is no longer online, the menu is just
                            // closed.
                            player.closeInventory();
                        }
                    }
                    else {
                        event.setCancelled(true);
                    }
                }
                else {
                    event.setCancelled(true);
                }
            }
        }
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Built only to read the leave item's display name; constructing it does not change the
        // inventory.
        SpecInventory inv = new SpecInventory(player);
        ItemStack is = event.getItem();
        if(plugin.getPlayerDatabase().isSpectator(player)) {
            if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                if(is == null || !is.hasItemMeta()) return;
                // Items are matched by display name alone, so any item carrying the same name also
                // ends spectating.
                if(is.getItemMeta().getDisplayName().equals(inv.getLeaveStack().getItemMeta().getDisplayName())) {
                    ZorTsSpectatorAPI.stopSpectating(player);
                }
            }
        }
    }

    @EventHandler
    public void onInteractAtEntity(PlayerInteractAtEntityEvent event) {
        Player player = event.getPlayer();
        if(plugin.getPlayerDatabase().isSpectator(player)) {
            if(event.getRightClicked() instanceof Player) {
                // Spectators cannot inspect other spectators.
                if(plugin.getPlayerDatabase().isSpectator((Player) event.getRightClicked())) {
                    return;
                }
                SpecInventory inv = new SpecInventory(player);
                // The inspector item is matched by display name in the single-hand slot, the same
                // way the leave item is matched.
                if(player.getItemInHand() != null && player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().getDisplayName().equals(inv.getInspectorStack().getItemMeta().getDisplayName())) {
                    Inspector insp = new Inspector(new SpecPlayer((Player) event.getRightClicked()));
                    insp.openMenu(player);
                }
            }
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        if(plugin.getPlayerDatabase().isSpectator(player)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        if(plugin.getPlayerDatabase().isSpectator(player)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if(event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            if(plugin.getPlayerDatabase().isSpectator(player)) {
                event.setCancelled(true);
            }
        }
    }

    /**
     * Cancels hits between players when either side is a spectator, so spectators can neither hit
     * nor be hit by players; onDamage already cancels all damage taken by spectators.
     */
    @EventHandler
    public void onDamageByEntity(EntityDamageByEntityEvent event) {
        if(event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
            Player damager = (Player)event.getDamager();
            Player entity = (Player)event.getEntity();

            if(plugin.getPlayerDatabase().isSpectator(damager) || plugin.getPlayerDatabase().isSpectator(entity)) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        if(plugin.getPlayerDatabase().isSpectator(player)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPickup(PlayerPickupItemEvent event) {
        Player player = event.getPlayer();
        if(plugin.getPlayerDatabase().isSpectator(player)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The lookup uses the name rather than the Player object; a match sends the player through
        // stopSpectating, which restores their previous location and inventory.
        if(plugin.getPlayerDatabase().isSpectator(player.getName())) {
            ZorTsSpectatorAPI.stopSpectating(player);
        }
    }
}
