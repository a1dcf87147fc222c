/*
 * Each array lists attribute resource IDs for one custom layout style, and a value's position in
 * its array is the index used to read that attribute. buttonLayout and textButtonLayout hold the
 * same two IDs.
 */
package kr.co.valratec;

public abstract class R$styleable {
  public static final int[] boxCornersLayout = { 2130968640, 2130969828 };
  public static final int[] boxLayout = { 16842901, 16843087, 16843518, 2130968906, 2130969876 };
  public static final int[] circleBoxLayout = { 2130969472, 2130969707 };
  public static final int[] radioBoxLayout = { 2130968987, 2130969597, 2130969621, 2130969666, 2130969711, 2130969994, 2130970035 };
  public static final int[] buttonLayout = { 16843087, 2130970016 };
  public static final int[] ovalLayout = { 2130969472 };
  public static final int[] textButtonLayout = { 16843087, 2130970016 };
  public static final int[] inputLayout = { 16843296 };
  public static final int[] valueSelectorLayout = { 2130968640, 2130969668, 2130969669 };
  public static final int[] btSquareLayout = { 2130969790 };
}
