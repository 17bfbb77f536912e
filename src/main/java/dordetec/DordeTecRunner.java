package dordetec;

import java.io.File;

import org.lwjgl.input.Keyboard;

/**
 * Sets the mod up and runs it on each game tick. The distance key and the type key are F and G
 * until DordeTec.settings names others.
 */
public class DordeTecRunner
{
    private DordeTec detector;
    private int distanceKey = Keyboard.KEY_F;
    private int entityTypeKey = Keyboard.KEY_G;
    private boolean distanceKeyDown = false;
    private boolean entityTypeKeyDown = false;

    public DordeTecRunner() throws Exception
    {
        DordeTecConfiguration.initConfFolder();
        new File(DordeTecConfiguration.CONFIG_FOLDER).mkdir();
        DordeTecConfiguration.loadEntities();
        detector = new DordeTec();
        DordeTecConfiguration.initDetector(this, detector);
        DordeTecConfiguration.loadCurrentConf(detector);
    }

    public void setDistanceKey(int distanceKey)
    {
        this.distanceKey = distanceKey;
    }

    public void setEntityTypeKey(int entityTypeKey)
    {
        this.entityTypeKey = entityTypeKey;
    }

    /**
     * Keys are read only while no screen is open, and each press steps its setting once, however
     * many ticks it is held. Both settings are then saved for the next start.
     */
    public void OnTickInGame()
    {
        if (!DordeTec2MinecraftProxy.playerExists() || DordeTec2MinecraftProxy.isGameOver() || DordeTec2MinecraftProxy.isConflictWarning())
        {
            return;
        }

        if (DordeTec2MinecraftProxy.getMenu() == null)
        {
            boolean distanceDown = Keyboard.isKeyDown(distanceKey);
            boolean entityTypeDown = Keyboard.isKeyDown(entityTypeKey);

            if (distanceDown && !distanceKeyDown)
            {
                detector.nextDistanceFilter();
                DordeTecConfiguration.writeCurrentConf(detector);
            }
            if (entityTypeDown && !entityTypeKeyDown)
            {
                DordeTecRenderer.getInstance().nextEntityTypeDisplayed();
                DordeTecConfiguration.writeCurrentConf(detector);
            }

            distanceKeyDown = distanceDown;
            entityTypeKeyDown = entityTypeDown;
        }

        DordeTecRenderer.getInstance().render(detector);
    }
}
