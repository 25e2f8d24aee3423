// Stand-in for the ads SDK's object provider; plain, not the SDK's code.
package app.ads;

public interface ObjectProvider {
    Object get();
}
