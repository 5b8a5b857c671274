package com.google.android.gms.cipher;

/**
 * One step of the cipher, run on an input and an output byte array, so callers can run any step
 * the same way; a step may work on shared state instead and leave the arrays unused.
 */
interface Transform {
  void apply(byte[] input, byte[] output);
}
