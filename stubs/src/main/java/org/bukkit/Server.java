// A stand-in for the Bukkit server API: the host that loads the plugin from plugin.yml, its players, commands and ticks.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> known = new HashMap<>();
    private final Set<Player> online = new LinkedHashSet<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private long currentTick;
    private JavaPlugin plugin;

    /**
     * Loads the plugin named by plugin.yml on the classpath and enables it, as a server does at start.
     */
    @SuppressWarnings("unchecked")
    public static Server start() throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        Map<String, Object> declared = (Map<String, Object>) yml.getOrDefault("commands", new HashMap<>());
        declared.keySet().forEach((name) -> server.commands.put(name, new Command(name)));
        server.plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        server.plugin.init(server, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
        server.plugin.onEnable();
        return server;
    }

    public void shutdown() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Runs a command line such as "spectate Bob" for the sender; false when no such command is declared.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * A player joins at the spawn, holding the given permissions; one who joins again is the same Player.
     */
    public Player join(String name, String... permissions) {
        Player player = known.computeIfAbsent(name.toLowerCase(), (key) -> new Player(name, new Location(world, 0, 64, 0), permissions));
        online.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        online.remove(player);
    }

    public Player getPlayer(String name) {
        return online.stream().filter((p) -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(online);
    }

    public void schedule(Runnable task, long delay, long period) {
        long first = currentTick + delay;
        tasks.add(() -> {
            if(currentTick >= first && (currentTick - first) % period == 0) task.run();
        });
    }

    /**
     * Lets the given number of ticks pass, running each repeating task on the ticks it is due.
     */
    public void tick(int ticks) {
        for(int x = 0; x < ticks; x++, currentTick++) {
            tasks.forEach(Runnable::run);
        }
    }
}
