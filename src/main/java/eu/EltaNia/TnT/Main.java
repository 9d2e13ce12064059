/*
 * Hands out two named items through a small menu and turns right-clicks with them into launched
 * primed TNT. The /td command opens a nine-slot inventory, and onMenuClick recognises it by its
 * title and gives a stick or a blaze rod carrying the configured display name. onTNT matches the
 * held item by material and exact display name, spawns one or five TNTPrimed entities thrown along
 * the look direction, and puts the player's UUID on a cooldown list that a delayed task clears.
 * Config values are cached in fields when the class is constructed and refreshed by the reload
 * subcommand.
 */
package eu.EltaNia.TnT;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as plugin, command executor and listener; onEnable registers it for both
 * commands and events.
 */
public class Main extends JavaPlugin implements CommandExecutor, Listener{

    /**
     * Each '&' becomes '§' so colour codes written in config render as in-game formatting. These
     * values are read when the class is constructed and on reload.
     */
    String itemName = getConfig().getString("Item.name").replace("&", "§");
    String multiName = getConfig().getString("Item.multi").replace("&", "§");
    String getItem = getConfig().getString("GetItem").replace("&", "§");
    String Perm = getConfig().getString("Perm").replace("&", "§");
    String cd = getConfig().getString("CooldownMessage").replace("&", "§");
    String removeCooldown = getConfig().getString("CooldownRemove").replace("&", "§");
    /**
     * Scales the unit look vector, so 2.0 gives a launch speed of 2 blocks per tick in the look
     * direction.
     */
    double multiply = getConfig().getDouble("Multiply");
    /**
     * Passed as the scheduler delay, so it counts server ticks; 20 is about one second at normal
     * tick rate.
     */
    int coold = getConfig().getInt("Cooldown");
    int cooldMulti = getConfig().getInt("CooldownMulti");
    int fuseticks = getConfig().getInt("FuseTicks");
    /**
     * A UUID in this list means the player is waiting on the single-TNT cooldown; the multi item
     * has its own list, so the two cooldowns run independently.
     */
    ArrayList<UUID> cooldown = new ArrayList<>();
    ArrayList<UUID> cooldownMulti = new ArrayList<>();
    /**
     * Stays null until onEnable runs; getInstance casts it back to Main.
     */
    public static Plugin instance;

    public void onEnable(){
        instance = this;
        System.out.println("[TnTDrop] by ExampleDev v" + getDescription().getVersion() + " active.");
        getCommand("td").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
        // Copies bundled defaults into the live config and writes it out, so keys missing from the
        // file get their default values.
        loadConfig();
    }

    public void loadConfig() {
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    /**
     * A permitted player with no argument or any first argument other than reload gets the menu
     * and returns early; a player without the permission gets the Perm message and also returns
     * early; a permitted player or a non-player sender whose first argument is reload falls
     * through to the reload block.
     */
    public boolean onCommand(CommandSender cs, Command cmd, String lbl, String[] args){
        if(cs instanceof Player) {
            Player player = (Player)cs;
            if(cmd.getName().equalsIgnoreCase("td")) {
                if(player.hasPermission(getConfig().getString("Permissions.command"))) {
                    if(args.length == 0 || !args[0].equalsIgnoreCase("reload")) {
                        // This title is how onMenuClick tells the menu apart from other inventories, so
                        // both strings must stay identical.
                        Inventory inv = Bukkit.createInventory(null, 9, "§4§lTNTDrop");
                        ItemStack one = new ItemStack(Material.STICK);
                        ItemMeta onemeta = one.getItemMeta();
                        onemeta.setDisplayName(getConfig().getString("GUI.One").replace("&", "§"));
                        one.setItemMeta(onemeta);
                        ItemStack multi = new ItemStack(Material.BLAZE_ROD);
                        ItemMeta multimeta = multi.getItemMeta();
                        multimeta.setDisplayName(getConfig().getString("GUI.Multi").replace("&", "§"));
                        multi.setItemMeta(multimeta);
                        // Slots 0 and 1 must match the raw slots onMenuClick checks, or clicks
                        // would give nothing.
                        inv.setItem(0, one);
                        inv.setItem(1, multi);
                        player.openInventory(inv);
                        return true;
                    }
                }else {
                    player.sendMessage(Perm);
                    return true;
                }
            }else {
                player.sendMessage(Perm);
            }
        }
        if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            reloadConfig();
            // The fields hold copies taken before reloadConfig, so each must be reassigned;
            // permission nodes are read from config on every use and need no refresh here.
            itemName = getConfig().getString("Item.name").replace("&", "§");
            multiName = getConfig().getString("Item.multi").replace("&", "§");
            Perm = getConfig().getString("Perm").replace("&", "§");
            cd = getConfig().getString("CooldownMessage").replace("&", "§");
            removeCooldown = getConfig().getString("CooldownRemove").replace("&", "§");
            multiply = getConfig().getDouble("Multiply");
            coold = getConfig().getInt("Cooldown");
            cooldMulti = getConfig().getInt("CooldownMulti");
            fuseticks = getConfig().getInt("FuseTicks");
            cs.sendMessage("§aConfig Reloaded!");
        }
        // Returning true keeps Bukkit from printing the command's usage text.
        return true;
    }

