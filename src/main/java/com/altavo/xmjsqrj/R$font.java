package com.altavo.xmjsqrj;

/** Flat application resource IDs for font. */
public final class R$font {
  /**
   * The type byte 0x09 with entry 0 gives 0x7f090000, the first font ID.
   */
  public static final int textstyle = 0x7f090000;

  private R$font() {}
}
