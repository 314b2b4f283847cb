/*
 * Holds the integer IDs that the Android resource system assigns to this app's color resources.
 * Each value packs the 0x7f application package byte, the 0x06 type byte and an entry index in the
 * low 16 bits.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for color. */
public final class R$color {
  public static final int black = 0x7f06002a;
  public static final int color_00e094 = 0x7f060038;
  public static final int color_161c2b = 0x7f060039;
  public static final int color_2A2544 = 0x7f06003a;
  public static final int color_2A2A2A = 0x7f06003b;
  public static final int color_2E394D = 0x7f06003c;
  public static final int color_3498ff = 0x7f06003d;
  public static final int color_393363 = 0x7f06003e;
  public static final int color_3d3d3d = 0x7f06003f;
  public static final int color_44D790 = 0x7f060040;
  public static final int color_4B566B = 0x7f060041;
  public static final int color_66ffffff = 0x7f060042;
  /**
   * color_E7F4FC (0x7f060043) and color_e7f4fc (0x7f060047) are separate constants because
   * resource names are case-sensitive. Entries are numbered in ASCII order, so digits come first,
   * then uppercase, then lowercase.
   */
  public static final int color_E7F4FC = 0x7f060043;
  public static final int color_F8DDAD = 0x7f060044;
  public static final int color_F9E5BE = 0x7f060045;
  public static final int color_b0b0b0 = 0x7f060046;
  public static final int color_e7f4fc = 0x7f060047;
  public static final int lucency = 0x7f06007b;
  public static final int purple_500 = 0x7f060262;
  public static final int purple_700 = 0x7f060263;
  public static final int teal_200 = 0x7f060274;
  public static final int teal_700 = 0x7f060275;
  public static final int white = 0x7f06027b;

  private R$color() {}
}
