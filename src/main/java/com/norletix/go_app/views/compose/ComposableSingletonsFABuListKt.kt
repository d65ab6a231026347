/*
 * Holds reusable composable bodies for a demo list. lambda4 builds the list by running lambda3
 * once per index, so that each entry becomes one padded text row.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper

object ComposableSingletonsFABuListKt {
    val lambda1 = ComposableSingletonsFABuListKt1()

    val lambda2 = ComposableSingletonsFABuListKt2()

    /**
     * Draws one list entry as a top-start Row with 16dp padding on every side, showing the index;
     * for example, i = 7 gives "Hello 7".
     */
    val lambda3: @Composable (LazyItemScope.(Int) -> Unit) = { i ->
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text("Hello $i")
        }
    }

    val lambda4: @Composable (PaddingValues) -> Unit = {
        Material3LazyColumnCsWrapper {
            // The standard items(count) overload passes indices 0 through 99 to lambda3, so the
            // rows read "Hello 0" to "Hello 99".
            items(100, itemContent = lambda3)
        }
    }
}
