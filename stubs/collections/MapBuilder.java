// Dagger's MapBuilder (its map is private there).
package collections;

import java.util.Map;

public final class MapBuilder<K, V> {
  public Map<K, V> contributions;

  public MapBuilder<K, V> put(K key, V value) {
    contributions.put(key, value);
    return this;
  }
}
