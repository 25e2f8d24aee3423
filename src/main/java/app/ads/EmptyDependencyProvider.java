/*
 * A dependency provider that passes only the scope to its base class and answers every binding
 * request with an empty set.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class EmptyDependencyProvider extends DependencyProviderBase {
    public EmptyDependencyProvider(Module module, ComponentScope scope) {
        super(scope);
    }

    @Override
    public final Set<Binding<Key>> getBindings(BindingRequest bindingRequest) {
        return Collections.emptySet();
    }
}
