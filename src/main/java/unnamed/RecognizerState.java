/*
 * Six states declared in the order IDLE, REGISTER, REGISTERED, POSSIBLE, PRODUCING, READY;
 * ordinals follow that order.
 */
package unnamed;

public enum RecognizerState {
    IDLE,
    REGISTER,
    REGISTERED,
    POSSIBLE,
    PRODUCING,
    READY;
}
