// Stand-in for MPAndroidChart 3.x: a value axis (in a horizontal bar chart, left = top, right = bottom). Works.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
