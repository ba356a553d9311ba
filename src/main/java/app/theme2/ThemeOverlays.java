package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.raldarel.specialistcoupons.R;

import wrappers.ThemeContextWrapper;

public final class ThemeOverlays
{

    /**
     * Order matters: index 0, android:theme, wins over index 1 when both are set.
     */
    public static final int themeAttrs[] = {
        android.R.attr.theme, R.attr.theme
    };
    public static final int overlayAttrs[] = {
        R.attr.materialThemeOverlay
    };

    // Wraps the context in the materialThemeOverlay theme unless it already carries that theme
    public static Context createThemedContext(Context context, AttributeSet attributeset, int i, int j)
    {
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, overlayAttrs, i, j);
        int l = typedarray.getResourceId(0, 0);
        typedarray.recycle();
        // Only the direct context is checked, so an equal overlay further down a chain of wrappers
        // is wrapped again.
        boolean flag = context instanceof ThemeContextWrapper && ((ThemeContextWrapper)context).themeResId == l;
        if(l == 0 || flag)
            return context;
        ThemeContextWrapper wrapper = new ThemeContextWrapper(context, l);
        TypedArray themearray = context.obtainStyledAttributes(attributeset, themeAttrs);
        int k = themearray.getResourceId(0, 0);
        int m = themearray.getResourceId(1, 0);
        themearray.recycle();
        if(k == 0)
            k = m;
        // The view's own theme goes on top of the overlay with force=true, so its values override
        // the overlay's.
        if(k != 0)
            wrapper.getTheme().applyStyle(k, true);
        return wrapper;
    }
}
