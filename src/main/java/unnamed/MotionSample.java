/*
 * Mutable holder for two float velocities and an int index, with no behaviour.
 */
package unnamed;

public final class MotionSample {
    public float velocityX;
    public float velocityY;
    public int sampleIndex;
}
