/*
 * Checks the spectate command end to end through the server: the bare command needs
 * zspectator.help, a start saves location and inventory in the plugin's player database, hands out
 * two tool items and moves the spectator above the target, and each refusal answers with its own
 * message. Every test begins from the fresh server, with Alice and Bob online, that PluginTest
 * builds.
 */
package me.aldator.spectator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GeneralTest extends PluginTest {

    @Test
    void helpNeedsHelpPermission() {
        // Bob joined with no permissions, so the same bare command gets him only the refusal,
        // while Carol, holding zspectator.help, gets the usage line.
        Player carol = server.join("Carol", "zspectator.help");
        server.dispatchCommand(carol, "spectate");
        server.dispatchCommand(bob, "spectate");
        assertEquals(Collections.singletonList("§eUse: /spectate <player>"), carol.getMessages());
        assertEquals(Collections.singletonList("§cYou dont have permission!"), bob.getMessages());
    }

    @Test
    void spectateSavesInventoryAndLocationGivesItemsAndTeleportsAboveTarget() {
        ItemStack stone = new ItemStack(Material.STONE, 1);
        alice.getInventory().setItem(3, stone);
        // getLocation hands back a copy, so this stays at the spawn (0, 64, 0) while Alice is
        // moved later.
        Location before = alice.getLocation();
        bob.teleport(new Location(server.getWorld(), 10, 64, 5));
        server.dispatchCommand(alice, "spectate bob");
        assertTrue(database.isSpectator(alice));
        assertEquals(before, database.getPreviousLoc(alice));
        // The saved inventory holds the very same ItemStack object, and slot 3 of the live
        // inventory is emptied.
        assertSame(stone, database.getSpecInventory(alice).getItems().get(3));
        assertNull(alice.getInventory().getItem(3));
        assertEquals("FEATHER §eInspector", name(alice.getInventory().getItem(0)));
        assertEquals("SLIME_BALL §aLeave", name(alice.getInventory().getItem(8)));
        // Bob stands at (10, 64, 5), so Alice is expected at (10, 66, 5): two blocks higher, same
        // x and z.
        assertEquals(new Location(server.getWorld(), 10, 66, 5), alice.getLocation());
        assertTrue(alice.getMessages().isEmpty());
    }

    @Test
    void spectateRefusesWithoutPermissionOfflineTargetSecondStartAndConsole() {
        // Bob lacks zspectator.use and Carol never joined, so both starts fail.
        server.dispatchCommand(bob, "spectate Alice");
        server.dispatchCommand(alice, "spectate Carol");
        assertFalse(database.isSpectator(bob) || database.isSpectator(alice));
        // The first start succeeds silently, and the second one hits the already-spectating
        // message.
        server.dispatchCommand(alice, "spectate Bob");
        server.dispatchCommand(alice, "spectate Bob");
        // The console is a plain CommandSender, not a Player.
        CommandSender console = new CommandSender("CONSOLE");
        server.dispatchCommand(console, "spectate Bob");
        assertEquals(Collections.singletonList("§cYou dont have permission!"), bob.getMessages());
        assertEquals(Arrays.asList("§cPlayer Carol is not online!", "§cYou are already in spectate mode!"), alice.getMessages());
        assertEquals(Collections.singletonList("This command can be used only as Player."), console.getMessages());
    }
}
