// Stand-in for the ads SDK's binding; plain, not the SDK's code.
package app.ads;

public interface Binding<T> {
}
