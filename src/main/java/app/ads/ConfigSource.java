// Stand-in for the ads SDK's config source; plain, not the SDK's code.
package app.ads;

public interface ConfigSource {
}
