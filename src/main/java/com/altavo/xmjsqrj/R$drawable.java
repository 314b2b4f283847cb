/*
 * Lists the Android resource IDs for this app's drawable resources, each packed as the 0x7f
 * package byte, the 0x08 type byte and a 16-bit entry index. Most of the constants form a numbered
 * loop_ series from loop_1 to loop_100, alongside a few single drawables, and code refers to each
 * entry by its constant rather than by computing an ID. All fields are compile-time constants, so
 * their values are inlined into any class that reads them.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for drawable. */
public final class R$drawable {
  /**
   * animation_gif sorts first and so has the lowest ID here, 0x7f080056. The next listed ID,
   * dialog_probg, is 0x7f080066, so the indices are not contiguous.
   */
  public static final int animation_gif = 0x7f080056;
  public static final int dialog_probg = 0x7f080066;
  public static final int dialog_promax = 0x7f080067;
  /**
   * The loop_ IDs run in lexical name order, so the number in a name does not give its position.
   * loop_1 is 0x7f08007d, loop_10 is 0x7f08007e and loop_100 is 0x7f08007f, while loop_2 lands at
   * 0x7f080089, twelve entries after loop_1.
   */
  public static final int loop_1 = 0x7f08007d;
  public static final int loop_10 = 0x7f08007e;
  public static final int loop_100 = 0x7f08007f;
  public static final int loop_11 = 0x7f080080;
  public static final int loop_12 = 0x7f080081;
  public static final int loop_13 = 0x7f080082;
  public static final int loop_14 = 0x7f080083;
  public static final int loop_15 = 0x7f080084;
  public static final int loop_16 = 0x7f080085;
  public static final int loop_17 = 0x7f080086;
  public static final int loop_18 = 0x7f080087;
  public static final int loop_19 = 0x7f080088;
  /**
   * To walk loop_1 to loop_100 in numeric order, a caller needs an explicit table of these
   * constants. Adding 1 to loop_1, for example, yields loop_10 rather than loop_2.
   */
  public static final int loop_2 = 0x7f080089;
  public static final int loop_20 = 0x7f08008a;
  public static final int loop_21 = 0x7f08008b;
  public static final int loop_22 = 0x7f08008c;
  public static final int loop_23 = 0x7f08008d;
  public static final int loop_24 = 0x7f08008e;
  public static final int loop_25 = 0x7f08008f;
  public static final int loop_26 = 0x7f080090;
  public static final int loop_27 = 0x7f080091;
  public static final int loop_28 = 0x7f080092;
  public static final int loop_29 = 0x7f080093;
  public static final int loop_3 = 0x7f080094;
  public static final int loop_30 = 0x7f080095;
  public static final int loop_31 = 0x7f080096;
  public static final int loop_32 = 0x7f080097;
  public static final int loop_33 = 0x7f080098;
  public static final int loop_34 = 0x7f080099;
  public static final int loop_35 = 0x7f08009a;
  public static final int loop_36 = 0x7f08009b;
  public static final int loop_37 = 0x7f08009c;
  public static final int loop_38 = 0x7f08009d;
  public static final int loop_39 = 0x7f08009e;
  public static final int loop_4 = 0x7f08009f;
  public static final int loop_40 = 0x7f0800a0;
  public static final int loop_41 = 0x7f0800a1;
  public static final int loop_42 = 0x7f0800a2;
  public static final int loop_43 = 0x7f0800a3;
  public static final int loop_44 = 0x7f0800a4;
  public static final int loop_45 = 0x7f0800a5;
  public static final int loop_46 = 0x7f0800a6;
  public static final int loop_47 = 0x7f0800a7;
  public static final int loop_48 = 0x7f0800a8;
  public static final int loop_49 = 0x7f0800a9;
  public static final int loop_5 = 0x7f0800aa;
  public static final int loop_50 = 0x7f0800ab;
  public static final int loop_51 = 0x7f0800ac;
  public static final int loop_52 = 0x7f0800ad;
  public static final int loop_53 = 0x7f0800ae;
  public static final int loop_54 = 0x7f0800af;
  public static final int loop_55 = 0x7f0800b0;
  public static final int loop_56 = 0x7f0800b1;
  public static final int loop_57 = 0x7f0800b2;
  public static final int loop_58 = 0x7f0800b3;
  public static final int loop_59 = 0x7f0800b4;
  public static final int loop_6 = 0x7f0800b5;
  public static final int loop_60 = 0x7f0800b6;
  public static final int loop_61 = 0x7f0800b7;
  public static final int loop_62 = 0x7f0800b8;
  public static final int loop_63 = 0x7f0800b9;
  public static final int loop_64 = 0x7f0800ba;
  public static final int loop_65 = 0x7f0800bb;
  public static final int loop_66 = 0x7f0800bc;
  public static final int loop_67 = 0x7f0800bd;
  public static final int loop_68 = 0x7f0800be;
  public static final int loop_69 = 0x7f0800bf;
  public static final int loop_7 = 0x7f0800c0;
  public static final int loop_70 = 0x7f0800c1;
  public static final int loop_71 = 0x7f0800c2;
  public static final int loop_72 = 0x7f0800c3;
  public static final int loop_73 = 0x7f0800c4;
  public static final int loop_74 = 0x7f0800c5;
  public static final int loop_75 = 0x7f0800c6;
  public static final int loop_76 = 0x7f0800c7;
  public static final int loop_77 = 0x7f0800c8;
  public static final int loop_78 = 0x7f0800c9;
  public static final int loop_79 = 0x7f0800ca;
  public static final int loop_8 = 0x7f0800cb;
  public static final int loop_80 = 0x7f0800cc;
  public static final int loop_81 = 0x7f0800cd;
  public static final int loop_82 = 0x7f0800ce;
  public static final int loop_83 = 0x7f0800cf;
  public static final int loop_84 = 0x7f0800d0;
  public static final int loop_85 = 0x7f0800d1;
  public static final int loop_86 = 0x7f0800d2;
  public static final int loop_87 = 0x7f0800d3;
  public static final int loop_88 = 0x7f0800d4;
  public static final int loop_89 = 0x7f0800d5;
  public static final int loop_9 = 0x7f0800d6;
  public static final int loop_90 = 0x7f0800d7;
  public static final int loop_91 = 0x7f0800d8;
  public static final int loop_92 = 0x7f0800d9;
  public static final int loop_93 = 0x7f0800da;
  public static final int loop_94 = 0x7f0800db;
  public static final int loop_95 = 0x7f0800dc;
  public static final int loop_96 = 0x7f0800dd;
  public static final int loop_97 = 0x7f0800de;
  public static final int loop_98 = 0x7f0800df;
  /**
   * loop_99, at 0x7f0800e0, is the last of the series because 99 sorts after every other suffix,
   * while loop_100 is not last despite its number.
   */
  public static final int loop_99 = 0x7f0800e0;
  /**
   * shape_bg, at 0x7f08010a, is 42 indices above loop_99, again showing that the indices are not
   * dense.
   */
  public static final int shape_bg = 0x7f08010a;
  public static final int view_cb_bg = 0x7f080110;
  public static final int view_progress_bg = 0x7f080111;

  /**
   * The private constructor means the class is never instantiated and only groups the IDs.
   */
  private R$drawable() {}
}
