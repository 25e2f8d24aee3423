/*
 * Checks where ForegroundLayout places its foreground drawable in a 100 by 100 layout. Placement
 * follows the foreground gravity given in XML attributes, and a foreground or gravity changed
 * after a layout pass gets new bounds on the next draw. layoutAndDraw runs measure, layout and
 * draw in that order, all at exactly 100 pixels.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLayoutTest {
    @Test
    public void drawPutsForegroundWhereGravitySays() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@android:drawable/star_on")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .build();
        ForegroundLayout layout = new ForegroundLayout(RuntimeEnvironment.getApplication(), attrs);
        layoutAndDraw(layout);
        Drawable d = layout.getForeground();
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        // Confirms the star is smaller than the layout, so the bounds check tests placement rather
        // than clipping. A 30 by 30 drawable, for example, would get Rect(70, 70, 100, 100).
        assertTrue(w > 0 && w < 100 && h > 0 && h < 100);
        assertEquals(new Rect(100 - w, 100 - h, 100, 100), d.getBounds());
    }

    @Test
    public void foregroundAndGravitySetAfterLayoutArePlacedOnTheNextDraw() {
        ForegroundLayout layout = new ForegroundLayout(RuntimeEnvironment.getApplication());
        // A first pass with another drawable means the sized one below is set only after a layout
        // has already happened.
        layout.setForeground(new GradientDrawable());
        layoutAndDraw(layout);
        GradientDrawable d = new GradientDrawable();
        d.setSize(20, 20);
        layout.setForeground(d);
        layoutAndDraw(layout);
        // With no gravity set, the 20 by 20 drawable is stretched over the whole 100 by 100
        // layout.
        assertEquals(new Rect(0, 0, 100, 100), d.getBounds());
        layout.setForegroundGravity(Gravity.BOTTOM | Gravity.RIGHT);
        layoutAndDraw(layout);
        // Bottom and right put the 20-pixel drawable at 100 - 20 = 80 on both axes.
        assertEquals(new Rect(80, 80, 100, 100), d.getBounds());
    }

    public static void layoutAndDraw(ForegroundLayout layout) {
        int size = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        layout.measure(size, size);
        layout.layout(0, 0, 100, 100);
        layout.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
