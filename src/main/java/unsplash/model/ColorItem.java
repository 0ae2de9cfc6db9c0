/*
 * A named colour set with its thumbnail; the constructor stores the array reference it is given
 * without copying it.
 */
package unsplash.model;

public class ColorItem {
    public String name;
    public int[] colors;
    public String thumbnail;

    public ColorItem(String thumbnail, int[] colors, String name) {
        this.name = name;
        this.colors = colors;
        this.thumbnail = thumbnail;
    }
}
