/*
 * Adapts the game's objects for the dordetec package. It turns game entities into Entity values,
 * reads the player's position and pitch and the screen size, and forwards text and draw calls to
 * game objects and texture calls to DordeTecRenderer. It also finds the game folder. Every method
 * is static and reached by name through DordeTec2MinecraftProxy, so names and parameter types here
 * must match the proxy's lookups, and results are boxed for the proxy's casts.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import dordetec.Entity;
import dordetec.DordeTec2MinecraftProxy;
import dordetec.DordeTecConfiguration;

/**
 * Reads game state through mod_DordeTec.game, so every method here needs the first tick
 * to have run. Code in the dordetec package reaches this class only by reflection through
 * DordeTec2MinecraftProxy.
 */
public class DordeTec2Minecraft
{
    /**
     * Returns null for objects that should not be shown, and getAllEntities adds those nulls to
     * its list as well. Coordinates go to the Entity constructor in the order x, z, y.
     */
    public static Entity buildEntity(Object o)
    {
        Entity ent = null;

        // Every input is cast to qr before any type check, so an object that is not a qr throws
        // ClassCastException. The int casts truncate toward zero, so -0.5 becomes 0 and 12.9
        // becomes 12.
        int x = (int) ((qr) o).p;
        int y = (int) ((qr) o).q;
        int z = (int) ((qr) o).r;

        if (o instanceof bmd)
        {
            String name = ((bmd) o).b_();

            // A bmd whose b_() name equals game.h.aA gets no entity, so this branch needs game.h
            // to be non-null.
            if (!name.equals(mod_DordeTec.game.h.aA))
            {
                ent = new Entity(name, x, z, y, Entity.PLAYER);
            }
        }
        else
        {
            String name = qx.b((qr) o);

            if ((name == null) || (name.equals("Item")))
            {
                return null;
            }

            // Names must match entityList keys exactly. A listed name whose type is none of
            // HOSTILE, PASSIVE or NEUTRAL leaves ent null, while an unlisted name falls through to
            // MOB_NOTDEFINED.
            if (DordeTecConfiguration.entityList.containsKey(name))
            {
                String type = DordeTecConfiguration.entityList.get(name);
                if ("HOSTILE".equals(type))
                {
                    ent = new Entity(name, x, z, y, Entity.MOB_HOSTILE);
                }
                else if ("PASSIVE".equals(type))
                {
                    ent = new Entity(name, x, z, y, Entity.MOB_PASSIVE);
                }
                else if ("NEUTRAL".equals(type))
                {
                    ent = new Entity(name, x, z, y, Entity.MOB_NEUTRAL);
                }
            }
            else
            {
                ent = new Entity(name, x, z, y, Entity.MOB_NOTDEFINED);
            }
        }

        return ent;
    }

    public static void deleteTex(int id)
    {
        DordeTecRenderer.getInstance().deleteTex(id);
    }

    public static void drawPost()
    {
        bna.a.a();
    }

    public static void drawPre()
    {
        bna.a.b();
    }

    public static ArrayList<Entity> getAllEntities()
    {
        ArrayList<Entity> entities = new ArrayList<Entity>();
        // The result has one slot per object in game.f.e, with null where buildEntity rejected the
        // object.
        List<?> tmpEnts = mod_DordeTec.game.f.e;

        for (Object tmp : tmpEnts)
        {
            entities.add(buildEntity(tmp));
        }

        return entities;
    }

    public static File getAppDir()
    {
        String command = System.getProperty("sun.java.command");

        // Only an occurrence after the start of the string counts, as in "main --gameDir /x/mc
        // --assetsDir a". Without one, the whole command string is tried as a path.
        if (command.indexOf("gameDir") > 0)
        {
            // Adding 8 skips the seven letters of gameDir and one separator, giving "/x/mc
            // --assetsDir a". Cutting at the next "--" leaves "/x/mc ", which trim turns into
            // "/x/mc".
            command = command.substring(command.indexOf("gameDir") + 8);
            if (command.indexOf("--") > 0)
            {
                command = command.substring(0, command.indexOf("--"));
            }
        }

        File minecraftHome = new File(command.trim());

        if (minecraftHome.exists())
        {
            return minecraftHome;
        }

        minecraftHome = new File(System.getProperty("user.home") + File.separator + "AppData" + File.separator + "Roaming" + File.separator + ".minecraft");

        if (minecraftHome.exists())
        {
            return minecraftHome;
        }

        throw new RuntimeException("Minecraft folder not found");
    }

    public static Integer getHeight()
    {
        // A new bat is built from the game object and its d and e fields on each call.
        bat screenSize = new bat(mod_DordeTec.game, mod_DordeTec.game.d, mod_DordeTec.game.e);
        return screenSize.b();
    }

    public static Object getMenu()
    {
        return mod_DordeTec.game.n;
    }

    public static Integer getWidth()
    {
        bat screenSize = new bat(mod_DordeTec.game, mod_DordeTec.game.d, mod_DordeTec.game.e);
        return screenSize.a();
    }

    /**
     * Sets the GL state for drawing the detector image: 2D texturing and alpha blending on,
     * colour white.
     */
    public static void glah()
    {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static Boolean isConflictWarning()
    {
        // Goes back through the proxy, which reflects into getMenu here. If that call fails the
        // menu is null, and both this check and isGameOver give false.
        return DordeTec2MinecraftProxy.getMenu() instanceof yv;
    }

    public static Boolean isGameOver()
    {
        return DordeTec2MinecraftProxy.getMenu() instanceof ch;
    }

    public static void ldrawthree(double v1, double v2, double v3, double v4, double v5)
    {
        bna.a.a(v1, v2, v3, v4, v5);
    }

    public static Boolean playerExists()
    {
        // radius, rotatioPitch, the coordinate getters and the bmd branch of buildEntity
        // dereference game.h without a check, so callers test this first.
        if (mod_DordeTec.game.h != null)
        {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public static Float radius()
    {
        return Float.valueOf(mod_DordeTec.game.h.i);
    }

    public static Float rotatioPitch()
    {
        return Float.valueOf(mod_DordeTec.game.h.bL);
    }

    public static Integer tex(BufferedImage image)
    {
        return Integer.valueOf(DordeTecRenderer.getInstance().tex(image));
    }

    public static void write(String text, int x, int y, int color)
    {
        mod_DordeTec.game.l.a(text, x, y, color);
    }

    public static int xCoord()
    {
        // Truncates toward zero, so -3.7 becomes -3, not -4.
        return (int) mod_DordeTec.game.h.p;
    }

    public static int yCoord()
    {
        return (int) mod_DordeTec.game.h.q;
    }

    public static int zCoord()
    {
        return (int) mod_DordeTec.game.h.r;
    }
}
