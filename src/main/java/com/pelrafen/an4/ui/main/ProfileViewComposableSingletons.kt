/*
 * Holds fourteen composable lambda instances in three shapes: seven with no receiver, six with a
 * RowScope receiver, and one that takes a NavTarget and a Boolean before the Composer and Int.
 * Each is built once when the object is first touched and then shared, which gives the wrapped
 * lambdas a stable identity across recompositions.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.ProfileDividerLambda
import unnamed.ProfileEditLambda
import unnamed.ProfileFooterLambda
import unnamed.ProfileHeaderLambda
import unnamed.ProfileLeadingIconLambda
import unnamed.ProfileSectionLambda
import unnamed.ProfileSpacerLambda
import unnamed.ProfileSubtitleLambda
import unnamed.ProfileTopBarLambda
import unnamed.ProfileTrailingIconLambda
import unnamed.NavItemIconLambda
import unnamed.NavItemRowLambda
import unnamed.RefreshIconComposable
import unnamed.SingletonLambda

// Composable lambda singletons for the profile view
internal object ProfileViewComposableSingletons {
    /**
     * Entries typed as Function2 take only the Composer and the Int change flags, so they fit
     * where a composable slot with no arguments is expected.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1573082768, false, ProfileHeaderLambda) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-627831059, false, ProfileEditLambda) as Function2<Composer, Int, Unit>

    /**
     * Entries typed with RowScope run as extensions of a row's scope, so their bodies can use
     * row-only modifiers such as weight, and a caller has to invoke them from row content.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(918383128, false, ProfileTrailingIconLambda) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1764990159, false, ProfileLeadingIconLambda) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(2137268225, false, ProfileSubtitleLambda) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-417545567, false, RefreshIconComposable) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(277101440, false, ProfileSpacerLambda) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1152393023, false, ProfileDividerLambda) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(973207662, false, ProfileFooterLambda) as Function2<Composer, Int, Unit>

    internal val lambda_10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2019072745, false, ProfileSectionLambda) as Function2<Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-893543918, false, ProfileTopBarLambda) as Function2<Composer, Int, Unit>

    /**
     * Unlike its neighbours, this entry wraps a property of SingletonLambda rather than a
     * standalone lambda object.
     */
    internal val lambda_12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2040831733, false, SingletonLambda.profileViewLambda) as Function2<Composer, Int, Unit>

    /**
     * This is the only four-argument entry: a caller supplies a NavTarget and a Boolean, then the
     * Composer and Int. The cast makes the returned instance callable with that arity.
     */
    internal val lambda_13: Function4<NavTarget, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(-603381919, false, NavItemRowLambda) as Function4<NavTarget, Boolean, Composer, Int, Unit>

    internal val lambda_14: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-791242565, false, NavItemIconLambda) as Function3<RowScope, Composer, Int, Unit>
}
