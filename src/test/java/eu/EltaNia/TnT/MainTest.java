/*
 * Tests the plugin end to end by building a scripted Server on a temporary plugins folder, feeding
 * it console-style lines through play, and comparing all printed output with the expected text.
 * Each test gets a fresh server, so permission toggles, the held slot, look angles and ticks carry
 * over only between play calls within one test.
 */
package eu.EltaNia.TnT;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.*;
import org.yaml.snakeyaml.*;

public class MainTest {
    static final String PERM = "§cNo permission!\n", WAIT = "§cPlease wait!\n", AGAIN = "§aReady again!\n";
    /**
     * One spawned TNT as printed: the player stands at y 64, so it appears one block up with an
     * 80-tick fuse and speed 2 along the default look, where yaw 0 faces +z.
     */
    static final String TNT = "TNT at (0.50, 65.00, 0.50) fuse 80 velocity (0.00, 0.00, 2.00)\n";
    static final String MULTI = TNT.replace("65.00", "66.00"), FIVE = MULTI + MULTI + MULTI + MULTI + MULTI;

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void enable() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(plugins.getRoot());
    }

    private String play(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString("UTF-8");
    }

    private void arm() throws Exception {
        // Grants tntdrop.command, opens the menu, takes both launchers into slots 0 and 1, then
        // adds tntdrop.use; perm toggles a node, so repeating it revokes the node.
        play("perm tntdrop.command", "/td", "click 0", "click 1", "perm tntdrop.use");
    }

    @Test
    public void enablingWritesEveryDefault() throws Exception {
        Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        assertEquals(defaults, new Yaml().load(new FileInputStream(new File(server.dataFolder, "config.yml"))));
    }

    @Test
    public void getInstanceIsTheEnabledPlugin() {
        assertSame(server, Main.getInstance().getServer());
    }

    @Test
    public void tdOpensTheMenuOnlyWithTheCommandNode() throws Exception {
        assertEquals(PERM, play("/td reload"));
        String menu = "opened: §4§lTNTDrop | 0: STICK §cSingle TNT | 1: BLAZE_ROD §4Multi TNT\n";
        assertEquals(menu, play("perm tntdrop.command", "/td"));
    }

    @Test
    public void reloadReadsTheChangedFile() throws Exception {
        Files.write(new File(server.dataFolder, "config.yml").toPath(), "{One: {y: 2.0}, FuseTicks: 40}".getBytes());
        assertEquals("console: §aConfig Reloaded!\n", play("td reload"));
        arm();
        // One.y of 2.0 lifts the single launcher's TNT from 65 to 66, so the expected line is
        // MULTI with fuse 40.
        assertEquals(MULTI.replace("80", "40"), play("right"));
        assertEquals("§aConfig Reloaded!\n", play("/td reload"));
    }

    @Test
    public void menuClicksHandOutTheLaunchers() throws Exception {
        assertEquals("click done\n", play("click 0"));
        play("perm tntdrop.command", "/td");
        assertEquals("click cancelled\nclick cancelled\nclick done\n", play("click 0", "click 1", "click 9"));
        assertEquals("Inventory | 0: STICK §cTNT Launcher | 1: BLAZE_ROD §4Multi TNT Launcher\n", play("inv"));
    }

    @Test
    public void singleLauncherFiresAlongTheLookThenCoolsDown() throws Exception {
        arm();
        // Look 90 -30 gives the direction (-sin90·cos(-30), -sin(-30), cos90·cos(-30)) = (-0.866,
        // 0.5, 0), which doubles to (-1.73, 1.00, 0.00).
        String tnt = TNT.replace("(0.00, 0.00, 2.00)", "(-1.73, 1.00, 0.00)");
        // The single cooldown lasts 100 ticks: after 99 the launcher still waits, the 100th tick
        // prints the ready message, and the next click fires.
        assertEquals(tnt + WAIT + WAIT + AGAIN + tnt, play("look 90 -30", "right", "right", "tick 99", "right", "tick 1", "right"));
    }

    @Test
    public void multiLauncherFiresFiveWithItsOwnCooldown() throws Exception {
        arm();
        assertEquals(FIVE + WAIT + TNT, play("hold 1", "right", "right", "hold 0", "right"));
        assertEquals(AGAIN + WAIT + AGAIN + FIVE, play("hold 1", "tick 199", "right", "tick 1", "right"));
    }

    @Test
    public void launchersNeedTheUseNodeAndTheirName() throws Exception {
        arm();
        assertEquals(PERM, play("perm tntdrop.use", "right"));
        server.player.getInventory().setItem(2, new ItemStack(Material.STICK));
        // A plain stick without the launcher's name prints nothing once the node is restored.
        assertEquals("", play("perm tntdrop.use", "hold 2", "right"));
    }
}
