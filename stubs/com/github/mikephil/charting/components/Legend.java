// Stand-in for MPAndroidChart 3.1 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart legend. This BarChart draws no legend, so switching it off changes nothing visible. */
public class Legend extends ComponentBase {
}
