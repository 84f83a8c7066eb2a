// Stand-in for MPAndroidChart 3.1 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart description. No description text is ever set, so nothing is drawn for it. */
public class Description extends ComponentBase {
}
