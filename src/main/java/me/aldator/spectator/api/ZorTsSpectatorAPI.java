/*
 * Static entry points that move a player into and out of spectating, sharing state through the
 * plugin's player database. Starting records the player, replaces their inventory with the
 * spectator tools and teleports them above the target. Stopping reverses this using the previous
 * location and saved inventory held in the database.
 */
package me.aldator.spectator.api;

import me.aldator.spectator.Main;
import me.aldator.spectator.objects.SpecInventory;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ZorTsSpectatorAPI {

    /**
     * Any failed guard returns without effect or message: already spectating, a null or offline
     * player, or a target the name check rejects.
     */
    public static void startSpectating(Player player, Player target) {
        if(Main.getInstance().getPlayerDatabase().isSpectator(player)) return;
        if(target == null || player == null) return;
        if(!player.isOnline() || !target.isOnline()) return;
        if(player.getName() == target.getName()) return;

        Main.getInstance().getPlayerDatabase().addSpectator(player);

        SpecInventory inv = new SpecInventory(player);
        inv.putInventory();

        // Lands two blocks above the target, e.g. a target at y=64 puts the spectator at y=66.
        player.teleport(target.getLocation().add(0, 2, 0));
    }

    public static void stopSpectating(Player player) {
        if(!Main.getInstance().getPlayerDatabase().isSpectator(player)) return;

        // Closing and clearing first discards the spectator tools before the saved inventory is
        // restored onto the same player.
        player.closeInventory();
        player.getInventory().clear();
        player.teleport(Main.getInstance().getPlayerDatabase().getPreviousLoc(player));
        Main.getInstance().getPlayerDatabase().getSpecInventory(player).restore(player);
        Main.getInstance().getPlayerDatabase().removeSpectator(player);
        // Only drop flight when the player is back standing on solid ground
        if(!Main.getInstance().getPlayerDatabase().getPreviousLoc(player).clone().add(0, -1, 0).getBlock().getType().equals(Material.AIR)) {
            player.setGameMode(GameMode.SURVIVAL);
            player.setFlying(false);
            player.setAllowFlight(false);
        }
    }
}
