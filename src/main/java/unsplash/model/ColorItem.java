package unsplash.model;

public class ColorItem {
    public String name;
    public int[] colors;
    public String label;

    /**
     * Keeps the caller's colors array itself, so later changes to that array show here.
     */
    public ColorItem(String name, int[] colors, String label) {
        this.name = name;
        this.colors = colors;
        this.label = label;
    }
}
