// Stand-in for MPAndroidChart: writes a chart value as text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
