/*
 * Provides the Android resource IDs of this app's layout resources, each 0x7f0d plus a 16-bit
 * entry index, for passing to inflation and content-setting calls. The activity_, dialog_,
 * fragment_ and item_ prefixes group them by name only.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for layout. */
public final class R$layout {
  public static final int activity_aboutinfo = 0x7f0d002d;
  public static final int activity_applist = 0x7f0d002e;
  public static final int activity_bindaccount = 0x7f0d002f;
  public static final int activity_launch = 0x7f0d0030;
  public static final int activity_linelist = 0x7f0d0031;
  public static final int activity_login = 0x7f0d0032;
  public static final int activity_logout = 0x7f0d0033;
  public static final int activity_main = 0x7f0d0034;
  public static final int activity_order = 0x7f0d0035;
  public static final int activity_realaccount = 0x7f0d0036;
  public static final int activity_register = 0x7f0d0037;
  public static final int activity_registered = 0x7f0d0038;
  public static final int activity_web = 0x7f0d0039;
  /**
   * dialog_app_update jumps to 0x7f0d004d from activity_web at 0x7f0d0039, so IDs within one type
   * are ordered but not contiguous.
   */
  public static final int dialog_app_update = 0x7f0d004d;
  public static final int dialog_bind = 0x7f0d004e;
  public static final int dialog_exprie = 0x7f0d004f;
  public static final int dialog_mode = 0x7f0d0050;
  public static final int dialog_privacy = 0x7f0d0051;
  public static final int dialog_switch_line = 0x7f0d0052;
  public static final int dialog_vip = 0x7f0d0053;
  public static final int fragment_buy = 0x7f0d0054;
  public static final int fragment_home = 0x7f0d0055;
  public static final int fragment_mine = 0x7f0d0056;
  public static final int item_line = 0x7f0d0058;
  public static final int item_oder = 0x7f0d0059;
  public static final int item_smart = 0x7f0d005a;
  public static final int item_speedapp = 0x7f0d005b;
  public static final int item_tool = 0x7f0d005c;
  public static final int layout_dialog_load = 0x7f0d005e;
  /**
   * view_title, at 0x7f0d00ba, sorts last and has the highest ID here.
   */
  public static final int view_title = 0x7f0d00ba;

  /**
   * The private constructor prevents instantiation, so the class holds constants only.
   */
  private R$layout() {}
}
