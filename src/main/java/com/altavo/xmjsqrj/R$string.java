package com.altavo.xmjsqrj;

/** Flat application resource IDs for string. */
public final class R$string {
  /**
   * Strings use the type byte 0x10, so agree is entry 0x3b of that type.
   */
  public static final int agree = 0x7f10003b;
  public static final int app_name = 0x7f100042;

  private R$string() {}
}
