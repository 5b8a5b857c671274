package com.google.android.gms.cipher;

/**
 * Shows the one job of this package: each argument N=VALUE sets word sN of a new CipherState, one
 * StateTransform runs the round on it once, and all 160 words are printed as sN=VALUE.
 */
final class Example {
  public static void main(String[] args) throws ReflectiveOperationException {
    CipherState state = new CipherState();
    for (String arg : args) {
      String[] parts = arg.split("=", 2);
      CipherState.class.getDeclaredField("s" + parts[0]).setInt(state, Integer.parseInt(parts[1]));
    }
    new StateTransform(state).apply(null, null);
    for (int n = 1; n <= 160; n++) {
      System.out.println("s" + n + "=" + CipherState.class.getDeclaredField("s" + n).getInt(state));
    }
  }
}
