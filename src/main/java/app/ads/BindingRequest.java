// Stand-in for the ads SDK's binding request; plain, not the SDK's code.
package app.ads;

public interface BindingRequest {
}
