package unnamed

import coil.decode.BitmapFactoryDecoder

import kotlinx.coroutines.sync.Semaphore

// Suspension state of a decode call on the decoder
class DecodeContinuation(
    var requestState: Any? = null,
    var semaphore: Semaphore? = null,
    var result: Any? = null,
    val decoder: BitmapFactoryDecoder,
    var label: Int = 0
)
