/*
 * Maps this app's style names to Android resource IDs of type 0x11 under the 0x7f package.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for style. */
public final class R$style {
  public static final int ActivityAnimFade = 0x7f110000;
  public static final int BaseDialog = 0x7f11010f;
  public static final int ProgressBarStyle = 0x7f110135;
  public static final int Theme_KT = 0x7f11024d;

  private R$style() {}
}
