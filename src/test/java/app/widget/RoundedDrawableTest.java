/*
 * Draws RoundedDrawable into a 100 by 100 bitmap with native graphics and reads the pixels back.
 * It checks that the fill takes the colour for the current state, that the corners are cut by the
 * radius, and that a set alpha survives later state and colour changes.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedDrawableTest {
    @Test
    public void drawsRoundedFillInStateColour() {
        int pressed = android.R.attr.state_pressed;
        RoundedDrawable d = new RoundedDrawable();
        d.setColor(new ColorStateList(new int[][] {{pressed}, {}}, new int[] {Color.BLUE, Color.RED}));
        d.setRadius(40);
        d.setBounds(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // The corner arc is centred at (40, 40), and (2, 2) lies about 54 pixels from it, outside
        // the 40-pixel radius, so the pixel stays unpainted.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));

        // setState must report a change, since the pressed colour differs from the default one.
        assertTrue(d.isStateful() && d.setState(new int[] {pressed}));
        d.draw(new Canvas(bitmap));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
    }

    @Test
    public void alphaSurvivesStateAndColourChanges() {
        int pressed = android.R.attr.state_pressed;
        RoundedDrawable d = new RoundedDrawable();
        d.setColor(new ColorStateList(new int[][] {{pressed}, {}}, new int[] {Color.BLUE, Color.RED}));
        d.setAlpha(128);
        d.setState(new int[] {pressed});
        d.setBounds(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bitmap));
        // Alpha 128 is 0x80, so the pressed blue 0xFF0000FF comes out as 0x800000FF.
        assertEquals(0x800000FF, bitmap.getPixel(50, 50));
        assertEquals(128, d.getAlpha());

        d.setColor(ColorStateList.valueOf(Color.GREEN));
        // Erasing first keeps the earlier half-transparent blue from blending into the green.
        bitmap.eraseColor(Color.TRANSPARENT);
        d.draw(new Canvas(bitmap));
        // The alpha set before the new ColorStateList still applies to it.
        assertEquals(0x8000FF00, bitmap.getPixel(50, 50));
    }
}