    @EventHandler
    public void onTNT(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        // Only right clicks count; left clicks pass through with no message.
        if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // Permission is checked before the item, so a player lacking it gets the Perm message
            // on every right click, whatever they hold.
            if (player.hasPermission(getConfig().getString("Permissions.use"))) {
                if(player.getItemInHand().getType() == Material.STICK) {
                    // Compares the full display name including colour codes; an unnamed stick
                    // yields null, which never equals itemName, so plain sticks do nothing.
                    if (itemName.equals(player.getItemInHand().getItemMeta().getDisplayName())) {
                        if(cooldown.contains(player.getUniqueId())) {
                            player.sendMessage(cd);
                        }else if (!cooldown.contains(player.getUniqueId())) {
                            double x = getConfig().getDouble("One.x");
                            double y = getConfig().getDouble("One.y");
                            double z = getConfig().getDouble("One.z");
                            // The One.x/y/z offset is added to the player's feet position, e.g. y
                            // of 1.5 spawns the TNT at about chest height.
                            TNTPrimed tnt = e.getPlayer().getWorld().spawn(player.getLocation().add(x, y, z), TNTPrimed.class);
                            tnt.setFuseTicks(fuseticks);
                            tnt.setVelocity(player.getLocation().getDirection());
                            // This call overrides the previous one, so the final velocity is
                            // direction times multiply.
                            tnt.setVelocity(player.getLocation().getDirection().multiply(multiply));
                            // The UUID is added before scheduling so any right click in the
                            // meantime hits the cooldown branch above; the task removes it after
                            // coold ticks and tells the player.
                            cooldown.add(player.getUniqueId());
                            Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                                @Override
                                public void run() {
                                    cooldown.remove(player.getUniqueId());
                                    player.sendMessage(removeCooldown);
                                }
                                }, coold);
                        }
                    }
                }else if(player.getItemInHand().getType() == Material.BLAZE_ROD) {
                    if (multiName.equals(player.getItemInHand().getItemMeta().getDisplayName())) {
                        if (!cooldownMulti.contains(player.getUniqueId())) {
                            double x = getConfig().getDouble("Multi.x");
                            double y = getConfig().getDouble("Multi.y");
                            double z = getConfig().getDouble("Multi.z");
                            // All five TNT spawn at the same point with the same fuse and
                            // velocity, so they fly as one cluster.
                            TNTPrimed tnt = e.getPlayer().getWorld().spawn(player.getLocation().add(x, y, z), TNTPrimed.class);
                            tnt.setFuseTicks(fuseticks);
                            tnt.setVelocity(player.getLocation().getDirection());
                            tnt.setVelocity(player.getLocation().getDirection().multiply(multiply));

                            TNTPrimed tnt2 = e.getPlayer().getWorld().spawn(player.getLocation().add(x, y, z), TNTPrimed.class);
                            tnt2.setFuseTicks(fuseticks);
                            tnt2.setVelocity(player.getLocation().getDirection());
                            tnt2.setVelocity(player.getLocation().getDirection().multiply(multiply));
                            TNTPrimed tnt3 = e.getPlayer().getWorld().spawn(player.getLocation().add(x, y, z), TNTPrimed.class);
                            tnt3.setFuseTicks(fuseticks);
                            tnt3.setVelocity(player.getLocation().getDirection());
                            tnt3.setVelocity(player.getLocation().getDirection().multiply(multiply));
                            TNTPrimed tnt4 = e.getPlayer().getWorld().spawn(player.getLocation().add(x, y, z), TNTPrimed.class);
                            tnt4.setFuseTicks(fuseticks);
                            tnt4.setVelocity(player.getLocation().getDirection());
                            tnt4.setVelocity(player.getLocation().getDirection().multiply(multiply));
                            TNTPrimed tnt5 = e.getPlayer().getWorld().spawn(player.getLocation().add(x, y, z), TNTPrimed.class);
                            tnt5.setFuseTicks(fuseticks);
                            tnt5.setVelocity(player.getLocation().getDirection());
                            tnt5.setVelocity(player.getLocation().getDirection().multiply(multiply));
                            // The multi cooldown uses cooldMulti ticks, separate from the
                            // single-item delay.
                            cooldownMulti.add(player.getUniqueId());
                            Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                                @Override
                                public void run() {
                                    cooldownMulti.remove(player.getUniqueId());
                                    player.sendMessage(removeCooldown);
                                }
                                }, cooldMulti);
                        } else if (cooldownMulti.contains(player.getUniqueId())) {
                            player.sendMessage(cd);
                        }
                    }
                }
            }else {
                player.sendMessage(Perm);
            }
        }
    }
    /**
     * Before onEnable this returns null.
     */
    public static Main getInstance(){
        return (Main) instance;
    }

    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {
        // The cast assumes every clicker is a Player.
        Player player =(Player) e.getWhoClicked();
        // Must match the title set in onCommand exactly, colour codes included.
        if(e.getInventory().getName().equals("§4§lTNTDrop")){
            // Raw slots 0 to 8 are the menu itself, so clicking the same item in the player's own
            // inventory does not trigger this; cancelling keeps the display item in the menu.
            if(e.getRawSlot() == 0){
                // A new item is built from the current itemName, so after a reload that changes
                // the name, previously given sticks no longer match onTNT.
                ItemStack item = new ItemStack(Material.STICK);
                ItemMeta im = item.getItemMeta();
                im.setDisplayName(itemName);
                item.setItemMeta(im);
                player.getInventory().addItem(item);
                e.setCancelled(true);
            }else if(e.getRawSlot() == 1){
                // Same pattern as slot 0 but with multiName, which onTNT checks for the five-TNT
                // throw.
                ItemStack multi = new ItemStack(Material.BLAZE_ROD);
                ItemMeta mmeta = multi.getItemMeta();
                mmeta.setDisplayName(multiName);
                multi.setItemMeta(mmeta);
                player.getInventory().addItem(multi);
                e.setCancelled(true);
            }
        }
    }
}
