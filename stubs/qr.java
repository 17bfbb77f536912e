/**
 * Stand-in for the game's entity class: its position and, read by qx, the name of its kind.
 */
public class qr
{
    public double p;
    public double q;
    public double r;
    String kind;

    public qr(String kind, double x, double y, double z)
    {
        this.kind = kind;
        this.p = x;
        this.q = y;
        this.r = z;
    }
}
