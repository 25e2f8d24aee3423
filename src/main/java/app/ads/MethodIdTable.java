// Stand-in for the ads SDK's method id table; plain, not the SDK's code.
package app.ads;

public final class MethodIdTable {
    // ORDINALS[id - 1] is the invokeMethod case for MessageBase's method id.
    public static final int[] ORDINALS = new int[7];

    static {
        ORDINALS[MessageBase.METHOD_NEW_MESSAGE - 1] = 1;
        ORDINALS[MessageBase.METHOD_NEW_BUILDER - 1] = 2;
        ORDINALS[MessageBase.METHOD_MESSAGE_INFO - 1] = 3;
        ORDINALS[MessageBase.METHOD_DEFAULT_INSTANCE - 1] = 4;
        ORDINALS[MessageBase.METHOD_PARSER - 1] = 5;
        ORDINALS[MessageBase.METHOD_GET_IS_INITIALIZED - 1] = 6;
        ORDINALS[MessageBase.METHOD_SET_IS_INITIALIZED - 1] = 7;
    }
}
