/**
 * Stand-in for the game's player class: a named entity with a heading (i) and a pitch (bL), in
 * degrees.
 */
public class bmd extends qr
{
    public String aA;
    public float i;
    public float bL;

    public bmd(String name, double x, double y, double z)
    {
        super("Player", x, y, z);
        this.aA = name;
    }

    public String b_()
    {
        return aA;
    }
}
