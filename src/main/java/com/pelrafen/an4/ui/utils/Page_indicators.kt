/*
 * Two composables draw a row of dots that marks the current page. PageIndicator draws one dot per
 * page and animates the selected dot's color and size. PagerIndicator2 follows a PagerState and
 * sets its LazyRow's width to fit indicatorCount items. It leaves item drawing to PagerRowContent,
 * and a LaunchedEffect runs ScrollPagerToCenterCoroutine again whenever the current page or page
 * count changes. User scrolling is off, so the row only moves through that coroutine.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.pelrafen.an4.ui.utils.theme.Margin
import unnamed.PagerRowContent
import unnamed.ScrollPagerToCenterCoroutine

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentIndex: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot animates toward its own target color and size. When currentIndex changes, the
        // old dot shrinks to gray while the new one grows to primary at the same time. A pageCount
        // of zero or less draws no dots.
        repeat(pageCount) { index ->
            val color by animateColorAsState(
                targetValue = if (currentIndex == index) {
                    MaterialTheme.colorScheme.primary
                } else Color.Gray
            )

            val size by animateDpAsState(
                targetValue = if (currentIndex == index) {
                    Margin.m
                } else Margin.ms
            )

            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(color)
                    .size(size)
            )
        }
    }
}

@Composable
fun PagerIndicator2(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorCount: Int = 7,
    size: Dp = Margin.l,
    shape: Shape = CircleShape,
    spacing: Dp = Margin.m,
    pageIndex: Int = 4,
) {
    val containerColor = MaterialTheme.colorScheme.primary
    val secondaryContainerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = .3f)

    val containerContentColor = contentColorFor(containerColor)
    val secondaryContainerContentColor = contentColorFor(secondaryContainerColor)

    val listState = rememberLazyListState()
    // Width for exactly indicatorCount items plus the gaps between them. With the defaults, that
    // is 6 spacings plus 7 sizes. Items past that width are clipped and come into view only
    // through the scroll coroutine.
    val totalWidth = spacing * (indicatorCount - 1) + size * indicatorCount
    // size in pixels at the current density, held as a Float, which the scroll coroutine receives
    // as its contentPadding.
    val sizeInt = LocalDensity.current.run { size.toPx() }

    // Both keys restart the effect, cancelling any scroll still running, so the row stays in step
    // when the pager's page or its number of pages changes.
    LaunchedEffect(key1 = pagerState.currentPage, key2 = pagerState.pageCount) {
        ScrollPagerToCenterCoroutine(
            listState = listState,
            pagerState = pagerState,
            contentPadding = sizeInt
        )
    }

    // The caller's modifier goes on this LazyRow and is also passed to PagerRowContent.
    LazyRow(
        modifier = modifier
            .width(totalWidth),
        state = listState,
        contentPadding = PaddingValues(
            vertical = spacing
        ),
        horizontalArrangement = Arrangement.spacedBy(
            spacing,
            alignment = Alignment.CenterHorizontally
        ),
        // scrolling follows the pager only
        userScrollEnabled = false,
        content = PagerRowContent(
            pagerState,
            pageIndex,
            containerColor,
            secondaryContainerColor,
            containerContentColor,
            secondaryContainerContentColor,
            shape,
            size,
            modifier,
        )
    )
}
