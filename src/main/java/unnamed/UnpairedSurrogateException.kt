/*
 * An IllegalArgumentException for unpaired surrogates, whose index constructor builds its message
 * through intPairMessage with fixed text fragments.
 */
package unnamed

class UnpairedSurrogateException : IllegalArgumentException {
    constructor(msg: String) : super(msg)
    constructor(index: Int, total: Int) : super(index.intPairMessage(total, "Unpaired surrogate at index ", " of "))
    constructor(message: String?, flag: Int) : super(message)
}
