/*
 * Checks what the plugin does over server ticks: spectators get flight back, and visibility
 * between spectators and others is hidden and then restored.
 */
package me.aldator.spectator;

import static org.junit.jupiter.api.Assertions.*;

import me.aldator.spectator.api.ZorTsSpectatorAPI;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerDatabaseTest extends PluginTest {

    @Test
    void spectatorsGetFlightBackWithinFiveTicks() {
        server.dispatchCommand(alice, "spectate Bob");
        // The first five ticks let repeating work start; flight is then turned off by hand and
        // must be on again five ticks later, while Bob never gets it.
        server.tick(5);
        alice.setAllowFlight(false);
        alice.setFlying(false);
        server.tick(5);
        assertTrue(alice.getAllowFlight() && alice.isFlying());
        assertFalse(bob.getAllowFlight() || bob.isFlying());
    }

    @Test
    void spectatorsAreHiddenFromEveryoneAndShownAgainAfterLeaving() {
        Player carol = server.join("Carol", "zspectator.use");
        server.dispatchCommand(alice, "spectate Bob");
        server.dispatchCommand(carol, "spectate Bob");
        server.tick(10);
        // Spectators are hidden from everyone, including each other, as Alice cannot see Carol,
        // yet they still see the non-spectator Bob.
        assertFalse(bob.canSee(alice) || carol.canSee(alice) || alice.canSee(carol));
        assertTrue(alice.canSee(bob));
        ZorTsSpectatorAPI.stopSpectating(alice);
        ZorTsSpectatorAPI.stopSpectating(carol);
        // Stopping must make everyone visible again within ten ticks.
        server.tick(10);
        assertTrue(bob.canSee(alice) && carol.canSee(alice) && alice.canSee(carol));
    }
}
