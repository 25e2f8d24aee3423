package app.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
