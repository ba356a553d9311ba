// Hilt's GeneratedComponentManager under another name.
package injection;

public interface ComponentSource extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
