/*
 * Handles /spectate for players. With no arguments it shows usage to holders of the help
 * permission. With a name it checks the use permission, that the named player is online and that
 * the sender is not already spectating, then hands off to the API. Console senders get a refusal
 * message.
 */
package me.aldator.spectator.commands;

import me.aldator.spectator.Main;
import me.aldator.spectator.api.ZorTsSpectatorAPI;
import me.aldator.spectator.enums.SpecPermission;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class General implements CommandExecutor {

    private Main plugin;

    public General(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns true when the player holds the permission; otherwise it messages the player and
     * returns false, so callers use it both as a check and as the denial notice.
     */
    private boolean sendNoPerm(Player player, String perm) {
        if(player.hasPermission(perm))
        {
            return true;
        }else {
            player.sendMessage("§cYou dont have permission!");
            return false;
        }
    }

    private void sendHelp(Player player) {
        if(sendNoPerm(player, SpecPermission.HELP.get())) {
            player.sendMessage("§eUse: /spectate <player>");
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("spectate")) {
            if(sender instanceof Player) {
                Player player = (Player) sender;
                if(args.length == 0) {
                    sendHelp(player);
                }
                else if(args.length >= 1) {
                    if(!sendNoPerm(player, SpecPermission.USE.get())) return true;
                    if(Bukkit.getPlayer(args[0]) != null) {
                        if(!plugin.getPlayerDatabase().isSpectator(player)) {
                            ZorTsSpectatorAPI.startSpectating(player, Bukkit.getPlayer(args[0]));
                        }
                        else {
                            player.sendMessage("§cYou are already in spectate mode!");
                        }
                    }
                    else {
                        player.sendMessage("§cPlayer " + args[0] + " is not online!");
                    }
                }
            }
            else {
                sender.sendMessage("This command can be used only as Player.");
            }
            // Returning true for every handled case keeps Bukkit from printing the command's usage
            // text, which it does when an executor returns false.
            return true;
        }
        return false;
    }
}
