import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's tessellator: a batch of textured quads in GL11 immediate mode.
 */
public class bna
{
    public static final bna a = new bna();

    public void b()
    {
        GL11.glBegin(GL11.GL_QUADS);
    }

    public void a(double x, double y, double z, double u, double v)
    {
        GL11.glTexCoord2d(u, v);
        GL11.glVertex3d(x, y, z);
    }

    public void a()
    {
        GL11.glEnd();
    }
}
