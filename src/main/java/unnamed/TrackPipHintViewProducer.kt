/*
 * Feeds a channel with the hint view's window position through scroll and layout listeners, plus
 * an attach-state listener that is handed both of them.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the position of [hintView] in its window while it is attached,
 * until the channel is closed.
 */
private suspend fun TrackPipHintViewProducer(producer: ProducerScope<Rect?>, hintView: View) {
  val layoutSendAction =
    TrackPipHintViewLayoutListenerLambda(producer, 0)
  val scrollSendAction = TrackPipHintViewScrollListenerLambda(producer, hintView)
  val stateChangeAction =
    `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`(
      producer,
      hintView,
      scrollSendAction,
      layoutSendAction
    )
  // Only an attached view gets an immediate position and listeners here; trySend does not suspend,
  // and its result is ignored.
  if (hintView.isAttachedToWindow) {
    producer.trySend(hintView.positionInWindow())
    hintView.viewTreeObserver.addOnScrollChangedListener(scrollSendAction)
    hintView.addOnLayoutChangeListener(layoutSendAction)
  }
  // Added whether or not the view is attached yet.
  hintView.addOnAttachStateChangeListener(stateChangeAction)
  // Suspends until the channel closes, then runs a callback given the view and all three
  // listeners.
  producer.awaitClose(
    TrackPipHintViewCancellationCallbackLambda(
      7,
      hintView,
      scrollSendAction,
      layoutSendAction,
      stateChangeAction
    )
  )
}
