/*
 * Mutable holder for a spring simulation, an offset starting at zero and a threshold.
 */
package unnamed;

public final class OffsetAnimationState {
    public final SpringSimulation spring = new SpringSimulation();
    public float threshold = -4.2f;
    public float offset = 0.0f;
}
