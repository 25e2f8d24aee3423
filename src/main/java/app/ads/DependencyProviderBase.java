// Stand-in for the ads SDK's dependency provider base; plain, not the SDK's code.
package app.ads;

import java.util.Set;

public abstract class DependencyProviderBase {
    public DependencyProviderBase(ComponentScope scope) {
    }

    public abstract Set<Binding<Key>> getBindings(BindingRequest bindingRequest);
}
