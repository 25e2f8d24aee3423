// Stand-in for the ads SDK's binding key; plain, not the SDK's code.
package app.ads;

public interface Key {
}
