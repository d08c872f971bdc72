// Stand-in for MPAndroidChart: what a pie chart reads from its data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet {

    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    /** The colour of the slice at this index; the colours repeat when there are fewer than slices. */
    int getColor(int index);

    /** The gap between slices, in dp. */
    float getSliceSpace();
}
