package dordetec;

import java.util.ArrayList;

/**
 * The detector: picks the entities that lie within the distance filter of the player.
 */
public class DordeTec
{
    /**
     * The distances, in blocks, that the distance key steps through.
     */
    private final static int[] DISTANCES = { 10, 20, 50, 100 };

    private int distanceFilter = DISTANCES[0];

    public int getDistanceFilter()
    {
        return distanceFilter;
    }

    public void setDistanceFilter(int distanceFilter)
    {
        this.distanceFilter = distanceFilter;
    }

    /**
     * Steps to the next distance of the list. After the last one, or from a distance that is not
     * in the list, it goes back to the first.
     */
    public void nextDistanceFilter()
    {
        int next = 0;
        for (int i = 0; i < DISTANCES.length - 1; i++)
        {
            if (DISTANCES[i] == distanceFilter)
            {
                next = i + 1;
            }
        }
        distanceFilter = DISTANCES[next];
    }

    public ArrayList<Entity> getEntities()
    {
        ArrayList<Entity> entities = new ArrayList<Entity>();
        int x = DordeTec2MinecraftProxy.xCoord();
        int y = DordeTec2MinecraftProxy.yCoord();
        int z = DordeTec2MinecraftProxy.zCoord();

        for (Entity entity : DordeTec2MinecraftProxy.getAllEntities())
        {
            if (entity != null && entity.getDistance(x, y, z) <= distanceFilter)
            {
                entities.add(entity);
            }
        }

        return entities;
    }
}
