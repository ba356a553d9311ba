/*
 * Holds one attribute id array, starting with three platform attributes. As with any styleable
 * array, values read through it are indexed by position in this array.
 */
package app.theme;

public final class ThemeAttributes {
  // Styleable attribute ids
  public static final int[] attributeIds = {
      android.R.attr.orientation,
      android.R.attr.clipToPadding,
      android.R.attr.descendantFocusability,
      2130968998,
      2130968999,
      2130969000,
      2130969001,
      2130969002,
      2130969145,
      2130969442,
      2130969487,
      2130969502
  };
}
