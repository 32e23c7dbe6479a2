// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.data;

/** One point: x, y and any object the caller attaches. */
public class Entry {
    private float mX;
    private float mY;
    private Object mData;

    public Entry(float x, float y) { mX = x; mY = y; }
    public Entry(float x, float y, Object data) { this(x, y); mData = data; }

    public float getX() { return mX; }
    public void setX(float x) { mX = x; }
    public float getY() { return mY; }
    public void setY(float y) { mY = y; }
    public Object getData() { return mData; }
    public void setData(Object data) { mData = data; }
}
