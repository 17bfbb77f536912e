/*
 * Runs the mod through the game classes in a real LWJGL window and checks both what it writes and
 * what it draws. Each test starts a game from command-line arguments in its own temporary folder,
 * then drives ticks by hand. The game's font is replaced so written lines are recorded instead of
 * drawn, and keys are real X events from xdotool. The renderer singleton outlives tests, so its
 * type is reset before each.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Runs the mod as the game does, in a window of 854 by 480 pixels (427 by 240 GUI units), with
 * keys sent by xdotool. The lines that the mod writes are read off the game's font renderer.
 */
public class DordeTecTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> lines = new ArrayList<String>();
    private azi game;
    private mod_DordeTec mod;

    @BeforeClass
    public static void openWindow() throws Exception
    {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setTitle("DordeTecTest");
        Display.create();
        // Keyboard focus must be on this window, or the xdotool keys never reach LWJGL.
        xdotool("search", "--name", "DordeTecTest", "windowfocus");
    }

    @AfterClass
    public static void closeWindow()
    {
        Display.destroy();
    }

    @Before
    public void showAllTypes()
    {
        // 0 is ALL_TYPES; without this, a type stepped in one test would carry into the next.
        dordetec.DordeTecRenderer.getInstance().setEntityTypeDisplayed(0);
    }

    private void start(String... world) throws Exception
    {
        // The player stands at 0,64,0 with heading 90, so the expected distances below are
        // measured from there.
        List<String> args = new ArrayList<String>(Arrays.asList("--gameDir", folder.getRoot().getPath(), "--player", "Steve,0,64,0,90"));
        args.addAll(Arrays.asList(world));
        System.setProperty("sun.java.command", "Start " + String.join(" ", args));
        mod_DordeTec.game = null;
        game = Start.game(args.toArray(new String[0]));
        game.l = new azi.Font()
        {
            public void a(String text, int x, int y, int color)
            {
                lines.add(text);
            }
        };
        mod = new mod_DordeTec();
    }

    private List<String> tick()
    {
        lines.clear();
        Start.frame(mod, game);
        // A copy, so the next tick's clear does not empty a list a test still holds.
        return new ArrayList<String>(lines);
    }

    private static void xdotool(String... args) throws Exception
    {
        List<String> command = new ArrayList<String>(Arrays.asList(args));
        command.add(0, "xdotool");
        new ProcessBuilder(command).inheritIO().start().waitFor();
        // Display.update polls LWJGL's input, so the key state read by the next tick includes this
        // event.
        Thread.sleep(100);
        Display.update();
    }

    /** Holds the key over two ticks, then lets it go. */
    private void press(String key) throws Exception
    {
        // Holding over two ticks checks that a held key steps only once; the tick after keyup
        // records the release.
        xdotool("keydown", key);
        tick();
        tick();
        xdotool("keyup", key);
        tick();
    }

    private void write(String name, String text) throws Exception
    {
        FileWriter out = new FileWriter(new File(folder.getRoot(), "config/" + name));
        out.write(text);
        out.close();
    }

    @Test
    public void showsTheEntitiesWithinTheDistanceAndMarksThemTurnedByTheHeading() throws Exception
    {
        start("--entity", "@Steve,0,64,0", "--entity", "Zombie,3,64,4", "--entity", "Item,1,64,1",
              "--entity", "Cow,-6,64,2", "--entity", "@Alex,10,70,-3");
        // Zombie at 3,_,4 is 5 away and Cow at -6,_,2 rounds from 6.32 to 6; Alex at
        // sqrt(145)≈12.04 lies outside the starting distance of 10.
        assertArrayEquals(new Object[] { "Zombie 5", "Cow 6" }, tick().toArray());

        // Facing west (90), the Zombie to the south-east is behind and to the left: below and to
        // the left of the image's centre at GUI (393, 206), pixel (786, 412) from the top.
        ByteBuffer pixels = BufferUtils.createByteBuffer(854 * 480 * 4);
        // glReadPixels counts rows from the bottom, hence 479 minus the row below; getInt reads
        // the bytes R,G,B,A, so 0xFF5555FF is the opaque hostile colour.
        GL11.glReadPixels(0, 0, 854, 480, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        int found = -1;
        for (int i = 0; i < 854 * 480 && found < 0; i++)
        {
            if (pixels.getInt(4 * i) == 0xFF5555FF)
            {
                found = i;
            }
        }
        assertTrue("no mark", found >= 0);
        // With heading 90, dx=3, dz=4 gives forward -3 and right -4, so the mark sits left of and
        // below the centre.
        assertTrue("mark at " + found % 854 + "," + (479 - found / 854), found % 854 < 786 && 479 - found / 854 > 412);
    }

    @Test
    public void keysStepDistanceAndTypeOncePerPressAndTheNextStartKeepsThem() throws Exception
    {
        String[] world = { "--entity", "Zombie,3,64,4", "--entity", "Cow,-6,64,2", "--entity", "@Alex,10,70,-3", "--entity", "Creeper,30,64,0" };
        start(world);
        press("f");
        // The first press steps 10 to 20, bringing Alex at 12 in; Creeper at 30 stays out.
        assertArrayEquals(new Object[] { "Zombie 5", "Cow 6", "Alex 12" }, tick().toArray());
        press("g");
        press("g");
        // Two presses step the type from 0 to 2, MOB_HOSTILE, leaving only Zombie.
        assertArrayEquals(new Object[] { "Zombie 5" }, tick().toArray());

        start(world);
        assertArrayEquals(new Object[] { "Zombie 5" }, tick().toArray());
        for (String name : new String[] { "DordeTec.settings", "DordeTec.current.settings", "ProximityEntities.txt" })
        {
            assertTrue(name, new File(folder.getRoot(), "config/" + name).exists());
        }
    }

    @Test
    public void settingsNameTheKeysAndSteppingWrapsToTheFirst() throws Exception
    {
        new File(folder.getRoot(), "config").mkdirs();
        write("DordeTec.settings", "DistanceKey=H\n");
        write("DordeTec.current.settings", "Distance=100\nTypeDisplayed=5\n");
        start("--entity", "Zombie,3,64,4", "--entity", "@Alex,10,70,-3", "--entity", "Rabbit,1,64,-2");
        // Type 5 hides Zombie and Alex; Rabbit at 1,_,-2 is sqrt(5)≈2.24 away, shown as 2.
        assertArrayEquals(new Object[] { "Rabbit 2" }, tick().toArray());

        press("h");
        press("g");
        press("f");
        // H wraps 100 back to 10 and G wraps 5 to ALL_TYPES, but F is no longer the distance key,
        // so the distance stays 10.
        assertArrayEquals(new Object[] { "Zombie 5", "Rabbit 2" }, tick().toArray());
    }

    @Test
    public void screensStopTheKeysAndGameOverConflictOrNoPlayerStopTheMod() throws Exception
    {
        start("--entity", "Zombie,3,64,4", "--entity", "@Alex,10,70,-3");
        // Any open screen stops the keys but not the drawing.
        game.n = new Object();
        press("f");
        assertArrayEquals(new Object[] { "Zombie 5" }, tick().toArray());

        game.n = new ch();
        assertTrue(tick().isEmpty());
        game.n = new yv();
        assertTrue(tick().isEmpty());
        // The screen is cleared so that only the missing player stops this tick.
        game.n = null;
        game.h = null;
        assertTrue(tick().isEmpty());
    }
}
