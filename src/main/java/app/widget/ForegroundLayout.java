package app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;

/**
 * A {@link LinearLayoutCompat} which supports the drawing of arbitrary
 * overlays ("foregrounds") over its children.
 *
 * <p>The foreground drawable's intrinsic width & height are used, and it is
 * positioned within the layout based on the gravity value.</p>
 */
public class ForegroundLayout extends LinearLayoutCompat {
    /**
     * Drawn after the children, so it covers them; null means nothing extra is drawn.
     */
    public Drawable foreground;

    public int foregroundGravity = Gravity.FILL;
    public boolean foregroundInsidePadding = true;
    /**
     * Set by size and layout changes and by the foreground setters; draw recomputes the
     * foreground bounds only while this is set.
     */
    public boolean needsBoundsUpdate = false;

    /**
     * Reused by every bounds update, so draw does not allocate.
     */
    public final Rect overlayBounds = new Rect();
    public final Rect selfBounds = new Rect();

    public ForegroundLayout(Context context) {
        this(context, null);
    }

    public ForegroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = ThemeAttributes.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyle, 0);
        // The raw attribute value is stored, so unlike setForegroundGravity no START or TOP is
        // filled in.
        foregroundGravity = a.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, foregroundGravity);
        final Drawable d = a.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (d != null) {
            setForeground(d);
        }
        foregroundInsidePadding = a.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        a.recycle();
    }

    /**
     * Describes how the foreground is positioned.
     *
     * @return foreground gravity.
     */
    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    /**
     * Describes how the foreground is positioned. A missing horizontal part
     * becomes START, a missing vertical part becomes TOP.
     *
     * @param foregroundGravity See {@link android.view.Gravity}
     */
    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // Example: CENTER_VERTICAL has no horizontal part and becomes CENTER_VERTICAL | START;
            // 0 becomes START | TOP.
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & foregroundGravity) == 0) {
                foregroundGravity |= Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.foregroundGravity = foregroundGravity;
            needsBoundsUpdate = true;

            if (this.foregroundGravity == Gravity.FILL) {
                if (foreground != null) {
                    final Rect padding = new Rect();
                    foreground.getPadding(padding);
                }
            }

            requestLayout();
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // The foreground must count as ours, or its invalidations and scheduled frames are
        // ignored.
        return super.verifyDrawable(who) || (who == foreground);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    /**
     * Sets the foreground to the specified drawable.
     *
     * @param drawable A Drawable that will be used as the foreground of this
     *                 layout
     */
    @Override
    public void setForeground(Drawable drawable) {
        if (foreground != drawable) {
            if (foreground != null) {
                // Detach the old drawable so it no longer redraws this view or keeps frames
                // scheduled.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;
            needsBoundsUpdate = true;

            if (drawable != null) {
                // Without this, a layout with no background would skip draw and the foreground
                // would never appear.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    // Sync the state now; otherwise it shows its default state until the next
                    // state change.
                    drawable.setState(getDrawableState());
                }
                if (foregroundGravity == Gravity.FILL) {
                    final Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Returns the drawable used as the foreground of this layout. The
     * foreground drawable, if non-null, is always drawn on top of the children.
     *
     * @return A Drawable or null if no foreground was set.
     */
    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsBoundsUpdate = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Children first, then the foreground on top.
        super.draw(canvas);

        final Drawable foreground = this.foreground;
        if (foreground != null) {
            if (needsBoundsUpdate) {
                needsBoundsUpdate = false;

                final Rect overlayBounds = this.overlayBounds;
                final Rect selfBounds = this.selfBounds;
                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                // True spans the whole view; false keeps out the padding, e.g. 100 x 100 with
                // padding 8 gives (8, 8, 92, 92).
                if (foregroundInsidePadding) {
                    overlayBounds.set(0, 0, w, h);
                } else {
                    overlayBounds.set(getPaddingLeft(), getPaddingTop(),
                            w - getPaddingRight(), h - getPaddingBottom());
                }

                // Places the intrinsic size inside overlayBounds: CENTER with 20 x 20 in (0, 0,
                // 100, 100) gives (40, 40, 60, 60), and FILL takes the whole rect.
                Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(),
                        foreground.getIntrinsicHeight(), overlayBounds, selfBounds);
                foreground.setBounds(selfBounds);
            }
            foreground.draw(canvas);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (foreground != null) {
            // Moves ripple-type effects to the touch point; hotspots exist from API 21.
            foreground.setHotspot(x, y);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // OR keeps a pending update from onSizeChanged; an unchanged layout must not clear it.
        needsBoundsUpdate |= changed;
    }
}
