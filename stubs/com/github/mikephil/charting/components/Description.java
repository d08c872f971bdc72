// Stand-in for MPAndroidChart: a chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
