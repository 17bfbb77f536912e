/*
 * Receives the game's tick callback. It owns a DordeTecRunner and, on the first tick, stores the
 * game object in the static game field that DordeTec2Minecraft reads.
 */
import dordetec.DordeTecRunner;

public final class mod_DordeTec
{
    private DordeTecRunner runner = null;
    public static azi game = null;

    public mod_DordeTec()
    {
        try
        {
            this.runner = new DordeTecRunner();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean onTickInGame(azi minecraft)
    {
        // The first tick stores the game object and calls load, which builds the runner only if
        // the constructor failed. Each tick is then passed on to the runner.
        if (game == null)
        {
            game = minecraft;
            load();
        }
        this.runner.OnTickInGame();
        return true;
    }

    public String getVersion()
    {
        return "V3.0 [1.7.4]";
    }

    public void load()
    {
        try
        {
            if (this.runner == null)
            {
                this.runner = new DordeTecRunner();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
