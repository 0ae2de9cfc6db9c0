/*
 * Holds the integer value from the config's show_rate flag.
 */
package ads;

public class RatePrompt
{

    public int value;
}
