// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's lower right corner (nothing when empty or disabled). */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public String getText() { return mText; }
    public void setText(String text) { mText = text; }
}
