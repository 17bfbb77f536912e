/**
 * Stand-in for the game's conflict warning screen.
 */
public class yv
{
}
