/*
 * An image button that remembers the visibility last requested through setVisibility.
 * getUserSetVisibility reports that value, while setVisibilityInternal with force false changes
 * the shown visibility without touching the record.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {

    public int userSetVisibility;

    public VisibilityImageButton(Context context) {
        this(context, null);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // View's constructor applies android:visibility without calling setVisibility.
        userSetVisibility = getVisibility();
    }

    @Override
    public void setVisibility(final int visibility) {
        setVisibilityInternal(visibility, true);
    }

    /**
     * With force false the button is shown or hidden, but the remembered value stays as it was.
     */
    public final void setVisibilityInternal(final int visibility, boolean force) {
        super.setVisibility(visibility);
        if (force) userSetVisibility = visibility;
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }
}
