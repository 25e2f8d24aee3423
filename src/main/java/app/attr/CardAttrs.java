/*
 * Holds integer constants, one per card or content-padding name, for other code to read by name;
 * each is a fixed literal except cardViewStyle, which the static block assigns.
 */
package app.attr;

public final class CardAttrs {
    public static final int cardBackgroundColor = 2130903135;
    public static final int cardCornerRadius = 2130903136;
    public static final int cardElevation = 2130903137;
    public static final int cardMaxElevation = 2130903138;
    public static final int cardPreventCornerOverlap = 2130903139;
    public static final int cardUseCompatPadding = 2130903140;
    public static final int cardViewStyle;
    public static final int contentPadding = 2130903202;
    public static final int contentPaddingBottom = 2130903203;
    public static final int contentPaddingLeft = 2130903204;
    public static final int contentPaddingRight = 2130903205;
    public static final int contentPaddingTop = 2130903206;

    static {
        // Assigned here rather than inline, cardViewStyle is not a compile-time constant, so
        // callers read it at run time instead of copying the number into their own code.
        cardViewStyle = 2130903141;
    }
}
