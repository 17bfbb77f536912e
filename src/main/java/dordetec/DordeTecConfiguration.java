/*
 * Reads and writes three files in the config folder. DordeTec.settings holds the two key bindings
 * and is loaded into the runner. DordeTec.current.settings holds the distance filter and the
 * displayed type; writeCurrentConf saves it and loadCurrentConf restores it. ProximityEntities.txt
 * maps mob names to HOSTILE, PASSIVE or NEUTRAL, merged into the shared entityList that
 * DordeTec2Minecraft.buildEntity reads. Each method prints and swallows its own I/O and parse
 * errors.
 */
package dordetec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.lwjgl.input.Keyboard;

/**
 * CONFIG_FOLDER stays null until initConfFolder runs. With a null parent, new File uses the child
 * alone, so "/DordeTec.settings" would resolve from the filesystem root. Call
 * initConfFolder before any load or write.
 */
public class DordeTecConfiguration
{
	public static String CONFIG_FOLDER = null;
	
	private static String DISTANCE_KEY = "DistanceKey";
	private static String ENTITYTYPE_KEY = "EntityTypeKey";
	private static String DISTANCE = "Distance";
	private static String TYPEDISPLAYED = "TypeDisplayed";
	
	public static HashMap<String, String> entityList = new HashMap<String, String>();

    public final static String HOSTILE = "HOSTILE";
    public final static String NEUTRAL = "NEUTRAL";
    public final static String PASSIVE = "PASSIVE";
	
	
	public static File getAppDir(String app)
	{
        return DordeTec2MinecraftProxy.getAppDir();
	}
	
	public static void initConfFolder()
	{
        // A game folder /x/mc gives "/x/mc/config" where the separator is /.
        CONFIG_FOLDER = getAppDir("minecraft") + File.separator + "config";
	}
	
	public static void initDetector(DordeTecRunner runner, DordeTec detector)
	{
		File settingsFile = new File(CONFIG_FOLDER, File.separator + "DordeTec.settings");
		
		try
		{
			// Load configuration if it already exists
			if (settingsFile.exists())
			{
				Properties settings = new Properties();
				BufferedReader in = new BufferedReader(new FileReader(settingsFile));
				settings.load(in);
				in.close();
				
				if (settings.containsKey(DISTANCE_KEY))
				{
					// The stored text is a key name such as F, turned into LWJGL's key index. An
					// unknown name gives Keyboard.KEY_NONE.
					runner.setDistanceKey(Keyboard.getKeyIndex(settings.getProperty(DISTANCE_KEY)));
					settings.remove(DISTANCE_KEY);
				}
				
				if (settings.containsKey(ENTITYTYPE_KEY))
				{
					runner.setEntityTypeKey(Keyboard.getKeyIndex(settings.getProperty(ENTITYTYPE_KEY)));
					settings.remove(ENTITYTYPE_KEY);
				}
				
			}
			// Create the configuration file
			else
			{
				// A new file records F and G but does not pass them to runner here. The runner
				// keeps its own keys until a later call reads the file.
				PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
				out.println(DISTANCE_KEY + "=F");
				out.println(ENTITYTYPE_KEY + "=G");
				out.close();
			}	
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void loadCurrentConf(DordeTec detector)
	{
		File settingsFile = new File(CONFIG_FOLDER, File.separator + "DordeTec.current.settings");
		
		try
		{
			// Load configuration if it already exists
			if (settingsFile.exists())
			{
				Properties settings = new Properties();
				BufferedReader in = new BufferedReader(new FileReader(settingsFile));
				settings.load(in);
				in.close();
				
				// Each value goes through Integer.parseInt. A non-number throws
				// NumberFormatException, caught below, so a distance already applied stays while
				// the type is skipped.
				if (settings.containsKey(DISTANCE))
				{
					detector.setDistanceFilter(Integer.parseInt(settings.getProperty(DISTANCE)));
				}
				
				if (settings.containsKey(TYPEDISPLAYED))
				{
					DordeTecRenderer.getInstance().setEntityTypeDisplayed(Integer.parseInt(settings.getProperty(TYPEDISPLAYED)));
				}
			} 
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Keys are matched exactly, case included, against the names buildEntity looks up. A repeated
	 * put replaces the earlier type.
	 */
	public static void loadDefaultEntities()
	{
		// Default entities
		entityList.put("Enderman","NEUTRAL");
		entityList.put("Pigzombie","NEUTRAL");
		entityList.put("Wolf","NEUTRAL");
		entityList.put("Chicken","PASSIVE");
		entityList.put("Cat","PASSIVE");
		entityList.put("Cow","PASSIVE");
		entityList.put("Mooshroom","PASSIVE");
		entityList.put("Ocelot","PASSIVE");
		entityList.put("Dog","PASSIVE");
        entityList.put("Horse","PASSIVE");
        entityList.put("Pig","PASSIVE");
		entityList.put("Sheep","PASSIVE");
		entityList.put("Squid","PASSIVE");
		entityList.put("Villager","PASSIVE");
		entityList.put("Irongolem","PASSIVE");
		entityList.put("Snowgolem","PASSIVE");
		entityList.put("Bat","PASSIVE");
		entityList.put("Blaze","HOSTILE");
		entityList.put("Cave Spider","HOSTILE");
		entityList.put("Creeper","HOSTILE");
		entityList.put("Ghast","HOSTILE");
		entityList.put("Magma Cube","HOSTILE");
		entityList.put("Silverfish","HOSTILE");
		entityList.put("Skeleton","HOSTILE");
		entityList.put("Slime","HOSTILE");
		entityList.put("Spider","HOSTILE");
        entityList.put("Spider Jockey","HOSTILE");
		entityList.put("Witch","HOSTILE");
		entityList.put("Wither","HOSTILE");
		entityList.put("Wither Skeleton","HOSTILE");
		entityList.put("Zombie","HOSTILE");
		entityList.put("Zombie Villager","HOSTILE");
	}
	
	public static void loadEntities()
	{
		// Load default entities
		loadDefaultEntities();
		
		File settingsFile = new File(CONFIG_FOLDER, File.separator + "ProximityEntities.txt");
		
		try
		{
			// Load configuration if it already exists
			if (settingsFile.exists())
			{
				Properties settings = new Properties();
				BufferedReader in = new BufferedReader(new FileReader(settingsFile));
				settings.load(in);
				in.close();
				
				Iterator<Object> iter = settings.keySet().iterator();
				while (iter.hasNext())
				{
					String mob = (String)iter.next();
					// Values are stored unchecked. A value other than HOSTILE, PASSIVE or NEUTRAL
					// makes buildEntity return null for that name.
					entityList.put(mob, settings.getProperty(mob));
				}
			}
			// Create the configuration file
			else
			{
				PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
				// HashMap iteration order, so the lines are written in no fixed order.
				Iterator<String> iter = entityList.keySet().iterator();
				while (iter.hasNext())
				{
					String mob = iter.next();
					// Properties ends a key at a space, so spaces in names are escaped.
					out.println(mob.replace(" ", "\\ ") +"="+ entityList.get(mob));
				}
				out.close();
			}	
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void writeCurrentConf(DordeTec detector)
	{
		File settingsFile = new File(CONFIG_FOLDER, File.separator + "DordeTec.current.settings");
		
		try
		{
			// FileWriter truncates the file, so each call replaces both stored values.
			PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			out.println(DISTANCE + "=" + detector.getDistanceFilter());
			out.println(TYPEDISPLAYED + "=" + DordeTecRenderer.getInstance().getEntityTypeDisplayed()); 
			out.close();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
