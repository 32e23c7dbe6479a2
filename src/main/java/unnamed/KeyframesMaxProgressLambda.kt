/*
 * Supplier that reads the keyframes' current maxProgress on each call.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Keyframes

class KeyframesMaxProgressLambda(val keyframes: Keyframes) : Function0<Any?> {
    override fun invoke(): Any? {
        return keyframes.maxProgress
    }
}
