/*
 * Groups four fixed int constants, one per field name, as compile-time public static final values.
 */
package app.wheel.res;

public final class WheelIndicatorIds {

    public static final int WheelIndicatorSize = 2131165184;
    public static final int WheelItemSpace = 2131165185;
    public static final int WheelItemTextSize = 2131165186;
    public static final int WheelMargins = 2131165187;
}
