/*
 * Starts and stops the server while a filter collects every message logged to the "Spectator"
 * logger. It then checks for the enable banner line and that the disable notice is the last
 * message logged.
 */
package me.aldator.spectator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void enableLogsBannerWithVersionFromPluginYmlAndDisableSaysSo() throws Exception {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("Spectator");
        // The filter returns the result of add, which is true for an ArrayList, so records are
        // still logged as well as kept.
        logger.setFilter((record) -> logged.add(record.getMessage()));
        Server server = Server.start();
        assertTrue(logged.contains(" JdoesSpectator v1.0 by Jdoe"));
        server.shutdown();
        logger.setFilter(null);
        assertEquals("Plugin Disabled!", logged.get(logged.size() - 1));
    }
}
