// Stand-in for a Minecraft server and its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.*;

public class Server {
    private final Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    public final PluginDescriptionFile description = new PluginDescriptionFile(String.valueOf(plugin.get("version")));
    public final File dataFolder;
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public final World world = new World();
    public final Player player = new Player();

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        dataFolder = new File(pluginsFolder, (String) plugin.get("name"));
        Bukkit.server = this;
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    /**
     * Any name is created on demand here, while Bukkit returns null for a command that plugin.yml
     * does not declare.
     */
    public Command getPluginCommand(String name) { return commands.computeIfAbsent(name, Command::new); }
    /**
     * Returns the server itself in this stub; in Bukkit the plugin manager is a separate
     * PluginManager object.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration order with no priority sorting, unlike Bukkit,
                // which orders them by EventPriority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void line(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        int spawned = world.entities.size();
        switch (words[0]) {
            case "":
                break;
            case "perm":
                if (!player.permissions.remove(words[1])) {
                    player.permissions.add(words[1]);
                }
                break;
            case "click":
                InventoryClickEvent click = new InventoryClickEvent(player, player.open, Integer.parseInt(words[1]));
                callEvent(click);
                System.out.println(click.isCancelled() ? "click cancelled" : "click done");
                break;
            case "hold":
                player.heldSlot = Integer.parseInt(words[1]);
                break;
            case "inv":
                System.out.println(player.getInventory());
                break;
            case "look":
                player.location.yaw = Float.parseFloat(words[1]);
                player.location.pitch = Float.parseFloat(words[2]);
                break;
            case "right":
                callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
                break;
            case "tick":
                scheduler.tick(Integer.parseInt(words[1]));
                break;
            default:
                String label = words[0].replaceFirst("^/", "");
                CommandSender sender = label.equals(words[0]) ? m -> System.out.println("console: " + m) : player;
                getPluginCommand(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
        for (Object entity : world.entities.subList(spawned, world.entities.size())) {
            System.out.println(entity);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        Server server = new Server(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            try {
                server.line(in.nextLine());
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
