/*
 * Maps this app's dimension resource names to their Android resource IDs, each 0x7f07 followed by
 * a 16-bit entry index. Callers pass these ints to resource lookups rather than using the numbers
 * directly. Each one is a compile-time constant, so any class that reads it inlines the value and
 * must be recompiled if the value changes.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for dimen. */
public final class R$dimen {
  /**
   * Entry indices follow the lexical order of the names, not their numeric suffix. dp_dimens_0 is
   * 0x99 and dp_dimens_1 is 0x9a, then dp_dimens_10 at 0x9b and dp_dimens_100 at 0x9c both come
   * before dp_dimens_11 at 0x9d.
   */
  public static final int dp_dimens_0 = 0x7f070099;
  public static final int dp_dimens_1 = 0x7f07009a;
  public static final int dp_dimens_10 = 0x7f07009b;
  public static final int dp_dimens_100 = 0x7f07009c;
  public static final int dp_dimens_11 = 0x7f07009d;
  public static final int dp_dimens_110 = 0x7f07009e;
  public static final int dp_dimens_12 = 0x7f07009f;
  public static final int dp_dimens_120 = 0x7f0700a0;
  public static final int dp_dimens_13 = 0x7f0700a1;
  public static final int dp_dimens_14 = 0x7f0700a2;
  public static final int dp_dimens_15 = 0x7f0700a3;
  public static final int dp_dimens_16 = 0x7f0700a4;
  public static final int dp_dimens_17 = 0x7f0700a5;
  public static final int dp_dimens_18 = 0x7f0700a6;
  public static final int dp_dimens_19 = 0x7f0700a7;
  /**
   * dp_dimens_2 sits at 0xa8, fourteen entries after dp_dimens_1, because every name that starts
   * with dp_dimens_1 sorts before it.
   */
  public static final int dp_dimens_2 = 0x7f0700a8;
  public static final int dp_dimens_20 = 0x7f0700a9;
  public static final int dp_dimens_200 = 0x7f0700aa;
  public static final int dp_dimens_21 = 0x7f0700ab;
  public static final int dp_dimens_22 = 0x7f0700ac;
  public static final int dp_dimens_23 = 0x7f0700ad;
  public static final int dp_dimens_24 = 0x7f0700ae;
  public static final int dp_dimens_25 = 0x7f0700af;
  public static final int dp_dimens_26 = 0x7f0700b0;
  public static final int dp_dimens_27 = 0x7f0700b1;
  public static final int dp_dimens_28 = 0x7f0700b2;
  public static final int dp_dimens_290 = 0x7f0700b3;
  public static final int dp_dimens_3 = 0x7f0700b4;
  public static final int dp_dimens_30 = 0x7f0700b5;
  public static final int dp_dimens_31 = 0x7f0700b6;
  public static final int dp_dimens_32 = 0x7f0700b7;
  public static final int dp_dimens_33 = 0x7f0700b8;
  public static final int dp_dimens_34 = 0x7f0700b9;
  public static final int dp_dimens_35 = 0x7f0700ba;
  public static final int dp_dimens_37 = 0x7f0700bb;
  public static final int dp_dimens_41 = 0x7f0700bc;
  public static final int dp_dimens_42 = 0x7f0700bd;
  public static final int dp_dimens_43 = 0x7f0700be;
  public static final int dp_dimens_44 = 0x7f0700bf;
  public static final int dp_dimens_45 = 0x7f0700c0;
  public static final int dp_dimens_46 = 0x7f0700c1;
  /**
   * Only the suffixes listed here have constants, so a name such as dp_dimens_4 or dp_dimens_36 is
   * not declared and will not compile.
   */
  public static final int dp_dimens_48 = 0x7f0700c2;
  public static final int dp_dimens_5 = 0x7f0700c3;
  public static final int dp_dimens_50 = 0x7f0700c4;
  public static final int dp_dimens_52 = 0x7f0700c5;
  public static final int dp_dimens_53 = 0x7f0700c6;
  public static final int dp_dimens_55 = 0x7f0700c7;
  public static final int dp_dimens_56 = 0x7f0700c8;
  public static final int dp_dimens_58 = 0x7f0700c9;
  public static final int dp_dimens_6 = 0x7f0700ca;
  public static final int dp_dimens_60 = 0x7f0700cb;
  public static final int dp_dimens_63 = 0x7f0700cc;
  public static final int dp_dimens_68 = 0x7f0700cd;
  public static final int dp_dimens_7 = 0x7f0700ce;
  public static final int dp_dimens_75 = 0x7f0700cf;
  public static final int dp_dimens_77 = 0x7f0700d0;
  public static final int dp_dimens_8 = 0x7f0700d1;
  public static final int dp_dimens_80 = 0x7f0700d2;
  public static final int dp_dimens_82 = 0x7f0700d3;
  public static final int dp_dimens_9 = 0x7f0700d4;
  public static final int dp_dimens_96 = 0x7f0700d5;
  /**
   * The sp_dimens_ entries start at 0x7f070280, far from the last dp_dimens_ ID of 0x7f0700d5, so
   * IDs cannot be stepped through by adding one across the two groups.
   */
  public static final int sp_dimens_10 = 0x7f070280;
  public static final int sp_dimens_11 = 0x7f070281;
  public static final int sp_dimens_12 = 0x7f070282;
  public static final int sp_dimens_13 = 0x7f070283;
  public static final int sp_dimens_14 = 0x7f070284;
  public static final int sp_dimens_15 = 0x7f070285;
  public static final int sp_dimens_16 = 0x7f070286;
  public static final int sp_dimens_18 = 0x7f070287;
  public static final int sp_dimens_21 = 0x7f070288;
  public static final int sp_dimens_23 = 0x7f070289;
  public static final int sp_dimens_24 = 0x7f07028a;

  /**
   * The private constructor stops instantiation, so the class serves only as a namespace for these
   * constants.
   */
  private R$dimen() {}
}
