/*
 * Checks that VisibilityImageButton keeps two visibilities apart: setVisibilityInternal changes
 * the visibility the view shows but not the one getUserSetVisibility reports. That user value
 * follows setVisibility and the XML visibility attribute.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisibilityImageButtonTest {
    @Test
    public void internalChangeKeepsUserVisibility() {
        VisibilityImageButton button = new VisibilityImageButton(RuntimeEnvironment.getApplication());
        button.setVisibility(View.GONE);
        button.setVisibilityInternal(View.VISIBLE, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, button.getUserSetVisibility());
    }

    @Test
    public void xmlVisibilityIsTheUserVisibility() {
        // The XML visibility "gone" counts as user-set, not internal.
        VisibilityImageButton button = new VisibilityImageButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "gone").build());
        assertEquals(View.GONE, button.getUserSetVisibility());
    }
}
