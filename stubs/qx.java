/**
 * Stand-in for the game's entity list: gives the name of an entity's kind.
 */
public class qx
{
    public static String b(qr entity)
    {
        return entity.kind;
    }
}
