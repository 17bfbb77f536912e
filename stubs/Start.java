import java.io.File;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's start and mod loader: opens a window, builds the game from the command
 * line, creates the mod once and ticks it on every frame until the window is closed.
 */
public class Start
{
    public static void main(String[] args) throws Exception
    {
        azi game = game(args);
        Display.setDisplayMode(new DisplayMode(game.d, game.e));
        Display.setTitle("DordeTec");
        Display.create();
        GL11.glClearColor(0.5F, 0.7F, 1.0F, 1.0F);
        mod_DordeTec mod = new mod_DordeTec();
        while (!Display.isCloseRequested())
        {
            frame(mod, game);
            Display.update();
            Display.sync(20);
        }
        Display.destroy();
    }

    /**
     * Reads --gameDir DIR (made when missing), --player NAME,X,Y,Z,HEADING and any number of
     * --entity KIND,X,Y,Z, where a KIND of @NAME is another player.
     */
    public static azi game(String[] args)
    {
        azi game = new azi();
        for (int i = 0; i + 1 < args.length; i += 2)
        {
            String[] v = args[i + 1].split(",");
            if (args[i].equals("--gameDir"))
            {
                new File(args[i + 1]).mkdirs();
                continue;
            }
            if (!args[i].equals("--player") && !args[i].equals("--entity"))
            {
                continue;
            }
            double x = Double.parseDouble(v[1]);
            double y = Double.parseDouble(v[2]);
            double z = Double.parseDouble(v[3]);
            if (args[i].equals("--player"))
            {
                game.h = new bmd(v[0], x, y, z);
                game.h.i = Float.parseFloat(v[4]);
                game.f.e.add(game.h);
            }
            else if (v[0].startsWith("@"))
            {
                game.f.e.add(new bmd(v[0].substring(1), x, y, z));
            }
            else
            {
                game.f.e.add(new qr(v[0], x, y, z));
            }
        }
        return game;
    }

    /**
     * One frame: clears the screen, projects the GUI's size onto it and ticks the mod.
     */
    public static void frame(mod_DordeTec mod, azi game)
    {
        bat gui = new bat(game, game.d, game.e);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, gui.a(), gui.b(), 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        mod.onTickInGame(game);
    }
}
