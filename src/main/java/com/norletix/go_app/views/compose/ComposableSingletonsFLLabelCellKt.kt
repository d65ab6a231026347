/*
 * Holds fixed composable lambdas for label cells: a not-optional notice, an optional notice and a
 * "Required!" marker.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsFLLabelCellKt {

    internal val lambda1: @Composable () -> Unit = {
        Text(text = "This label cell is not optional!")
    }

    internal val lambda2: @Composable () -> Unit = {
        lambda1()
    }

    /**
     * Invoking lambda3 runs lambda2, which runs lambda1, so all three show the same not-optional
     * text.
     */
    internal val lambda3: @Composable () -> Unit = {
        lambda2()
    }

    internal val lambda4: @Composable () -> Unit = {
        Text(text = "This label cell is optional!")
    }

    internal val lambda5: @Composable () -> Unit = {
        Text(text = "Required!")
    }
}
