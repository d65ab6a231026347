/*
 * Builds the Compose UI shown by ShopServiceInstructionsFragment: a themed scaffold, padded for
 * the system bars, whose app bar and navigation host share one nav controller with the fragment.
 * The title and back-button flag are state held here, and launchScreenEffects receives them once
 * the effect starts. The app bar reads them to decide whether its icon pops the back stack or
 * dismisses the fragment. Fragment methods register the four screens, and the instructions route
 * is the start destination.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.fullstory.compose.fsUnmask

@Composable
internal fun ShopServiceInstructionsThemeContent(composeView: ComposeView, fragment: ShopServiceInstructionsFragment) {
    GoTheme {
        val navController = rememberNavController()
        // The controller is handed to the fragment on each recomposition, so fragment code
        // navigates with the same controller the NavHost uses.
        fragment.navController = navController
        val showBackButton = remember { mutableStateOf(false) }
        val title = remember { mutableStateOf("") }

        // The key is a constant, so the effect starts once while this stays composed and is
        // cancelled when it leaves composition.
        LaunchedEffect(true) {
            launchScreenEffects(navController, showBackButton, title, composeView, fragment)
        }

        val systemBarColor = NorletixTheme.color.white

        Box(modifier = Modifier.fillMaxSize().background(systemBarColor).systemBarsPadding().fsUnmask(), contentAlignment = Alignment.TopStart) {
            Scaffold(topBar = {
                FLAppBar(title = title.value, navIcon = if (showBackButton.value) Icons.Filled.ArrowBack else Icons.Filled.Close, onNavClick = {
                    if (showBackButton.value) {
                        navController.popBackStack()
                    } else {
                        // While the close icon is shown, the whole fragment is dismissed rather
                        // than a single screen being popped.
                        fragment.dismiss()
                    }
                }, containerColor = NorletixTheme.color.green.core, titleColor = NorletixTheme.color.gray.gray900, iconColor = NorletixTheme.color.white, elevation = 0.dp)
            }) { paddingValues ->
                NavHost(navController = navController, startDestination = ShopServiceInstructionsFragment.Screen.Instructions.route, modifier = Modifier.padding(paddingValues)) {
                    fragment.instructionsScreen(this, navController)
                    fragment.autoAiInstructionsScreen(this, navController)
                    fragment.selectVehicleScreen(this, navController)
                    fragment.confirmVehicleScreen(this, navController)
                }
            }
        }
    }
}
