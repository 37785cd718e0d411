// The start: plays the server's part in one short run of the plugin, which it loads from plugin.yml.
package example;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Example {

    public static void main(String[] args) throws Exception {
        Server server = Server.start();
        Player alice = server.join("Alice", "zspectator.use");
        Player bob = server.join("Bob");
        bob.teleport(new Location(server.getWorld(), 10, 64, 5));

        server.dispatchCommand(alice, "spectate");
        server.dispatchCommand(alice, "spectate Bob");
        server.tick(20);

        for(Player player : server.getOnlinePlayers()) {
            System.out.println(player.getName() + " is at " + player.getLocation() + ", flying: " + player.isFlying() + ", told: " + player.getMessages());
        }
        for(int slot : new int[] {0, 8}) {
            ItemStack item = alice.getInventory().getItem(slot);
            // This stub's getItemMeta never returns null, even for AIR, unlike Bukkit's, which
            // returns null there.
            System.out.println("Alice's slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
        }
        System.out.println("Bob can see Alice: " + bob.canSee(alice));
        server.shutdown();
    }
}
