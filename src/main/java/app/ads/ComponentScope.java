// Stand-in for the ads SDK's component scope; plain, not the SDK's code.
package app.ads;

public interface ComponentScope {
}
