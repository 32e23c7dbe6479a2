/*
 * Builds a new PageCountPagerState from the captured page, offset and page-count lambda on each
 * call.
 */
package unnamed

class CreateRippleAnimationLambda(val page: Int, val pageOffset: Float, val pageCount: () -> Int) : (() -> PageCountPagerState) {
    override fun invoke(): PageCountPagerState {
        return PageCountPagerState(page, pageOffset, pageCount)
    }
}
