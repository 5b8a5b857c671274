/*
 * Tests StateTransform by seeding every CipherState word through reflection, running the round,
 * and checking chosen words; words copies s1 to s160 into an array at index n-1 so whole states
 * can be compared.
 */
package com.google.android.gms.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

/** Checks the round, the sharing of one CipherState between transforms, and a null state. */
public class StateTransformTest {
  private static CipherState seeded() throws ReflectiveOperationException {
    CipherState state = new CipherState();
    for (int n = 1; n <= 160; n++) {
      // Int multiplication wraps mod 2^32, and the multiplier is odd, so words 1 to 160 get
      // distinct nonzero values.
      CipherState.class.getDeclaredField("s" + n).setInt(state, n * 0x9E3779B9);
    }
    return state;
  }

  private static int[] words(CipherState state) throws ReflectiveOperationException {
    int[] words = new int[160];
    for (int n = 1; n <= 160; n++) {
      words[n - 1] = CipherState.class.getDeclaredField("s" + n).getInt(state);
    }
    return words;
  }

  @Test
  public void roundUpdatesWordsAsItsLinesSay() throws ReflectiveOperationException {
    CipherState state = seeded();
    // Computed from the seeded words before apply, since the round overwrites s4; the checks below
    // read words after the round.
    int s4 = state.s4 ^ state.s1 ^ state.s2 ^ state.s3;
    new StateTransform(state).apply(null, null);
    assertEquals(s4, state.s4);
    assertEquals(state.s145 & ~state.s160, state.s29);
    assertEquals(state.s160 & ~state.s145, state.s45);
    assertEquals(state.s160 | state.s110, state.s141);
  }

  @Test
  public void transformsOnOneStateShareItsWords() throws ReflectiveOperationException {
    CipherState shared = seeded();
    new StateTransform(shared).apply(null, null);
    int[] afterOne = words(shared);
    new StateTransform(shared).apply(null, null);
    int[] afterTwo = words(shared);

    CipherState alone = seeded();
    StateTransform twice = new StateTransform(alone);
    twice.apply(null, null);
    twice.apply(null, null);

    // Two transforms on one state must end where one transform applied twice does.
    assertArrayEquals(words(alone), afterTwo);
    // A second round must change the words, or the equality above would hold trivially.
    assertFalse(Arrays.equals(afterOne, afterTwo));
  }

  @Test
  public void nullStateFailsOnlyInApply() {
    // Construction with null must not throw; the NullPointerException is expected only once apply
    // runs.
    StateTransform transform = new StateTransform(null);
    assertThrows(NullPointerException.class, () -> transform.apply(null, null));
  }
}
