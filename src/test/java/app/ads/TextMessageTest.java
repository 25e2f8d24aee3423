/*
 * Checks TextMessage's builder. setText writes into the builder's own instance and leaves the
 * default instance's empty text alone, and it rejects null. Once isBuilt is set, it copies the
 * instance before writing, so a message already taken out keeps its old text.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TextMessageTest {
    @Test
    public void builderSetsTextOnItsOwnMessage() {
        TextMessage.Builder builder = TextMessage.newBuilder().setText("a");
        assertEquals("a", builder.instance.text);
        assertEquals("", TextMessage.getDefaultInstance().text);
        assertThrows(NullPointerException.class, () -> builder.setText(null));
    }

    @Test
    public void copyOnWriteKeepsAHandedOutMessage() {
        TextMessage.Builder builder = TextMessage.newBuilder().setText("a");
        TextMessage handedOut = builder.instance;
        builder.isBuilt = true;
        builder.setText("b");
        assertEquals("a", handedOut.text);
        assertEquals("b", builder.instance.text);
    }
}
