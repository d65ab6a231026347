/*
 * Switches between the provider list and an in-page web login, depending on whether the view
 * model's state holds selected provider data, and turns the view model's effects into navigation.
 */
package com.norletix.go_app.features.login.saml

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go_app.features.login.Routes

@Composable
fun SamlScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    viewModel: SAMLViewModel,
    onNavigate: (Routes) -> Unit,
) {
    // Keyed on Unit, so the effect stream is collected once while the screen stays composed; a
    // CompleteLogin effect navigates to Accounts.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is SamlContract.Effect.CompleteLogin ->
                    onNavigate(Routes.Accounts)
            }
        }
    }

    val state by viewModel.state.collectAsStateWithLifecycle()
    state.selectedProviderData?.let {
        SamlWebScreen(data = it, paddingValues) { token ->
            viewModel.onEvent(SamlContract.Event.VerifyAccessToken(token))
        }
    } ?: run {
        SAMLListScreen(modifier, state, viewModel::onEvent)
    }
}
