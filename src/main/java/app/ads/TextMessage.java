/*
 * Defines a message with one string field, built through a copy-on-write builder and driven by a
 * method-id dispatch that the base class uses to obtain new instances, builders, schema info, the
 * default instance and a parser. One default instance is created and registered with the base
 * class when the class loads, and it seeds every new builder. setText rejects null, stores the
 * value and sets bit 0 of presenceBits to record that the field was set.
 */
package app.ads;

public final class TextMessage extends MessageBase<TextMessage, TextMessage.Builder> implements MessageOrBuilder {
    
    public static final class Builder extends MessageBase.BuilderBase<TextMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(TextMessage.getDefaultInstance());
        }
        public Builder(MethodIdTable methodIdTable) {
            this();
        }
        
        public final Builder setText(String value) {
            // Once built, the instance is copied before editing, and the flag is cleared so later
            // setters skip the copy.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            TextMessage.setTextOn(instance, value);
            return this;
        }
    }

    public TextMessage() {
    }

    public int presenceBits;
    public String text = "";

    
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @param value The text to set.
     */
    public final void setText(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      presenceBits |= 0x00000001;
      text = value;
    }

    @Override
    public final Object invokeMethod(int method, Object firstArg, Object secondArg) {
        // The id maps through MethodIdTable.ORDINALS one-based, so method 1 reads ORDINALS[0], and
        // unknown ordinals throw.
        switch (MethodIdTable.ORDINALS[method - 1]) {
            case 1:
                return new TextMessage();
            case 2:
                return new Builder(null);
            case 3:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily creates the shared parser
                Parser<TextMessage> defaultInstanceParser = parser;
                // Double-checked locking on the volatile field means only one parser is created
                // even when threads race.
                if (defaultInstanceParser == null) {
                    synchronized (TextMessage.class) {
                        defaultInstanceParser = parser;
                        if (defaultInstanceParser == null) {
                            defaultInstanceParser = new MessageBase.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    public static void setTextOn(TextMessage message,
        String value) {
        message.setText(value);
    }

    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();

    static {
      
      MessageBase.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    public static volatile Parser<TextMessage> parser;
}
