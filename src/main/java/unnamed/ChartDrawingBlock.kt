/*
 * Two lambda factories: one draws the horizontal chart's Y axis only when config.showAxes is set,
 * the other fills a carousel keyline list.
 */
package unnamed

import androidx.compose.material3.carousel.Arrangement
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.himanshoe.charty.horizontalbar.axis.HorizontalAxisConfig
import com.himanshoe.charty.horizontalbar.axis.horizontalYAxis

fun ChartDrawingBlock(
	config: HorizontalAxisConfig,
	startY: Float, endY: Float,
) : DrawScope.() -> Unit =
	{
		if (config.showAxes) horizontalYAxis(config, startY, endY)
	}

/**
 * Keylines are added as left anchor, then large, medium and small items, then right anchor, and
 * only the two outer ones pass true; for example, counts of 2 large, 1 medium and 0 small give
 * five entries.
 */
fun ChartDrawingBlock(
	leftAnchorSize: Float,
	arrangement: Arrangement,
	rightAnchorSize: Float,
) : KeylineListScope.() -> Unit =
	{
		add(leftAnchorSize, true)
		for (i in 0 until arrangement.largeCount)
			add(arrangement.largeSize, false)
		for (i in 0 until arrangement.mediumCount)
			add(arrangement.mediumSize, false)
		for (i in 0 until arrangement.smallCount)
			add(arrangement.smallSize, false)
		add(rightAnchorSize, true)
	}
