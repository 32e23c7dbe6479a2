/*
 * Suspends until the review manager returns a ReviewInfo, exposing the Play review request as a
 * plain suspend call.
 */
package unnamed

import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

suspend fun requestReviewCont(reviewManager: ReviewManager): ReviewInfo {
    return reviewManager.requestReview()
}
