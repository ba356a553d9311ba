// Hilt's Contexts under another name (and a Dagger module with no state).
package modules;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class NavHelper {
  public static Application getApplication(Context context) {
    return Contexts.getApplication(context);
  }
}
