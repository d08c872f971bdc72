/*
 * Groups two fixed int constants, WheelArrayDefault and WheelArrayWeek, in one final class.
 */
package app.wheel.res;

public final class WheelArrayIds {

    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
}
