/*
 * Calls the public start and stop methods directly instead of the command. Invalid arguments must
 * change nothing, a second start must not replace the state saved by the first, and neither call
 * sends a message.
 */
package me.aldator.spectator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import me.aldator.spectator.api.ZorTsSpectatorAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ZorTsSpectatorAPITest extends PluginTest {

    private final ItemStack stone = new ItemStack(Material.STONE, 1);

    @Test
    void startAndStopDoNothingForInvalidPlayers() {
        alice.getInventory().setItem(0, stone);
        Location before = alice.getLocation();
        // A null spectator, a null target, Alice as her own target and an offline target are each
        // ignored, and stopping a non-spectator changes nothing.
        ZorTsSpectatorAPI.startSpectating(null, bob);
        ZorTsSpectatorAPI.startSpectating(alice, null);
        ZorTsSpectatorAPI.startSpectating(alice, alice);
        server.quit(bob);
        ZorTsSpectatorAPI.startSpectating(alice, bob);
        ZorTsSpectatorAPI.stopSpectating(alice);
        assertTrue(database.getSpectators().isEmpty());
        assertSame(stone, alice.getInventory().getItem(0));
        assertEquals(before, alice.getLocation());
    }

    @Test
    void startAndStopWithoutMessagesAndSecondStartKeepsSavedState() {
        alice.getInventory().setItem(3, stone);
        ZorTsSpectatorAPI.startSpectating(alice, bob);
        ZorTsSpectatorAPI.startSpectating(alice, bob);
        // isSpectator also accepts a player name.
        assertTrue(database.isSpectator("Alice"));
        // Clearing the returned list leaves Alice in the database, so getSpectators hands out a
        // copy.
        database.getSpectators().clear();
        assertEquals(Collections.singletonList(alice), database.getSpectators());
        // Slot 3 still holds the stone from before the first start; a save at the second start
        // would have held the already-emptied slot.
        assertSame(stone, database.getSpecInventory(alice).getItems().get(3));
        ZorTsSpectatorAPI.stopSpectating(alice);
        assertFalse(database.isSpectator(alice));
        assertSame(stone, alice.getInventory().getItem(3));
        assertTrue(alice.getMessages().isEmpty());
    }
}
