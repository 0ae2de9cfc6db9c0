/*
 * Holds the show_rate setting parsed from the config's Flags section.
 */
package ads;

public class AdsFlags
{
    public RatePrompt showRate;
}
