package com.norletix.go_app.views.compose.norletix_pay

import androidx.compose.runtime.Composable

object NorletixPayCardDemoLambda {
    /**
     * Calling this object like a function renders NorletixPayCardDemo.
     */
    @Composable
    operator fun invoke() {
        NorletixPayCardDemo()
    }
}
