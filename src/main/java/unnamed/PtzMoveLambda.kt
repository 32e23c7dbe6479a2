package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

/** Moves the iris axis of the model's telemetry by the given value. */
class PtzMoveLambda(
	val model: PtzModel,
	val arg: Float,
) : suspend () -> Unit {
	override suspend fun invoke() {
		// Does nothing when the telemetry has no iris axis.
		model.telemetry.iris()?.move(
			arg
		)
	}
}
