/*
 * Keeps two shared composable slots for the details section: a gray chevron icon, and a gray
 * calendar icon followed by a fixed gap. Each slot is created once with its own group key. Like
 * the other slot holders, it skips redrawing when its changed bits equal 2 while the composer is
 * skipping.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$DetailsSectionKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -710997112,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // The chevron has no size modifier, so its size comes from the Icon defaults and
                // the painter. Its content description comes from resources, so screen readers get
                // localized text.
                Icon(
                    painterResource(R.drawable.ic_chevron_right),
                    stringResource(R.string.cd_chevron_right),
                    tint = NorletixTheme.color.gray.gray300,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            76116751,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Emits two children in order, a 24 dp icon and then an 18 dp wide spacer. In a
                // horizontal host layout, the next item therefore starts 42 dp after the icon's
                // start.
                Icon(
                    painterResource(R.drawable.ic_calendar),
                    stringResource(R.string.cd_calendar_icon),
                    Modifier.size(24.dp),
                    tint = NorletixTheme.color.gray.gray600,
                )
                Spacer(Modifier.width(18.dp))
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
