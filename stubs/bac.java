/**
 * Stand-in for the game's settings: g asks for textures in grayscale.
 */
public class bac
{
    public boolean g;
}
