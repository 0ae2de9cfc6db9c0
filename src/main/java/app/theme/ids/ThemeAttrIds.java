package app.theme.ids;

/**
 * Contains the attribute IDs used by the theme.
 */
public final class ThemeAttrIds {

  /**
   * Literal ids rather than R constants, so regenerating resources does not update them.
   */
  public static final int[] BORDER_IDS = {2130903459, 2130903460};
}
