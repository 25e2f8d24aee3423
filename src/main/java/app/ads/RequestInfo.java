// Stand-in for the ads SDK's request info; plain, not the SDK's code.
package app.ads;

public interface RequestInfo {
}
