package me.aldator.spectator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void enableLogsBannerWithVersionFromPluginYmlAndDisableSaysSo() throws Exception {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("Spectator");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        Server server = Server.start();
        assertTrue(logged.contains(" JdoesSpectator v1.0 by Jdoe"));
        server.shutdown();
        logger.removeHandler(handler);
        assertEquals("Plugin Disabled!", logged.get(logged.size() - 1));
    }
}
