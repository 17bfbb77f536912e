package dordetec;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Draws the detector's entities of the type displayed: a line for each, then the detector image
 * in the lower right corner of the screen. This is a singleton created on the first getInstance
 * call.
 */
public class DordeTecRenderer
{
    /**
     * The type displayed that shows every Entity type.
     */
    public final static int ALL_TYPES = 0;

    /**
     * The side of the detector image, in pixels of the image and in GUI units on the screen.
     */
    private final static int SIZE = 64;

    private static DordeTecRenderer renderer = null;

    public static DordeTecRenderer getInstance()
    {
        if (renderer == null)
        {
            renderer = new DordeTecRenderer();
        }
        return renderer;
    }

    private int entityTypeDisplayed = ALL_TYPES;

    private DordeTecRenderer()
    {
    }

    public int getEntityTypeDisplayed()
    {
        return entityTypeDisplayed;
    }

    public void setEntityTypeDisplayed(int entityTypeDisplayed)
    {
        this.entityTypeDisplayed = entityTypeDisplayed;
    }

    /**
     * Steps from ALL_TYPES through each Entity type, and back to ALL_TYPES after the last.
     */
    public void nextEntityTypeDisplayed()
    {
        entityTypeDisplayed = entityTypeDisplayed >= Entity.MOB_NOTDEFINED ? ALL_TYPES : entityTypeDisplayed + 1;
    }

    /**
     * The image's centre is the player and its edge the distance filter. Forward, along the
     * player's heading, is up: a heading of 0 looks towards +z, 90 towards -x.
     */
    public void render(DordeTec detector)
    {
        int x = DordeTec2MinecraftProxy.xCoord();
        int y = DordeTec2MinecraftProxy.yCoord();
        int z = DordeTec2MinecraftProxy.zCoord();
        double heading = Math.toRadians(DordeTec2MinecraftProxy.radius());
        double scale = SIZE / 2.0 / detector.getDistanceFilter();

        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0, 0, 0, 128));
        g.fillOval(0, 0, SIZE, SIZE);
        g.setColor(Color.WHITE);
        g.fillRect(SIZE / 2 - 1, SIZE / 2 - 1, 2, 2);

        int line = 0;
        for (Entity entity : detector.getEntities())
        {
            if (entityTypeDisplayed != ALL_TYPES && entity.getType() != entityTypeDisplayed)
            {
                continue;
            }
            int color = getColor(entity.getType());
            DordeTec2MinecraftProxy.write(entity.getName() + " " + Math.round(entity.getDistance(x, y, z)), 2, 2 + 10 * line++, color);

            int dx = entity.getX() - x;
            int dz = entity.getZ() - z;
            double forward = dz * Math.cos(heading) - dx * Math.sin(heading);
            double right = -dx * Math.cos(heading) - dz * Math.sin(heading);
            g.setColor(new Color(color));
            g.fillRect((int) Math.round(SIZE / 2 + right * scale) - 1, (int) Math.round(SIZE / 2 - forward * scale) - 1, 3, 3);
        }
        g.dispose();

        int id = DordeTec2MinecraftProxy.tex(image);
        int left = DordeTec2MinecraftProxy.getWidth() - SIZE - 2;
        int top = DordeTec2MinecraftProxy.getHeight() - SIZE - 2;
        DordeTec2MinecraftProxy.glah();
        DordeTec2MinecraftProxy.drawPre();
        DordeTec2MinecraftProxy.ldrawthree(left, top + SIZE, 0, 0, 1);
        DordeTec2MinecraftProxy.ldrawthree(left + SIZE, top + SIZE, 0, 1, 1);
        DordeTec2MinecraftProxy.ldrawthree(left + SIZE, top, 0, 1, 0);
        DordeTec2MinecraftProxy.ldrawthree(left, top, 0, 0, 0);
        DordeTec2MinecraftProxy.drawPost();
        DordeTec2MinecraftProxy.deleteTex(id);
    }

    private static int getColor(int type)
    {
        switch (type)
        {
            case Entity.PLAYER:
                return 0xFFFFFF;
            case Entity.MOB_HOSTILE:
                return 0xFF5555;
            case Entity.MOB_PASSIVE:
                return 0x55FF55;
            case Entity.MOB_NEUTRAL:
                return 0xFFFF55;
            default:
                return 0xAAAAAA;
        }
    }
}
