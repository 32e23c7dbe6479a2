package unnamed

/** A progress indicator's fixed progress, as RetryCountdownContent hands it one. */
class ProgressLambda(private val progress: Float) : () -> Float {
    override fun invoke(): Float = progress
}
