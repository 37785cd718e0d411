package me.aldator.spectator;

import me.aldator.spectator.temp.PlayerDatabase;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server, which loads the plugin from plugin.yml, with Alice (allowed to spectate)
 * and Bob online.
 */
abstract class PluginTest {

    Server server;
    Player alice;
    Player bob;
    PlayerDatabase database;

    @BeforeEach
    void startServer() throws Exception {
        server = Server.start();
        alice = server.join("Alice", "zspectator.use");
        bob = server.join("Bob");
        database = Main.getInstance().getPlayerDatabase();
    }

    static String name(ItemStack item) {
        return item.getType() + " " + item.getItemMeta().getDisplayName();
    }
}
