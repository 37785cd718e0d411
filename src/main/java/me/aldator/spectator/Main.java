/*
 * Bootstraps the spectator plugin: on enable it stores itself as a static singleton, creates the
 * player database, then registers the event listener and the spectate command executor, each of
 * which gets this instance. The database is created first because the listener and the command
 * read it through getPlayerDatabase.
 */
package me.aldator.spectator;

import me.aldator.spectator.commands.General;
import me.aldator.spectator.listeners.SpectatorListener;
import me.aldator.spectator.temp.PlayerDatabase;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable and null before that, so static callers such as the API class work only once
     * the plugin is enabled.
     */
    private static Main instance;

    private PlayerDatabase database;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        registerDatabase();
        registerListeners();
        registerCommands();
        getLogger().info(" ");
        getLogger().info(" JdoesSpectator v" + getDescription().getVersion() + " by Jdoe");
        getLogger().info(" - Temporary database created");
        getLogger().info(" - Spectator utils loaded");
        getLogger().info(" ");
    }

    @Override
    public void onDisable() {
        getLogger().info("Plugin Disabled!");
    }

    private void registerDatabase() {
        database = new PlayerDatabase(this);
    }

    private void registerListeners() {
        getServer().getPluginManager().registerEvents(new SpectatorListener(this), this);
    }

    private void registerCommands() {
        getCommand("spectate").setExecutor(new General(this));
    }

    public PlayerDatabase getPlayerDatabase() {
        return database;
    }
}
