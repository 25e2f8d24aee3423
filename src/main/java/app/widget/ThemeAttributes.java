package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeAttributes {

    /**
     * Resolves attrs against the context's theme; the caller must recycle the result.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes) {
        return context.getTheme().obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
