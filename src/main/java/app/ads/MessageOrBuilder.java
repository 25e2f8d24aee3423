// Stand-in for the ads SDK's message-or-builder type; plain, not the SDK's code.
package app.ads;

public interface MessageOrBuilder {
}
