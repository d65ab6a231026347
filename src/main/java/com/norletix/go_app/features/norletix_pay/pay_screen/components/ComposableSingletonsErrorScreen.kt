/*
 * Supplies the shared content slot for the error screen's retry button. The slot receives a
 * RowScope and draws the upper-cased try-again label in the theme green.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import java.util.Locale

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ErrorScreenKt` {
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1904935089,
            false,
        ) { textButtonScope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) != 16 || !composer.skipping) {
                Text(
                    stringResource(R.string.try_again).uppercase(
                        Locale.ROOT,
                    ),
                    color = NorletixTheme.color.green.core,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
