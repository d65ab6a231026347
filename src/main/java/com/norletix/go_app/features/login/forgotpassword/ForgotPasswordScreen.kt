/*
 * Shows the forgot-password flow as a stateless composable that draws one of three contract
 * states, plus a screen wrapper that feeds it view-model state. The screen collects the model's
 * state and passes `model::onEvent` down, so a `Request` event carrying the typed email is the
 * only event the form sends. `Sent` shows a confirmation whose OK button calls `onDone`. `Default`
 * shows the email form, with a progress bar while `sending`. `Error` shows a message above a
 * `Default` form rebuilt from the error's email.
 */
package com.norletix.go_app.features.login.forgotpassword

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemeColorsProvider
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.form.TextFormInput

/**
 * Composable content for the "Forgot password?" flow.
 */
@Composable
fun ForgotPasswordContent(
    state: ForgotPasswordContract.State,
    onEvent: (ForgotPasswordContract.Event) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Chosen from the system dark-mode setting rather than from `NorletixTheme`. It is used only
    // for button fill and content colors, while text colors come from `NorletixTheme`.
    val colors = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
    when (state) {
        ForgotPasswordContract.State.Sent -> {
            Column(
                modifier = modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.dialog_fragment_forgot_your_password_success_alert_body),
                    color = NorletixTheme.color.pencilOnPaper,
                    style = NorletixTheme.typography.body2,
                )
                Spacer(modifier = Modifier.size(16.dp))
                // OK only calls `onDone`. No event reaches the view model from the `Sent` state.
                FLButton(
                    Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 16.dp),
                    stringResource(R.string.ok_plain_text),
                    { onDone() },
                    true,
                    textStyle = NorletixTheme.typography.callout1,
                    buttonColor = colors.fills.button.default.primary,
                    contentColor = colors.text.button.default.primary,
                )
            }
        }
        is ForgotPasswordContract.State.Default -> {
            // `remember` has no key, so the field is seeded from `state.emailAddress` only when
            // this branch first enters composition. A later `Default` state, for example one with
            // `sending` switched on, keeps whatever the user has typed. Edits stay local until the
            // button is tapped.
            var emailTextState by remember { mutableStateOf(TextFieldValue(state.emailAddress)) }
            Column(modifier) {
                TextFormInput(
                    Modifier.padding(horizontal = 16.dp),
                    value = emailTextState,
                    label = stringResource(R.string.email_plain_text),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                    ),
                    onValueChanged = { emailTextState = it },
                    readOnly = false,
                )
                Spacer(modifier = Modifier.size(8.dp))
                FLButton(
                    Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 16.dp),
                    stringResource(R.string.login_send_me_instructions),
                    {
                        // Only an empty field is blocked, and it gets no feedback. Text of just
                        // spaces, such as " ", is still sent as a request.
                        if (emailTextState.text.isNotEmpty()) {
                            onEvent(ForgotPasswordContract.Event.Request(emailTextState.text))
                        }
                    },
                    true,
                    textStyle = NorletixTheme.typography.callout1,
                    buttonColor = colors.fills.button.default.primary,
                    contentColor = colors.text.button.default.primary,
                )
            }
            // The progress bar is a sibling emitted after the `Column`, not inside it. It
            // therefore lands in whatever layout the caller provides, and the form stays on screen
            // while sending.
            if (state.sending) {
                FlProgressBar(
                    Modifier.padding(horizontal = 64.dp),
                    NorletixTheme.color.green.core,
                )
            }
        }
        is ForgotPasswordContract.State.Error -> {
            // The error shows above the form, which comes back holding the submitted email so the
            // user can retry without retyping it.
            Column(modifier) {
                Text(
                    text = stringResource(R.string.login_generic_error_message),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = NorletixTheme.color.red.core,
                    style = NorletixTheme.typography.body2,
                )
                // The nested call passes no modifier, so the inner form gets the default
                // `Modifier` and not the caller's modifier. Only the outer `Column` carries it.
                ForgotPasswordContent(ForgotPasswordContract.State.Default(state.emailAddress), onEvent, onDone)
            }
        }
    }
}

/**
 * Collects the view model's state and renders [ForgotPasswordContent].
 */
@Composable
fun ForgotPasswordScreen(
    modifier: Modifier,
    model: ForgotPasswordViewModel = hiltViewModel(),
    onDone: () -> Unit,
) {
    // Collection follows the lifecycle, so updates are gathered only while the lifecycle is at
    // least STARTED. The last value is kept for recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // `fillMaxSize` is applied here to every state. The `Sent` branch adds its own 16dp padding on
    // top of it.
    ForgotPasswordContent(state, model::onEvent, onDone, modifier.fillMaxSize())
}
