// Stand-in for the ads SDK's response listener; plain, not the SDK's code.
package app.ads;

public interface ResponseListener<T> {
}
