// Stand-in for MPAndroidChart 3.x: the x axis (in a horizontal bar chart, the vertical one). Works.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        // Stored only, never drawn.
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
