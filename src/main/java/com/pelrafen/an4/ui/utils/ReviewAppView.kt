/*
 * Shows an in-app review prompt when the app's rate manager allows it. It fetches review info from
 * the Play review API, fades in a box once that info arrives, and launches the review flow from
 * the hosting activity. Completing the flow clears the open flag, which removes the view.
 */
package com.pelrafen.an4.ui.utils

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.pelrafen.an4.App
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

@Composable
@Preview
fun ReviewAppView(modifier: Modifier = Modifier) {
    val rateAppManager = remember { App.component.rateAppManager() }
    val open = remember { mutableStateOf(false) }
    LaunchedEffect(Unit, block = {
        open.value = rateAppManager.shouldRequestReview()
    })
    // Returning here means the review manager and request are not created until a review is
    // wanted.
    if (open.value.not()) return

    val context = LocalContext.current
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    val reviewTask = rememberReviewTask(reviewManager)
    AnimatedVisibility(
        visible = reviewTask != null,
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(modifier = modifier) {
            LaunchedEffect(reviewTask) {
                // The review flow needs an Activity; with any other context nothing launches and
                // open stays true.
                val activity = context as? Activity ?: return@LaunchedEffect
                reviewTask ?: return@LaunchedEffect
                reviewManager.launchReviewFlow(activity, reviewTask).addOnCompleteListener {
                    // Runs whether the flow succeeded or failed, so the view is dismissed either
                    // way.
                    open.value = false
                }
            }
        }
    }
}

@Composable
fun rememberReviewTask(
    reviewManager: ReviewManager,
): ReviewInfo? {
    val reviewTask = remember { mutableStateOf<ReviewInfo?>(null) }
    // Keyed on reviewManager, so one request is made per manager rather than per recomposition.
    val request = remember(reviewManager) { reviewManager.requestReviewFlow() }
    val listener = remember {
        OnCompleteListener<ReviewInfo> { task ->
            if (task.isSuccessful) {
                // Only a successful task stores its result; on failure the value stays null and
                // the view stays hidden.
                reviewTask.value = task.result
            }
        }
    }
    LaunchedEffect(request) {
        request.addOnCompleteListener(listener)
    }
    return reviewTask.value
}
