package keys;

/**
 * Intent extras of a push message, one per message type.
 */
public class ExtraKeys {
    public static final String TYPE_4 = "type4";
    public static final String TYPE_5 = "type5";
    public static final String TYPE_6 = "type6";
    public static final String TYPE_7 = "type7";
    public static final String TYPE_8 = "type8";
}
