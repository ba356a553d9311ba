// AndroidX ViewBinding under another name.
package layout;

public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
