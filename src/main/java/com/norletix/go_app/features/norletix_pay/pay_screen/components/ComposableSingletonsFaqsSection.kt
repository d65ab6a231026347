/*
 * Holds three shared text slots for the FAQ section: the where-can-I-use title, its message, and
 * the how-to-pay title. The titles use the callout1 style and the message uses body1, all in the
 * theme's gray900. Each slot is built once with its own key and skips redrawing when its changed
 * bits equal 2 during a skipping pass.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$FaqsSectionKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1727803766,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // This heading shares its style and color with the how-to-pay title below. The two
                // stay visually matched only if both are edited together.
                Text(
                    stringResource(
                        R.string.norletix_pay_where_can_i_use_title,
                    ),
                    style = NorletixTheme.typography.callout1,
                    color = NorletixTheme.color.gray.gray900,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1904132023,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Answer text for the first question, set in body1 so it sits visually below the
                // callout1 heading while keeping the same gray900 color.
                Text(
                    stringResource(
                        R.string.norletix_pay_where_can_i_use_msg,
                    ),
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.gray.gray900,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -751676041,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Second heading, with the same callout1 and gray900 pairing as the first. Its
                // string comes from resources, so it follows the active locale on recomposition.
                Text(
                    stringResource(
                        R.string.norletix_pay_how_to_pay_title,
                    ),
                    style = NorletixTheme.typography.callout1,
                    color = NorletixTheme.color.gray.gray900,
                )
            } else {
                // When skipped, the heading drawn earlier is kept and the resource lookup does not
                // run again.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
