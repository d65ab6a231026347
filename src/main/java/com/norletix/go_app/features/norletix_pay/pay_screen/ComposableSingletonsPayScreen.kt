/*
 * Holds eight composable lambdas, each built once when the object is first accessed and then
 * reused, so callers share one instance instead of creating a new lambda on every composition.
 * Each entry pairs a fixed integer key with a body. The first three bodies take a ColumnScope or
 * RowScope receiver, and the rest take none. The last entry builds a fixed PayViewState and
 * renders ErrorScreen from it.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norletix.go.common.model.Account
import com.norletix.go_app.features.norletix_pay.pay_screen.components.ErrorScreen
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/**
 * ClassName is suppressed because the backticked name contains a dollar sign, and UNCHECKED_CAST
 * because each value is cast to a generic function type.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$PayScreenKt` {
    /**
     * The trailing Composer and Int parameters receive the composer and its change flags. Each key
     * must stay distinct across entries, because the runtime uses it to identify the lambda's
     * group.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-956024453, false, PayScreenLambda1) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Same shape as lambda_1, but the receiver is RowScope.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1570567614, false, PayScreenLambda2) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1383352693, false, PayScreenLambda3) as Function3<RowScope, Composer, Int, Unit>

    /**
     * From here on, the lambdas take no scope receiver, only the Composer and Int pair.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-236050009, false, PayScreenLambda4) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(928174997, false, PayScreenLambda5) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(8883869, false, PayScreenLambda6) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1975060932, false, PayScreenLambda7) as Function2<Composer, Int, Unit>

    // Error screen shown for a Google Pay API failure (status 15002)
    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1574821917, false,
            @Composable {
                Box {
                    // The state carries an empty Account, an empty string, loading turned off and
                    // an Error repair-order state. The second argument is a no-op, so any action
                    // ErrorScreen triggers through it does nothing here.
                    ErrorScreen(
                        PayViewState(
                            Account(),
                            "",
                            isLoading = false,
                            failedToLoadCard = ApiException(Status(15002)),
                            readyToPayRoState = PayViewState.ApprovedRepairOrdersState.Error(),
                        ),
                        {},
                    )
                }
            },
        ) as Function2<Composer, Int, Unit>
}
