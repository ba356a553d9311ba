/*
 * Builds a context for a view that applies the materialThemeOverlay read from the view's
 * attributes, then reapplies any theme set on the view itself so that it wins over the overlay.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.raldarel.specialistcoupons.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays
{

    public static final int themeAttrs[] = {
        android.R.attr.theme, R.attr.theme
    };
    public static final int overlayAttrs[] = {
        R.attr.materialThemeOverlay
    };

    // Wraps the context in the materialThemeOverlay theme unless it already carries that theme
    public static Context createThemedContext(Context context, AttributeSet attributeset, int defStyleAttr, int defStyleRes)
    {
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = typedarray.getResourceId(0, 0);
        typedarray.recycle();
        // Skipping a context already wrapped with the same overlay keeps nested views from
        // stacking wrappers.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId;
        if(overlayId == 0 || alreadyWrapped)
            return context;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
        TypedArray themearray = context.obtainStyledAttributes(attributeset, themeAttrs);
        int themeId = themearray.getResourceId(0, 0);
        int appThemeId = themearray.getResourceId(1, 0);
        themearray.recycle();
        // android:theme, at index 0, is preferred; the app theme attribute is used only when it is
        // absent.
        if(themeId == 0)
            themeId = appThemeId;
        if(themeId != 0)
            wrapper.getTheme().applyStyle(themeId, true);
        return wrapper;
    }
}
