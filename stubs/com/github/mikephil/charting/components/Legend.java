// Stand-in for MPAndroidChart 3.0 (not served; a renderer): the chart's legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float mFormSize = 8f;

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
