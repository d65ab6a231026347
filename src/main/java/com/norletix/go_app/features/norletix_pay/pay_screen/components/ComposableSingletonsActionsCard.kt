/*
 * Holds eight shared composable slots for the actions card: one green payment-history label and
 * seven small tinted icons. Each slot is built once, when the object is first used, and every
 * caller reuses that same instance instead of allocating a new lambda on each recomposition. All
 * slots follow one pattern. A slot draws its content unless the changed flags and the composer
 * together show nothing changed. In that case it skips to the end of its group and keeps the
 * earlier output.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The suppression covers the cast at the end of every property, which turns each composable lambda
 * instance into a plain Function type that callers can invoke with a Composer and a changed mask.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ActionsCardKt` {
    /**
     * The first argument is the group key the composer uses to match this slot between
     * recompositions, so each slot needs a key distinct from the others.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            702374561,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // The body runs when the low two bits of changed differ from 2, or when the
                // composer is not skipping. For example, changed = 0 draws the label, while
                // changed = 2 during a skipping pass goes to the else branch. stringResource reads
                // the current configuration, so the label follows locale changes.
                Text(
                    stringResource(R.string.view_payment_history),
                    style = NorletixTheme.typography.body1,
                    modifier = Modifier,
                    color = NorletixTheme.color.green.core,
                )
            } else {
                // Skipping jumps past this slot's group, so the text emitted earlier stays in
                // place and the string resource is not read again.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1161842270,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Draws a small green dollar sign. lambda_5 draws the same icon with the same tint
                // under its own key, so the two remain distinct instances.
                IconConstants.DollarSign(
                    modifier = Modifier.size(IconConstants.Small),
                    tintColor = StatusColor.GREEN,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1268908195,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Draws an external-link icon in blue at the shared small size.
                IconConstants.IcExternalLink(
                    modifier = Modifier.size(IconConstants.Small),
                    tintColor = StatusColor.BLUE,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1343239048,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Draws the info icon in green at the shared small size.
                IconConstants.InfoIcon(
                    modifier = Modifier.size(IconConstants.Small),
                    tintColor = StatusColor.GREEN,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            795600825,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                IconConstants.DollarSign(
                    modifier = Modifier.size(IconConstants.Small),
                    tintColor = StatusColor.GREEN,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1687088999,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Draws the outlined category icon in purple.
                IconConstants.IcCategoryOutline(
                    modifier = Modifier.size(IconConstants.Small),
                    tintColor = StatusColor.PURPLE,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1608967910,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Unlike the other icons, this one takes its color through a tint argument fed
                // from the theme's red core, not through a StatusColor value.
                IconConstants.ExclamationCircle(
                    modifier = Modifier.size(IconConstants.Small),
                    tint = NorletixTheme.color.red.core,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1530846821,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                // Draws an orange edit pencil at the same small size as the other action icons.
                IconConstants.EditPencil(
                    modifier = Modifier.size(IconConstants.Small),
                    tintColor = StatusColor.ORANGE,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
