/*
 * A model with no fields; Trending_Apps entries are created as bare instances of it.
 */
package ads;

public class TrendingApp
{


}
