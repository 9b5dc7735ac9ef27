// Stand-in for MPAndroidChart 3.x: the chart description (only switched off by the code; never drawn). Plain.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
