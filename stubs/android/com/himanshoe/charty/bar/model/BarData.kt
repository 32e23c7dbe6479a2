// Stand-in for charty's bar model (charty 1.x is not served by the registry), written from the app's callers: a bar's x and y value.
package com.himanshoe.charty.bar.model

data class BarData(val xValue: Any, val yValue: Float)
