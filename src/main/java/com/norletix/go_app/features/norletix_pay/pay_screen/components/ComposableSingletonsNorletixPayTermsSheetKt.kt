/*
 * Keeps one shared composable that draws a Material 3 icon by drawable ID with no content
 * description, so accessibility services skip it. The getter returns that same instance.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object `ComposableSingletons$NorletixPayTermsSheetKt` {

    private val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131231519),
            contentDescription = null
        )
    }

    fun `getLambda_1$app_release`(): @Composable () -> Unit {
        return lambda1
    }
}
