/*
 * Draws the body of the plan screen from one PlanState snapshot. An empty loading state shows only
 * a placeholder. Any other state emits, in order, the floor image, a no-image notice, the plan and
 * floor selector, a camera panel and a loading overlay. Each of these is gated by its own field.
 * Floor clicks, zoom changes and plan or floor picks go straight to the matching PlanModel
 * methods. The only action button opens the bottom sheet through the given coroutine scope.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.plan.FloorView
import com.pelrafen.an4.ui.plan.NoFloorImageView
import com.pelrafen.an4.ui.plan.PlanFloorSelector
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun PlanScreenContent(
    planState: PlanState,
    padding: PaddingValues,
    model: PlanModel,
    scope: CoroutineScope,
    sheetState: SheetState,
    contentColor: Long,
) {
    // The Empty state replaces all other content, so nothing else is drawn while there are no
    // plans.
    if (planState.loading is Loading.Empty) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center
        ) {
            EmptyView(
                icon = Iconz.Map,
                title = stringResource(id = R.string.no_plans)
            )
        }
    } else {
        // The floor view needs both the current floor and its image, so a floor that is still
        // loading or failed to load draws nothing here.
        if (planState.currentFloor != null && planState.floorImage != null)
            FloorView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                floor = planState.currentFloor,
                image = planState.floorImage,
                images = planState.states,
                onClick = model::onPlanElementClick,
                onZoom = model::onFloorImageZoomChanged
            )
        // This flag is set when the floor image fails to load, and the notice can appear without
        // any floor view.
        if (planState.noFloorImageError)
            NoFloorImageView()
        // The selector is always shown outside the Empty state. A missing plan or floor is passed
        // as an empty id.
        PlanFloorSelector(
            plansState = planState.plans,
            floorsState = planState.floors,
            currentPlanId = planState.currentPlan?.id ?: "",
            currentFloorId = planState.currentFloor?.id ?: "",
            onPlanSelected = model::onPlanSelected,
            onFloorSelected = model::onFloorSelected
        )
        // The camera panel exists only when a live camera id is present.
        if (planState.liveCameraId.isNotEmpty())
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The column sits at the bottom start of the full-size box, with a fixed width and
                // Margin.m spacing between its items.
                Column(
                    modifier = Modifier
                        .width(Size.h2)
                        .align(Alignment.BottomStart)
                        .padding(Margin.l),
                    verticalArrangement = Arrangement.spacedBy(Margin.m),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The button appears only when there are actions. Its content lambda is empty.
                    if (planState.actions.isNotEmpty() && planState.liveCameraId.isNotEmpty())
                        // sheetState.show is a suspend call, so the click launches it in the given
                        // scope rather than calling it directly.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(Size.s),
                            shape = MaterialTheme.shapes.medium,
                            onClick = { scope.launch { sheetState.show() } }) { }
                    Surface(
                        shape = MaterialTheme.shapes.medium,
                        modifier = Modifier
                            .width(Size.h2)
                            .height(Size.h),
                    ) { PlanSurfaceContent(planState, contentColor = contentColor) }
                }
            }
        // The overlay covers every state except Result, which includes Error, so it is drawn above
        // the other content until a result arrives.
        if (planState.loading !is Loading.Result)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { LoadingView() }
    }
}
