import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Stand-in for the game: its player (h), world (f), open screen (n, null when none), font
 * renderer (l) and window size in pixels (d by e).
 */
public class azi
{
    public bmd h;
    public World f = new World();
    public Object n;
    public Font l = new Font();
    public int d = 854;
    public int e = 480;

    /**
     * Stand-in for the game's world: e holds its loaded entities.
     */
    public static class World
    {
        public List<qr> e = new ArrayList<qr>();
    }

    /**
     * Stand-in for the game's font renderer: draws a text as a texture of its Java2D image.
     */
    public static class Font
    {
        private static final java.awt.Font FONT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

        public void a(String text, int x, int y, int color)
        {
            Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
            FontMetrics metrics = g.getFontMetrics(FONT);
            g.dispose();
            int width = Math.max(1, metrics.stringWidth(text));
            int height = metrics.getHeight();
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            g = image.getGraphics();
            g.setFont(FONT);
            g.setColor(new Color(color));
            g.drawString(text, 0, metrics.getAscent());
            g.dispose();
            IntBuffer pixels = BufferUtils.createIntBuffer(width * height);
            pixels.put(image.getRGB(0, 0, width, height, null, 0, width)).flip();

            int id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            bna.a.b();
            bna.a.a(x, y + height, 0, 0, 1);
            bna.a.a(x + width, y + height, 0, 1, 1);
            bna.a.a(x + width, y, 0, 1, 0);
            bna.a.a(x, y, 0, 0, 0);
            bna.a.a();
            GL11.glDeleteTextures(id);
        }
    }
}
