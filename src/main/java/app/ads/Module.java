// Stand-in for the ads SDK's module; plain, not the SDK's code.
package app.ads;

public interface Module {
}
