/**
 * Stand-in for the game's scaled resolution: the window's size in GUI units, scaled up by the
 * largest whole factor that keeps at least 320 by 240 of them.
 */
public class bat
{
    private final int width;
    private final int height;

    public bat(azi game, int width, int height)
    {
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240)
        {
            scale++;
        }
        this.width = width / scale;
        this.height = height / scale;
    }

    public int a()
    {
        return width;
    }

    public int b()
    {
        return height;
    }
}
