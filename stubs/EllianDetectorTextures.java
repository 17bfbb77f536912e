import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's texture helpers: a direct buffer of ints and a new GL texture name.
 */
public class EllianDetectorTextures
{
    public static IntBuffer f(int n)
    {
        return BufferUtils.createIntBuffer(n);
    }

    public static int a()
    {
        return GL11.glGenTextures();
    }
}
