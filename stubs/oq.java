import java.util.HashMap;

/**
 * Stand-in for the game's map from int keys.
 */
public class oq
{
    private final HashMap<Integer, Object> map = new HashMap<Integer, Object>();

    public void a(int key, Object value)
    {
        map.put(key, value);
    }

    public Object d(int key)
    {
        return map.remove(key);
    }
}
