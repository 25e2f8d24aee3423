// Stand-in for the ads SDK's activity module; plain, not the SDK's code.
package app.ads;

public class ActivityModule {
}
