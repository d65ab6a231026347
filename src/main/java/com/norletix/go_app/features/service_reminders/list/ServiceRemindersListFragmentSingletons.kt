/*
 * Composable lambdas kept as static fields that host the service reminders list screen: the first
 * draws the full-size paper background and the screen, and the second runs the first inside
 * GoTheme.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

internal object ServiceRemindersListFragmentSingletons {
    /**
     * Background comes before statusBarsPadding in the chain, so the paper colour also fills the
     * area behind the status bar while the screen content starts below it.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Box(
            Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .statusBarsPadding(),
        ) {
            ServiceRemindersListScreen()
        }
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        GoTheme {
            lambda1.invoke()
        }
    }
}
