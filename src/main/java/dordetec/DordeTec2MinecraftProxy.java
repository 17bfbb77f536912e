/*
 * Mirrors DordeTec2Minecraft method for method, so code in dordetec can use plain primitive
 * signatures. Where a target method takes arguments, the exact parameter classes are listed, with
 * Integer.TYPE and Double.TYPE for int and double, because getMethod matches declared types
 * exactly. A renamed or retyped target gives NoSuchMethodException, which is printed and turns
 * into the default. Results are cast from the boxed Integer, Float or Boolean the target returns,
 * so a changed return type fails as a ClassCastException, which is also caught.
 */
package dordetec;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

/**
 * Classes in the unnamed package cannot be imported from a named package. So each call finds
 * DordeTec2Minecraft by name and invokes its static method reflectively. Every failure is
 * caught and printed, including exceptions thrown inside the target. A default is then returned:
 * 0, false, null or an empty list. The class lookup repeats on every call.
 */
public class DordeTec2MinecraftProxy
{
    public static void deleteTex(int id)
    {
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            Class[] types = { Integer.TYPE };
            Object[] params = { Integer.valueOf(id) };

            // invoke takes null as the receiver because the target is static. The id is boxed for
            // the call while Integer.TYPE selects the int-taking method.
            clazz.getMethod("deleteTex", types).invoke(null, params);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void drawPost()
    {
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // No arguments are passed, so getMethod and invoke need no type or value arrays.
            clazz.getMethod("drawPost").invoke(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void drawPre()
    {
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            clazz.getMethod("drawPre").invoke(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static ArrayList<Entity> getAllEntities()
    {
        // Starts as an empty list, so any failure returns it. The raw cast accepts the target's
        // list as is, and its elements may be null.
        ArrayList ents = new ArrayList();
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            ents = (ArrayList) clazz.getMethod("getAllEntities").invoke(null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return ents;
    }

    public static File getAppDir()
    {
        // Stays null when the lookup fails or when the target throws "Minecraft folder not found".
        File file = null;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            file = (File) clazz.getMethod("getAppDir").invoke(null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return file;
    }

    public static int getHeight()
    {
        int height = 0;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");
            // 0 when the call throws, for example while the game object is still null.
            height = ((Integer) clazz.getMethod("getHeight").invoke(null)).intValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return height;
    }

    public static Object getMenu()
    {
        Object menu = null;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");
            // Null after a failure, which the instanceof tests in isConflictWarning and isGameOver
            // then read as false.
            menu = clazz.getMethod("getMenu").invoke(null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return menu;
    }

    public static int getWidth()
    {
        int width = 0;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");
            width = ((Integer) clazz.getMethod("getWidth").invoke(null)).intValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return width;
    }

    public static void glah()
    {
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            clazz.getMethod("glah").invoke(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean isConflictWarning()
    {
        boolean result = false;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // False both when no matching menu is open and when the call fails, so callers cannot
            // tell the two apart.
            result = ((Boolean) clazz.getMethod("isConflictWarning").invoke(null)).booleanValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isGameOver()
    {
        boolean result = false;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            result = ((Boolean) clazz.getMethod("isGameOver").invoke(null)).booleanValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    public static void ldrawthree(double v1, double v2, double v3, double v4, double v5)
    {
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // Five Double.TYPE entries match the target's five double parameters; Double.class
            // would not find it.
            Class[] types = { Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE };

            Object[] params = { Double.valueOf(v1), Double.valueOf(v2), Double.valueOf(v3), Double.valueOf(v4), Double.valueOf(v5) };

            clazz.getMethod("ldrawthree", types).invoke(null, params);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static boolean playerExists()
    {
        boolean result = false;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // False on any failure, including while mod_DordeTec.game is still null, which makes
            // the target throw.
            result = ((Boolean) clazz.getMethod("playerExists").invoke(null)).booleanValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    public static float radius()
    {
        float radius = 0.0F;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // 0.0F on failure, the same as a real zero value.
            radius = ((Float) clazz.getMethod("radius").invoke(null)).floatValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return radius;
    }

    public static float rotatioPitch()
    {
        float pitch = 0.0F;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // The lookup string must match the target's spelling, rotatioPitch.
            pitch = ((Float) clazz.getMethod("rotatioPitch").invoke(null)).floatValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return pitch;
    }

    public static int tex(BufferedImage image)
    {
        int texture = 0;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");
            Class[] types = { BufferedImage.class };
            Object[] params = { image };
            // 0 after a failure. OpenGL reserves 0, so glGenTextures does not hand it out as a
            // name.
            texture = ((Integer) clazz.getMethod("tex", types).invoke(null, params)).intValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return texture;
    }

    public static void write(String text, int x, int y, int color)
    {
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            Class[] types = { String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE };

            // Each int is boxed by hand, while Integer.TYPE in types still selects the target's
            // int parameters.
            Object[] params = { text, new Integer(x), new Integer(y), new Integer(color) };

            clazz.getMethod("write", types).invoke(null, params);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static int xCoord()
    {
        int xCoord = 0;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            // 0 on failure, which is also a valid coordinate, so playerExists is checked first.
            xCoord = ((Integer) clazz.getMethod("xCoord").invoke(null)).intValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return xCoord;
    }

    public static int yCoord()
    {
        int yCoord = 0;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            yCoord = ((Integer) clazz.getMethod("yCoord").invoke(null)).intValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return yCoord;
    }

    public static int zCoord()
    {
        int zCoord = 0;
        try
        {
            Class clazz = Class.forName("DordeTec2Minecraft");

            zCoord = ((Integer) clazz.getMethod("zCoord").invoke(null)).intValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return zCoord;
    }
}
