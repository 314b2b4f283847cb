/*
 * Holds the Android view ID constants, each a 0x7f0a-prefixed int with a 16-bit entry index, used
 * to find a specific view within an inflated layout. The field names carry short prefixes such as
 * cl_, et_, iv_, rl_, rv_ and tv_, and the IDs rise with the lexical order of those names. Each
 * field is a compile-time constant, so its value is copied into every class that reads it.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for id. */
public final class R$id {
  /**
   * app_img has the lowest ID listed, 0x7f0a0072, because it sorts first, and every later name in
   * ASCII order gets a larger index.
   */
  public static final int app_img = 0x7f0a0072;
  public static final int cb_login_img = 0x7f0a0092;
  /**
   * cl (0x7f0a00a7) comes directly before cl_code (0x7f0a00a8) because a bare name sorts ahead of
   * any longer name that it prefixes.
   */
  public static final int cl = 0x7f0a00a7;
  public static final int cl_code = 0x7f0a00a8;
  public static final int cl_email = 0x7f0a00a9;
  public static final int cl_login_email = 0x7f0a00aa;
  public static final int cl_login_password = 0x7f0a00ab;
  public static final int cl_password = 0x7f0a00ac;
  public static final int cl_password_sure = 0x7f0a00ad;
  public static final int cl_title_top = 0x7f0a00ae;
  public static final int ctl_main_tab = 0x7f0a00c0;
  public static final int et_code = 0x7f0a00f4;
  public static final int et_email = 0x7f0a00f5;
  public static final int et_login_email = 0x7f0a00f7;
  public static final int et_login_password = 0x7f0a00f8;
  public static final int et_name = 0x7f0a00f9;
  public static final int et_name_code = 0x7f0a00fa;
  public static final int et_password = 0x7f0a00fb;
  public static final int et_password_sure = 0x7f0a00fc;
  public static final int et_phone = 0x7f0a00fd;
  public static final int gif_speed = 0x7f0a0115;
  public static final int ic_psw_show = 0x7f0a0125;
  public static final int iv_app = 0x7f0a0136;
  public static final int iv_bg = 0x7f0a0137;
  public static final int iv_close = 0x7f0a0138;
  public static final int iv_dialog_close = 0x7f0a0139;
  public static final int iv_game = 0x7f0a013a;
  public static final int iv_go_vip = 0x7f0a013b;
  public static final int iv_head = 0x7f0a013c;
  public static final int iv_icon = 0x7f0a013d;
  /**
   * iv_line is 0x7f0a013f while iv_icon before it is 0x7f0a013d, so one index is skipped. An ID
   * therefore cannot be guessed from its neighbour by adding one.
   */
  public static final int iv_line = 0x7f0a013f;
  public static final int iv_logo = 0x7f0a0140;
  public static final int iv_logout = 0x7f0a0141;
  public static final int iv_mode = 0x7f0a0142;
  public static final int iv_more = 0x7f0a0143;
  public static final int iv_open = 0x7f0a0144;
  public static final int iv_sel = 0x7f0a0145;
  public static final int iv_speed = 0x7f0a0146;
  public static final int iv_switch = 0x7f0a0147;
  public static final int iv_title_back = 0x7f0a0149;
  public static final int iv_top = 0x7f0a014a;
  public static final int iv_vip = 0x7f0a014b;
  public static final int iv_whole = 0x7f0a014c;
  public static final int line_img = 0x7f0a0157;
  /**
   * ll_ad, ll_bottom, ll_name and ll_update_progress are 0x15b, 0x15c, 0x15d and 0x15f. The unused
   * 0x15e shows that even adjacent names may not have adjacent IDs.
   */
  public static final int ll_ad = 0x7f0a015b;
  public static final int ll_bottom = 0x7f0a015c;
  public static final int ll_name = 0x7f0a015d;
  public static final int ll_update_progress = 0x7f0a015f;
  public static final int pb_update_progress = 0x7f0a01c7;
  /**
   * rl, at 0x7f0a01e0, precedes all the rl_ entries by the same prefix rule as cl.
   */
  public static final int rl = 0x7f0a01e0;
  public static final int rl_about = 0x7f0a01e1;
  public static final int rl_bind = 0x7f0a01e2;
  public static final int rl_bottom = 0x7f0a01e3;
  public static final int rl_cancellation = 0x7f0a01e4;
  public static final int rl_email = 0x7f0a01e5;
  public static final int rl_feed = 0x7f0a01e6;
  public static final int rl_game = 0x7f0a01e7;
  public static final int rl_info = 0x7f0a01e8;
  public static final int rl_line = 0x7f0a01e9;
  public static final int rl_login = 0x7f0a01ea;
  public static final int rl_name = 0x7f0a01eb;
  public static final int rl_order = 0x7f0a01ec;
  public static final int rl_setting = 0x7f0a01ed;
  public static final int rl_speed = 0x7f0a01ee;
  public static final int rl_user = 0x7f0a01ef;
  public static final int rl_whole = 0x7f0a01f0;
  public static final int rl_work = 0x7f0a01f1;
  public static final int rl_yinsi = 0x7f0a01f2;
  public static final int rv_app = 0x7f0a01f6;
  public static final int rv_line = 0x7f0a01f7;
  public static final int rv_smart_no_speed = 0x7f0a01f8;
  public static final int rv_view = 0x7f0a01f9;
  /**
   * tv_1 (0x7f0a026e) sorts before tv_about_title because the digit 1 comes before any letter in
   * ASCII.
   */
  public static final int tv_1 = 0x7f0a026e;
  public static final int tv_about_title = 0x7f0a026f;
  public static final int tv_app_name = 0x7f0a0270;
  public static final int tv_close = 0x7f0a0272;
  public static final int tv_commit = 0x7f0a0273;
  public static final int tv_content = 0x7f0a0275;
  public static final int tv_copy_email = 0x7f0a0276;
  public static final int tv_dialog_con = 0x7f0a0277;
  public static final int tv_dialog_confirm = 0x7f0a0278;
  public static final int tv_email = 0x7f0a0279;
  public static final int tv_go_bind = 0x7f0a027a;
  public static final int tv_id = 0x7f0a027b;
  public static final int tv_line_name = 0x7f0a027c;
  public static final int tv_login_commit = 0x7f0a027d;
  public static final int tv_login_password = 0x7f0a027e;
  public static final int tv_login_xieyi = 0x7f0a027f;
  public static final int tv_logoff = 0x7f0a0280;
  public static final int tv_msg = 0x7f0a0281;
  public static final int tv_name = 0x7f0a0282;
  public static final int tv_ping = 0x7f0a0284;
  public static final int tv_real = 0x7f0a0286;
  public static final int tv_register = 0x7f0a0287;
  public static final int tv_send = 0x7f0a0289;
  public static final int tv_state = 0x7f0a028a;
  public static final int tv_stop = 0x7f0a028b;
  public static final int tv_time = 0x7f0a028e;
  public static final int tv_title = 0x7f0a028f;
  public static final int tv_title_txt = 0x7f0a0290;
  public static final int tv_top = 0x7f0a0291;
  public static final int tv_update = 0x7f0a0292;
  public static final int tv_update_progress = 0x7f0a0293;
  public static final int tv_vip = 0x7f0a0294;
  public static final int tv_vis = 0x7f0a0295;
  public static final int tv_work = 0x7f0a0296;
  public static final int tv_yinsi = 0x7f0a0297;
  public static final int v_title = 0x7f0a02a2;
  public static final int view_bg = 0x7f0a02a5;
  public static final int view_top = 0x7f0a02a7;
  public static final int vp_mian_content = 0x7f0a02ae;
  /**
   * webView (0x7f0a02b1) precedes web_html_notice (0x7f0a02b2) because uppercase V sorts before
   * the underscore in ASCII.
   */
  public static final int webView = 0x7f0a02b1;
  public static final int web_html_notice = 0x7f0a02b2;
  /**
   * web_view_title, at 0x7f0a02b3, is the highest ID listed for this type.
   */
  public static final int web_view_title = 0x7f0a02b3;

  /**
   * The private constructor keeps the class from being instantiated, so it exists only to group
   * the IDs.
   */
  private R$id() {}
}
