/*
 * Suspend predicate that accepts every value, null included, by always returning true.
 */
package unnamed

class ConstantTrueLambda : suspend (Any?) -> Boolean {

    override suspend fun invoke(value: Any?): Boolean {
        return true
    }
}
