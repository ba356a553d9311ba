// AndroidX ViewBinding under another name.
package viewbinding;

public interface Binding extends androidx.viewbinding.ViewBinding {
}
