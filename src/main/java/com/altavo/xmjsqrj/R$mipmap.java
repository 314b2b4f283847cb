/*
 * Lists the Android resource IDs for this app's mipmap images, each packed as 0x7f, the 0x0e type
 * byte and an entry index. Names such as home_sel and home_unsel pair up by name, but their IDs
 * are simply consecutive in sorted order and are not linked by any rule the code enforces.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for mipmap. */
public final class R$mipmap {
  public static final int about = 0x7f0e0000;
  public static final int agrement_sel = 0x7f0e0001;
  public static final int agrement_unsel = 0x7f0e0002;
  /**
   * close_round is 0x7f0e0004, right after agrement_unsel at 0x7f0e0002, so index 0x03 is unused
   * among these constants.
   */
  public static final int close_round = 0x7f0e0004;
  public static final int copy = 0x7f0e0005;
  public static final int dialog_open = 0x7f0e0006;
  public static final int dialog_title = 0x7f0e0007;
  public static final int dialog_vip = 0x7f0e0008;
  public static final int feedback = 0x7f0e0009;
  public static final int four = 0x7f0e000a;
  public static final int go_open = 0x7f0e000b;
  public static final int govip = 0x7f0e000c;
  public static final int home_app = 0x7f0e000d;
  public static final int home_sel = 0x7f0e000e;
  public static final int home_unsel = 0x7f0e000f;
  public static final int home_user = 0x7f0e0010;
  public static final int home_yinsi = 0x7f0e0011;
  public static final int homeline = 0x7f0e0012;
  public static final int left = 0x7f0e0013;
  public static final int line_sel = 0x7f0e0014;
  public static final int line_unsel = 0x7f0e0015;
  public static final int linebg = 0x7f0e0016;
  public static final int loginbg = 0x7f0e0017;
  public static final int logo = 0x7f0e0018;
  /**
   * logo2 (0x7f0e0019) follows logo (0x7f0e0018) because a shorter name sorts before a name it
   * prefixes.
   */
  public static final int logo2 = 0x7f0e0019;
  public static final int main = 0x7f0e001a;
  public static final int mine_sel = 0x7f0e001b;
  public static final int mine_unsel = 0x7f0e001c;
  public static final int minetop = 0x7f0e001d;
  /**
   * mode_all_copy comes right after mode_all and before mode_game, again from lexical order,
   * taking indices 0x1e, 0x1f and 0x20.
   */
  public static final int mode_all = 0x7f0e001e;
  public static final int mode_all_copy = 0x7f0e001f;
  public static final int mode_game = 0x7f0e0020;
  public static final int mode_game_copy = 0x7f0e0021;
  public static final int more = 0x7f0e0022;
  public static final int one = 0x7f0e0023;
  public static final int order = 0x7f0e0024;
  public static final int right = 0x7f0e0025;
  public static final int setting = 0x7f0e0026;
  public static final int shiming = 0x7f0e0027;
  public static final int speed = 0x7f0e0028;
  public static final int start_logo = 0x7f0e0029;
  public static final int start_logo2 = 0x7f0e002a;
  public static final int switch_off = 0x7f0e002b;
  public static final int switch_open = 0x7f0e002c;
  public static final int tab_bg = 0x7f0e002d;
  public static final int three = 0x7f0e002e;
  public static final int title_back = 0x7f0e002f;
  public static final int two = 0x7f0e0030;
  public static final int vip = 0x7f0e0031;
  public static final int vip_sel = 0x7f0e0032;
  /**
   * vip_unsel, at 0x7f0e0033, is the last and highest ID listed.
   */
  public static final int vip_unsel = 0x7f0e0033;

  /**
   * The private constructor means the class only groups constants.
   */
  private R$mipmap() {}
}
