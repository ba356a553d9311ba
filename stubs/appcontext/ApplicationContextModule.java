// Hilt's ApplicationContextModule (its field is private there): holds the application context.
package appcontext;

import android.content.Context;

public final class ApplicationContextModule {
  public final Context applicationContext;

  public ApplicationContextModule(Context applicationContext) {
    this.applicationContext = applicationContext;
  }
}
