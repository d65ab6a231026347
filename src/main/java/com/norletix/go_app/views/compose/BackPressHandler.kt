/*
 * Registers one remembered, always-enabled callback with the back-press dispatcher while this
 * composable is shown, forwarding each back press to the newest lambda.
 */
package com.norletix.go_app.views.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // Lets the callback call the latest onBackPressed without being recreated or re-registered.
    val currentOnBackPressed by rememberUpdatedState(newValue = onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // A new dispatcher disposes the old registration first; a null dispatcher registers nothing.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}
