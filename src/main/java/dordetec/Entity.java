package dordetec;

/**
 * An entity that the detector can show. The constructor takes the coordinates as x, z, y, the
 * order in which DordeTec2Minecraft.buildEntity passes them.
 */
public class Entity
{
    public final static int PLAYER = 1;
    public final static int MOB_HOSTILE = 2;
    public final static int MOB_PASSIVE = 3;
    public final static int MOB_NEUTRAL = 4;
    public final static int MOB_NOTDEFINED = 5;

    private String name;
    private int x;
    private int y;
    private int z;
    private int type;

    public Entity(String name, int x, int z, int y, int type)
    {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public int getX()
    {
        return x;
    }

    public int getZ()
    {
        return z;
    }

    public int getType()
    {
        return type;
    }

    /**
     * The distance in blocks from this entity to the point x, y, z.
     */
    public double getDistance(int x, int y, int z)
    {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
