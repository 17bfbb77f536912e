/*
 * Uploads BufferedImages as OpenGL 2D textures for the detector and deletes them again. One lazily
 * created instance keeps a direct int buffer reused by each upload, the id last bound through
 * bindTexture, and imageMap. tex generates an id and calls uploadTexture, which binds it, sets
 * filtering and wrapping, copies the pixels (recoloured by toGrayscale when enabled) into the
 * buffer and hands them to glTexImage2D. GL calls need the game's GL context current on the
 * calling thread.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class DordeTecRenderer
{
	private static DordeTecRenderer renderer = null;
	
	/**
	 * The constructor is private, so this is the only way to get the instance; it is created on
	 * the first call.
	 */
	public static DordeTecRenderer getInstance()
	{
		if (renderer == null)
			renderer = new DordeTecRenderer();
		return renderer;
	}
	
    private IntBuffer buffer;
    private Map textures;
    private bac gamesettings;
    private BufferedImage missingImage;
    private oq imageMap = new oq();
    private int boundTexture;
    
    private DordeTecRenderer()
    {
        // 0x400000 ints hold 4,194,304 pixels, for example 2048×2048. A larger image makes
        // buffer.put throw BufferOverflowException.
        buffer = BufferUtils.createIntBuffer(0x400000);
        textures = new HashMap();
        missingImage = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics g = missingImage.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.BLACK);
        // The lines alternate "missing" and "texture", each advancing by the font size, with 5
        // extra after each pair. With a 12-point font the baselines are 10, 22, 39 and 51, then y
        // reaches 68 and the loop stops.
        int y = 10;
        int i = 0;
        while(y < 64)
        {
            String text = i++ % 2 != 0 ? "texture" : "missing";
            g.drawString(text, 1, y);
            y += g.getFont().getSize();
            if(i % 2 == 0)
                y += 5;
        }

        g.dispose();
    }

    public void deleteTex(int id)
    {
        imageMap.d(id);
        GL11.glDeleteTextures(id);
        if(id == boundTexture)
            boundTexture = 0;
    }

    public void disp(int id)
    {
    }

    public boolean hasTexture(String name)
    {
        return textures.containsKey(name);
    }

    /**
     * The id is registered in imageMap only after the upload. deleteTex removes it from imageMap
     * before deleting the GL texture, and forgets it as the bound texture.
     */
    public int tex(BufferedImage image)
    {
        int id = GL11.glGenTextures();
        uploadTexture(image, id);
        imageMap.a(id, image);
        return id;
    }

    public void uploadTexture(BufferedImage image, int id)
    {
        uploadTexture(image, id, false, false);
    }

    public void uploadTexture(BufferedImage image, int id, boolean linear, boolean clamp)
    {
        bindTexture(id);
        // Nearest filtering is set first and replaced only when linear is true.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        if(linear)
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        }
        if(clamp)
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        } else
        {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int pixels[] = new int[width * height];
        // getRGB fills pixels row by row with packed ARGB ints, using width as the scanline
        // stride.
        image.getRGB(0, 0, width, height, pixels, 0, width);
        // Recolouring applies only when gamesettings is non-null and its g flag is set.
        if(gamesettings != null && gamesettings.g)
            pixels = toGrayscale(pixels);
        // After put the position sits at the end of the data. Resetting position to 0 and limit to
        // pixels.length, like flip, makes GL read exactly this image from the start.
        buffer.clear();
        buffer.put(pixels);
        buffer.position(0).limit(pixels.length);
        // BGRA with UNSIGNED_INT_8_8_8_8_REV reads each packed int with alpha in the high byte,
        // then red, green and blue. This matches getRGB's layout, so no byte swapping is needed.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }

    /**
     * Red receives a 30/59/11 weighted grey, green mixes 30% red with 70% green, and blue mixes
     * 30% red with 70% blue; alpha is kept. Each set of weights sums to 100, so values stay within
     * 0 to 255. Pure green becomes red 150, green 178, blue 0, and pure red becomes 76, 76, 76.
     */
    private int[] toGrayscale(int pixels[])
    {
        int result[] = new int[pixels.length];
        for(int i = 0; i < pixels.length; i++)
        {
            // The mask after the shift drops the sign bits that >> copies down from the top.
            int alpha = pixels[i] >> 24 & 0xff;
            int red = pixels[i] >> 16 & 0xff;
            int green = pixels[i] >> 8 & 0xff;
            int blue = pixels[i] & 0xff;
            int gray = (red * 30 + green * 59 + blue * 11) / 100;
            int tintGreen = (red * 30 + green * 70) / 100;
            int tintBlue = (red * 30 + blue * 70) / 100;
            result[i] = alpha << 24 | gray << 16 | tintGreen << 8 | tintBlue;
        }

        return result;
    }

    private void bindTexture(int id)
    {
        // Redundant binds are skipped by remembering the last id. boundTexture starts at 0, so a
        // first bind of 0 is skipped, and binds made elsewhere are not seen. A deleted id is
        // forgotten, so a new texture that reuses it is bound.
        if(id != boundTexture)
        {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            boundTexture = id;
        }
    }
}
