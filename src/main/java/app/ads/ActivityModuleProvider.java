/*
 * Supplies a new, empty HashMap on each get() call through one shared provider instance.
 */
package app.ads;

import java.util.HashMap;

public final class ActivityModuleProvider implements ObjectProvider {
    public static final ActivityModuleProvider INSTANCE = new ActivityModuleProvider();

    public static ActivityModuleProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        HashMap hashMap = new HashMap();
        // The map was just created here, so this null check always passes.
        Checks.checkNotNull(hashMap, "Cannot return null from a non-@Nullable @Provides method");
        return hashMap;
    }
}
