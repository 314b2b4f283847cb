/*
 * Holds Android resource IDs, type 0x13 in package 0x7f, for this app's XML resources.
 */
package com.altavo.xmjsqrj;

/** Flat application resource IDs for xml. */
public final class R$xml {
  public static final int backup_rules = 0x7f130001;
  public static final int data_extraction_rules = 0x7f130002;
  public static final int filepaths = 0x7f130003;
  public static final int network_security_config = 0x7f130004;

  private R$xml() {}
}
