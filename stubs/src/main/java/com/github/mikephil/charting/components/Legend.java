// Stand-in for MPAndroidChart 3.x: the legend (only switched off by the code; never drawn). Plain.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
