package app.error;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class MalformedDataException extends IOException {

  public MalformedDataException(String message, int n) {
    super(message);
    // The null check runs only when n is 1; other values skip it.
    if (n == 1) {
      Intrinsics.checkNotNullParameter(message, "message");
    }
  }
}
