// Stand-in for the ads SDK's message parser; plain, not the SDK's code.
package app.ads;

public interface Parser<T> {
}
