/*
 * Checks three small results: ActivityModuleProvider's instance yields an empty HashMap,
 * EmptyDependencyProvider returns no bindings even with null arguments, and Checks.checkNotNull
 * throws a NullPointerException carrying the given message.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import org.junit.Test;

public class ProvidersTest {
    @Test
    public void providersReturnWhatTheirCodeSays() {
        assertEquals(new HashMap<>(), ActivityModuleProvider.getInstance().get());
        assertTrue(new EmptyDependencyProvider(null, null).getBindings(null).isEmpty());
        NullPointerException e = assertThrows(NullPointerException.class, () -> Checks.checkNotNull(null, "no"));
        assertEquals("no", e.getMessage());
    }
}
