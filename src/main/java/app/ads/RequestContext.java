// Stand-in for the ads SDK's request context; plain, not the SDK's code.
package app.ads;

public interface RequestContext {
}
