// Stand-in for MPAndroidChart: a chart's legend and where it stands.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendPosition {
        /**
         * The library names many more positions.
         */
        RIGHT_OF_CHART
    }

    private LegendPosition position = LegendPosition.RIGHT_OF_CHART;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
