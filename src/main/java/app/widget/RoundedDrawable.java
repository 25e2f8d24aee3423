/*
 * Draws a rounded rectangle that fills the drawable's bounds, using an anti-aliased paint whose
 * colour comes from a ColorStateList. The colour is picked for the current state, its alpha is
 * scaled by the drawable's own alpha, and the result is stored in the paint. State changes and
 * setAlpha both redo that pick, so the two settings combine.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float radius;
    public ColorStateList color;
    /** Set by setAlpha; it scales the colour's own alpha, so colour and state changes keep it. */
    public int alpha = 255;

    public final void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public void setColor(ColorStateList colorStateList) {
        color = colorStateList;
        // The colour list must be non-null here; when no entry matches the current state, the
        // list's default colour is used.
        paint.setColor(modulateAlpha(color.getColorForState(getState(), color.getDefaultColor())));
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return color != null && color.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (color == null) return false;
        final int newColor = modulateAlpha(color.getColorForState(state, color.getDefaultColor()));
        // Returning false when the colour is unchanged tells the caller that no redraw is needed.
        if (newColor == paint.getColor()) return false;
        paint.setColor(newColor);
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are copied into the RectF because drawRoundRect takes float coordinates; the same
        // radius is used on both corner axes.
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public int modulateAlpha(int c) {
        // Keeps the RGB bits and replaces the alpha with colourAlpha * alpha / 255. For example,
        // colour alpha 200 with alpha 128 gives 25600 / 255 = 100.
        return (c & 0x00FFFFFF) | (Color.alpha(c) * alpha / 255) << 24;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (color != null) {
            // Re-applying the list recomputes the paint colour with the new alpha; without a list,
            // the paint alpha is set directly.
            setColor(color);
        } else {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the colour.
        return PixelFormat.TRANSLUCENT;
    }
}
