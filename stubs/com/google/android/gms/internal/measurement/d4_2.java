// Hilt's Preconditions under a scrambled name: d() is checkNotNull, g() is checkState.
package com.google.android.gms.internal.measurement;

public final class d4_2 {
  private d4_2() {
  }

  public static <T> T d(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static void g(boolean expression, String message) {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }
}
