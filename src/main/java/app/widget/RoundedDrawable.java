package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Every member here throws NullPointerException through throw null, so no method of an instance
 * may be called, including draw.
 */
public class RoundedDrawable extends Drawable {

    public final void setRadius(float radius) {
        throw null;
    }

    public void setColor(ColorStateList colorStateList) {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }
}
