package app.error;

import ja.i_2;

import java.io.IOException;

public final class MalformedDataException extends IOException {

  public MalformedDataException(String message, int n) {
    super(message);
    // i_2.e is called only when n is 1; other values skip it.
    if (n == 1) {
      i_2.e("message", message);
    }
  }
}
