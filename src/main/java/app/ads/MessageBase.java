// Stand-in for the ads SDK's generated message base; plain, not the SDK's code.
package app.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageBase<M extends MessageBase<M, B>, B extends MessageBase.BuilderBase<M, B>> implements Cloneable {
    // Method ids passed to invokeMethod; MethodIdTable.ORDINALS maps them to a message's cases.
    public static final int METHOD_NEW_MESSAGE = 1;
    public static final int METHOD_NEW_BUILDER = 2;
    public static final int METHOD_MESSAGE_INFO = 3;
    public static final int METHOD_DEFAULT_INSTANCE = 4;
    public static final int METHOD_PARSER = 5;
    public static final int METHOD_GET_IS_INITIALIZED = 6;
    public static final int METHOD_SET_IS_INITIALIZED = 7;

    /**
     * Keyed by message class, so a second registration for the same class replaces the first.
     * Writes go through registerDefaultInstance, which is static synchronized and so locks on
     * MessageBase.class.
     */
    public static final Map<Class<?>, MessageBase<?, ?>> DEFAULT_INSTANCES = new HashMap<>();

    public static synchronized <T extends MessageBase<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static MessageInfo newMessageInfo(MessageBase<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /**
     * Each subclass answers the METHOD_ ids here; every call in this class passes null for both
     * Object arguments.
     */
    public abstract Object invokeMethod(int method, Object firstArg, Object secondArg);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        // The cast to B is unchecked and erased, so if a subclass returns the wrong type for
        // METHOD_NEW_BUILDER, the ClassCastException surfaces only where the caller uses the
        // builder.
        return (B) invokeMethod(METHOD_NEW_BUILDER, null, null);
    }

    public static final class MessageInfo {
        public final MessageBase<?, ?> defaultInstance;
        public final String info;
        public final Object[] objects;

        public MessageInfo(MessageBase<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    public abstract static class BuilderBase<M extends MessageBase<M, B>, B extends BuilderBase<M, B>> {
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        public BuilderBase(M defaultInstance) {
            // The builder starts from a new message made by the default instance, not from the
            // default itself, so its writes never reach the shared default.
            instance = (M) defaultInstance.invokeMethod(METHOD_NEW_MESSAGE, null, null);
        }

        // Goes on with a copy, so a message already handed out does not change.
        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            try {
                // Object.clone makes a shallow copy, so reference fields point to the same objects
                // in both copies. MessageBase implements Cloneable, so the catch runs only if a
                // subclass overrides clone to throw.
                instance = (M) instance.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Holds only the default instance; Parser declares no methods to implement.
     */
    public static class DefaultInstanceParser<T> implements Parser<T> {
        public final T defaultInstance;

        public DefaultInstanceParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
