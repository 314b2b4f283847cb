package com.altavo.xmjsqrj;

/** Flat application resource IDs for anim. */
public final class R$anim {
  /**
   * The ID packs package 0x7f, type 0x01 and entry 0x000c (12); the anim type byte is 0x01.
   */
  public static final int activity_back = 0x7f01000c;
  public static final int activity_ext = 0x7f01000d;
  public static final int forenter = 0x7f01001e;
  public static final int forwxit = 0x7f01001f;

  private R$anim() {}
}
