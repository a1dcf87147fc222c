/*
 * Gives each of 38 names a fixed int id as public static final constants, so callers can pass an
 * int where a name is meant. The ids run without gaps from 0 to 37 and follow the names in
 * character-code order, which puts the underscore-led _all first.
 */
package kr.co.valratec;

public class BR {
  /**
   * An underscore sorts before every lowercase letter in character-code order, which is why _all
   * holds 0, below every named entry.
   */
  public static final int _all = 0;

  public static final int addressType = 1;

  public static final int banner = 2;

  public static final int brandItem = 3;

  public static final int extraInfo = 4;

  public static final int filterType = 5;

  public static final int gradeItem = 6;

  public static final int image = 7;

  public static final int isSubCtaEnabled = 8;

  public static final int item = 9;

  public static final int label = 10;

  public static final int loading = 11;

  public static final int mainCta = 12;

  public static final int message = 13;

  public static final int modelItem = 14;

  public static final int onePickProduct = 15;

  public static final int price = 16;

  public static final int product = 17;

  public static final int productInfo = 18;

  public static final int progress = 19;

  public static final int purchaseInfo = 20;

  public static final int referenceTime = 21;

  public static final int rentalEnabled = 22;

  public static final int review = 23;

  public static final int scoreValue = 24;

  public static final int selected = 25;

  public static final int shopInfo = 26;

  public static final int subCta = 27;

  public static final int subModelItem = 28;

  public static final int timeItem = 29;

  public static final int timeLabel = 30;

  public static final int timestamp = 31;

  public static final int tireSize = 32;

  public static final int tireSpec = 33;

  public static final int title = 34;

  public static final int viewModel = 35;

  /**
   * vm and viewModel are separate names with separate ids (36 and 35), so a lookup under one never
   * reaches the other.
   */
  public static final int vm = 36;

  public static final int yearText = 37;
}
