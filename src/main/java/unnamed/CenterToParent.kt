package unnamed

import androidx.constraintlayout.compose.ConstrainScope

// The camera screen layout's shared constraint and slide offsets (R8 had merged them into
// ReflectionRendererFunction as its ids 10, 11 and 12).

/** Centres the constrained element on its parent. */
val CenterToParent: (ConstrainScope) -> Unit = {
    it.centerTo(it.parent)
}

/** Half of a height, by integer division toward zero: 7 gives 3, -7 gives -3. */
val HalfValue: (Int) -> Int = { it / 2 }

val HalfAmount: (Int) -> Int = { it / 2 }
