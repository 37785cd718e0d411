/*
 * Drives the plugin's event listener with hand-built events sent through the plugin manager. The
 * tests cover the Leave item, the inspector view opened by right-clicking a player, clicks inside
 * that view, the cancelling of block, item and damage events for spectators, and rejoining. The
 * helpers read the item from the player's current inventory, so a slot's item is whatever the
 * plugin placed there. click reports whether the listener cancelled the event.
 */
package me.aldator.spectator;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SpectatorListenerTest extends PluginTest {

    private final ItemStack stone = new ItemStack(Material.STONE, 1);

    /**
     * The item in the given slot is passed as the item in hand, so slot 8 stands for the Leave
     * slime ball and slot 0 for the Inspector feather handed out at start.
     */
    private void interact(Player player, Action action, int slot) {
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, player.getInventory().getItem(slot)));
    }

    private void inspect(Player player, Player target) {
        server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, target));
    }

    private boolean click(Player player, Inventory inventory, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void leaveOnSolidBlockRestoresPlayerInSurvivalWithoutFlight() {
        // The block under the spawn (0, 64, 0) is at y 63, so leaving finds stone beneath the
        // saved location.
        server.getWorld().getBlockAt(0, 63, 0).setType(Material.STONE);
        alice.getInventory().setItem(3, stone);
        // Alice starts in creative, yet the test expects survival after leaving, not the old mode.
        alice.setGameMode(GameMode.CREATIVE);
        Location before = alice.getLocation();
        bob.teleport(new Location(server.getWorld(), 10, 64, 5));
        server.dispatchCommand(alice, "spectate Bob");
        // One tick runs the plugin's scheduled tasks once before the leave click.
        server.tick(1);
        interact(alice, Action.RIGHT_CLICK_BLOCK, 8);
        assertFalse(database.isSpectator(alice));
        // Alice is back at the spawn saved at start, and the database keeps that saved location
        // after leaving.
        assertEquals(before, alice.getLocation());
        assertEquals(before, database.getPreviousLoc(alice));
        assertSame(stone, alice.getInventory().getItem(3));
        // Slot 0 held the feather while spectating; restoring the saved inventory empties it
        // again.
        assertNull(alice.getInventory().getItem(0));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertFalse(alice.isFlying() || alice.getAllowFlight());
    }

    @Test
    void leaveOverAirKeepsFlightAndOnlyRightClickWithLeaveLeaves() {
        server.dispatchCommand(alice, "spectate Bob");
        server.tick(1);
        // Neither a left click with Leave nor a right click with the feather leaves spectate mode.
        interact(alice, Action.LEFT_CLICK_AIR, 8);
        interact(alice, Action.RIGHT_CLICK_AIR, 0);
        assertTrue(database.isSpectator(alice));
        interact(alice, Action.RIGHT_CLICK_AIR, 8);
        assertFalse(database.isSpectator(alice));
        // With no block set under the spawn, the block there is AIR, and leaving keeps flight on,
        // unlike the stone case above.
        assertTrue(alice.isFlying() && alice.getAllowFlight());
    }

    @Test
    void inspectorShowsTargetButNotAnotherSpectator() {
        bob.getInventory().setItem(35, stone);
        bob.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET, 1));
        bob.setLevel(7);
        server.dispatchCommand(alice, "spectate Bob");
        inspect(alice, bob);
        Inventory view = alice.getOpenInventory();
        assertEquals("§aInspector§f: Bob", view.getTitle());
        // A 54-slot view: the target's inventory keeps its slot numbers, with stone at 35, armour
        // starts at 45, fillers have a one-space name, and stats sit at 50, 51 and 53, where level
        // 7 shows as 7.0 and health 20 as 20.0.
        assertEquals(54, view.getSize());
        assertSame(stone, view.getItem(35));
        assertEquals(Material.DIAMOND_HELMET, view.getItem(45).getType());
        assertEquals(Material.BARRIER, view.getItem(48).getType());
        assertEquals("STAINED_GLASS_PANE  ", name(view.getItem(36)));
        assertEquals("STAINED_GLASS_PANE  ", name(view.getItem(49)));
        assertEquals("PAPER §eHealth: §f20.0", name(view.getItem(50)));
        assertEquals("PAPER §eFood: §f20.0", name(view.getItem(51)));
        assertEquals("PAPER §eLevel: §f7.0", name(view.getItem(53)));
        assertEquals("EYE_OF_ENDER §bUpdate", name(view.getItem(40)));

        // Right-clicking another spectator must open nothing; Alice closes the view first, so null
        // proves no new view opened.
        Player carol = server.join("Carol", "zspectator.use");
        server.dispatchCommand(carol, "spectate Bob");
        alice.closeInventory();
        inspect(alice, carol);
        assertNull(alice.getOpenInventory());
    }

    @Test
    void updateReopensWithCurrentDataClosesForOfflineTargetAndOtherClicksAreCancelled() {
        server.dispatchCommand(alice, "spectate Bob");
        inspect(alice, bob);
        Inventory view = alice.getOpenInventory();
        // Bob changes after the view opened, so only Update should show the stone in slot 2 and
        // health 5.
        bob.getInventory().setItem(2, stone);
        bob.setHealth(5);
        // Clicks on an item, a filler, the empty slot at 46 and the spectator's own inventory are
        // all cancelled and leave the same view open.
        assertTrue(click(alice, view, 2));
        assertTrue(click(alice, view, 36));
        assertTrue(click(alice, view, 46));
        assertTrue(click(alice, alice.getInventory(), 0));
        assertSame(view, alice.getOpenInventory());

        // Update is cancelled too, but it opens a new Inventory built from Bob's current state.
        assertTrue(click(alice, view, 40));
        Inventory updated = alice.getOpenInventory();
        assertNotSame(view, updated);
        assertSame(stone, updated.getItem(2));
        assertEquals("PAPER §eHealth: §f5.0", name(updated.getItem(50)));

        // Once Bob is offline, Update closes the view instead of rebuilding it.
        server.quit(bob);
        click(alice, updated, 40);
        assertNull(alice.getOpenInventory());
    }

    @Test
    void spectatorEventsAreCancelledOthersAreNot() {
        Player carol = server.join("Carol");
        server.dispatchCommand(alice, "spectate Bob");
        // Both players face the same events, and only Alice's are to be cancelled, in both
        // directions of damage with Carol; the class name tells which assertion failed.
        for(Player player : new Player[] {alice, bob}) {
            Event[] events = {new BlockPlaceEvent(player), new BlockBreakEvent(player), new PlayerDropItemEvent(player),
                new PlayerPickupItemEvent(player), new EntityDamageEvent(player), new EntityDamageByEntityEvent(player, carol),
                new EntityDamageByEntityEvent(carol, player)};
            for(Event event : events) {
                server.getPluginManager().callEvent(event);
                assertEquals(player == alice, event.isCancelled(), event.getClass().getSimpleName());
            }
        }
    }

    @Test
    void spectatorWhoRejoinsLeavesSpectateMode() {
        alice.getInventory().setItem(3, stone);
        Location before = alice.getLocation();
        bob.teleport(new Location(server.getWorld(), 10, 64, 5));
        server.dispatchCommand(alice, "spectate Bob");
        // The stub server returns the known Player on rejoin, so the join itself must restore
        // Alice's location and inventory.
        server.quit(alice);
        assertSame(alice, server.join("Alice"));
        assertFalse(database.isSpectator(alice));
        assertEquals(before, alice.getLocation());
        assertSame(stone, alice.getInventory().getItem(3));
    }
}
