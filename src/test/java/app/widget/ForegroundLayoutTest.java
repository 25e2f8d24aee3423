package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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
        int size = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        layout.measure(size, size);
        layout.layout(0, 0, 100, 100);
        layout.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        Drawable d = layout.getForeground();
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        assertTrue(w > 0 && w < 100 && h > 0 && h < 100);
        assertEquals(new Rect(100 - w, 100 - h, 100, 100), d.getBounds());
    }
}
