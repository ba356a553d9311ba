// Kotlin's Function1 under its scrambled name: n() is invoke().
package ia;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
  default R n(P value) {
    return invoke(value);
  }
}
