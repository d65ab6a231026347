/*
 * Holds a composable that fills the whole window, paints it with the theme's paper color, keeps
 * its content clear of the system bars and shows the contact selection screen inside.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norletix.go_app.theme.NorletixTheme

internal object SelectContactForNotificationFragmentLambda1 {

    // Full-screen container on the paper background that hosts the contact selection screen.
    val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .systemBarsPadding()
        ) {
            // The background comes before systemBarsPadding in the modifier chain, so the paper
            // color also fills the area behind the system bars while this screen is laid out only
            // in the padded area.
            SelectContactForNotificationScreen()
        }
    }
}
