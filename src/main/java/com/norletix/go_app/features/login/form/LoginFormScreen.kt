/*
 * Draws the login screen for whichever LoginUIState it is given and turns user actions into
 * events. LoginFormScreen picks a branch per state: Success and LoggingInWithGoogle each send one
 * navigation view-model event, Loading shows LoadingScreen, and Form hands off to
 * LoginFormContent. LoginFormContent keeps the typed username and password, the demo switch and a
 * logo tap counter in remembered local state, seeded from state.form on first composition. It
 * reads errors, missing-field flags, showPassword and customApiUrl from the state on each
 * recomposition. Submitting gathers the local values into one LoginWithUsername event, while
 * screen changes go out through the navigation callback.
 */
package com.norletix.go_app.features.login.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.login.LoadingScreen
import com.norletix.go_app.features.login.LoginNavParams.NavigationEvent
import com.norletix.go_app.features.login.LoginNavViewModel.LoginNavEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.form.SwitchFormInput
import com.norletix.go_app.views.compose.form.TextFormInput
import com.fullstory.compose.fsExclude
import com.fullstory.compose.fsUnmask

/**
 * Routes each LoginUIState subtype to its screen or one-shot action. A state matching none of the
 * four branches falls into the empty else, so nothing is drawn until the state changes.
 */
@Composable
fun LoginFormScreen(
    viewModel: LoginViewModel,
    state: LoginUIState,
    onEvent: (LoginEvent) -> Unit,
    onNavEvent: (NavigationEvent) -> Unit,
    onNavViewModelEvent: (LoginNavEvent) -> Unit,
) {
    when (state) {
        is LoginUIState.Success -> {
            // This runs from an effect keyed on the state, so it fires once per Success state
            // rather than on every recomposition.
            LaunchedEffect(state) {
                onNavViewModelEvent(LoginNavEvent.CompleteLogin)
            }
        }

        is LoginUIState.LoggingInWithGoogle -> {
            // Like CompleteLogin, this runs once per LoggingInWithGoogle state from an effect.
            LaunchedEffect(state) {
                onNavViewModelEvent(LoginNavEvent.StartLoginWithGoogle)
            }
        }

        is LoginUIState.Loading -> {
            LoadingScreen()
        }

        is LoginUIState.Form -> {
            // Form events go straight to viewModel.onEvent by method reference, while navigation
            // events from the form are forwarded to onNavEvent as they arrive.
            LoginFormContent(
                state = state,
                onEvent = viewModel::onEvent,
                onNavigationEvent = {
                    onNavEvent(it)
                },
            )
        }

        else -> {
            // do nothing
        }
    }
}

/**
 * Lays out the form and keeps the input values across recompositions. The text fields and demo
 * switch are driven by local state, so LoginWithUsername carries exactly what is on screen.
 * Validation flags, the error list and password visibility come from the passed-in state instead.
 */
@Composable
fun LoginFormContent(
    state: LoginUIState.Form,
    onEvent: (LoginEvent) -> Unit,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    // remember has no key here, so these values are read from state.form only on first
    // composition. A later Form state with a different username or password does not overwrite
    // what is already on screen.
    var usernameInput by remember { mutableStateOf(TextFieldValue(state.form.username)) }
    var passwordInput by remember { mutableStateOf(TextFieldValue(state.form.password)) }
    var demoInput by remember { mutableStateOf(state.form.showUseDemo) }
    // Counts taps on the logo. It lives only in this composition and starts again at 0 whenever
    // LoginFormContent re-enters composition.
    var unlockClickCount by remember { mutableStateOf(0) }

    // Used by the username field's Next keyboard action to move focus to the next focusable
    // element.
    val focusManager = LocalFocusManager.current
    // Each text field has its own requester, and Tab in either field requests focus on the
    // password field.
    val usernameFocusRequester = FocusRequester()
    val passwordFocusRequester = FocusRequester()

    // fsUnmask marks the whole column as unmasked for FullStory capture, except the password
    // field, which is excluded.
    Column(
        modifier = Modifier.fillMaxSize().fsUnmask(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Ten taps on the logo open the custom URL screen. The check is for exactly 10, so the
        // eleventh and later taps still raise the count but do not navigate again.
        Image(
            painter = painterResource(R.drawable.ic_norletix_logo),
            contentDescription = stringResource(R.string.login_norletix_login_logo),
            modifier = Modifier
                .width(110.dp)
                .padding(bottom = 48.dp)
                .clickable {
                    unlockClickCount++
                    if (unlockClickCount == 10) {
                        onNavigationEvent(NavigationEvent.CustomUrl)
                    }
                },
        )

        // Each edit is stored locally and also sent as UsernameInputChanged, so the view model
        // sees the username as it is typed. The error text appears only while
        // state.form.usernameMissing is true and is null otherwise.
        TextFormInput(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .onKeyEvent {
                    // Returning true consumes the Tab key event, so Compose's default focus
                    // traversal does not also act on it.
                    if (it.key == Key.Tab) {
                        passwordFocusRequester.requestFocus()
                        true
                    } else {
                        false
                    }
                },
            value = usernameInput,
            errorMessage = if (state.form.usernameMissing) LoginError.MISSING_USERNAME.text.asString() else null,
            label = stringResource(R.string.login_form_email_or_username_title),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
            ),
            singleLine = true,
            focusRequester = usernameFocusRequester,
            autoFocus = false,
            onValueChange = {
                usernameInput = it
                onEvent(LoginEvent.UsernameInputChanged(username = usernameInput.text))
            },
            testTag = "login.username",
        )

        Spacer(modifier = Modifier.size(8.dp))

        // Edits here only update local state, so the password reaches the view model only inside
        // LoginWithUsername. The Done key sends the same event as the submit button, built from
        // the same three local values. The action label next to the field opens the
        // forgot-password flow.
        TextFormInput(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fsExclude()
                .onKeyEvent {
                    if (it.key == Key.Tab) {
                        passwordFocusRequester.requestFocus()
                        true
                    } else {
                        false
                    }
                },
            value = passwordInput,
            errorMessage = if (state.form.passwordMissing) LoginError.MISSING_PASSWORD.text.asString() else null,
            label = stringResource(R.string.login_form_password_title),
            actionLabel = stringResource(R.string.login_form_forgot_title),
            onActionClick = { onNavigationEvent(NavigationEvent.ForgotPassword) },
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onEvent(
                        LoginEvent.LoginWithUsername(
                            usernameInput.text,
                            passwordInput.text,
                            demoInput,
                        ),
                    )
                },
            ),
            singleLine = true,
            focusRequester = passwordFocusRequester,
            autoFocus = false,
            trailingIcon = {
                IconButton(
                    onClick = { onEvent(LoginEvent.ToggleShowPassword) },
                ) {
                    // The icon and its description follow state.form.showPassword from the view
                    // model, not local state. A tap only sends ToggleShowPassword.
                    Icon(
                        painter = painterResource(
                            if (state.form.showPassword) {
                                // Each icon shows the action a tap will take: while the password
                                // is visible the hidden-eye icon and the hide description are
                                // used, and the reverse applies while it is masked.
                                R.drawable.icon_eye_hidden
                            } else {
                                R.drawable.icon_eye_show
                            },
                        ),
                        contentDescription = if (state.form.showPassword) {
                            stringResource(R.string.cd_hide_password)
                        } else {
                            stringResource(R.string.cd_show_password)
                        },
                    )
                }
            },
            visualTransformation = if (state.form.showPassword) {
                // While showPassword is true the text is drawn as typed. Otherwise
                // PasswordVisualTransformation masks each character on screen, and the stored
                // value is unchanged.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            onValueChange = {
                passwordInput = it
            },
            testTag = "login.password",
        )
        Spacer(modifier = Modifier.size(16.dp))

        // The dialog shows while the state carries any errors. Confirm and dismiss both send the
        // same Reset event. The dialog stays composed until a new Form state arrives with an empty
        // errors list.
        if (state.errors.isNotEmpty()) {
            FLMessageDialog(
                confirmText = stringResource(R.string.fragment_base_ok),
                onConfirm = {
                    onEvent(LoginEvent.Reset)
                },
                onDismiss = {
                    onEvent(LoginEvent.Reset)
                },
                title = stringResource(R.string.login_failed),
                titleColor = NorletixTheme.color.green.core,
                content = {
                    LazyColumn {
                        // Each error is resolved with asString and shown as a bulleted row. The
                        // LazyColumn lets a long list of errors scroll inside the dialog.
                        items(state.errors) { error ->
                            Row(
                                modifier = Modifier.padding(vertical = 8.dp),
                            ) {
                                Text(
                                    text = "\u2022",
                                    color = NorletixTheme.color.gray.gray900,
                                )
                                Spacer(modifier = Modifier.size(8.dp))
                                Text(
                                    text = error.asString(),
                                    color = NorletixTheme.color.gray.gray900,
                                    style = NorletixTheme.typography.body1,
                                )
                            }
                        }
                    }
                },
            )
        }
        // When a custom API URL is set, a banner shows it by passing the URL as the format
        // argument of the string resource. A null URL skips the banner entirely.
        state.customApiUrl?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(NorletixTheme.color.status.orange),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.fleetmoji_star_struck),
                    contentDescription = stringResource(R.string.cd_fleetmoji_starstruck),
                    modifier = Modifier
                        .size(48.dp)
                        .padding(start = 8.dp),
                )
                Text(
                    text = stringResource(R.string.activity_login_user_defined_url_in_use, it),
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    color = NorletixTheme.color.white,
                    textAlign = TextAlign.Left,
                    style = NorletixTheme.typography.body2,
                )
            }
        }

        // The countdown banner shows from the fourth through the ninth tap. For example, after 4
        // taps it passes 10 - 4 = 6 to the string, and after 9 taps it passes 1. At 10 the banner
        // disappears as the navigation fires. It stays hidden after that because the count only
        // grows.
        if (unlockClickCount in 4..9) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(NorletixTheme.color.status.orange),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.fleetmoji_wink),
                    contentDescription = stringResource(R.string.cd_wink),
                    modifier = Modifier
                        .size(32.dp)
                        .padding(start = 8.dp),
                )
                Text(
                    text = stringResource(
                        R.string.login_enable_user_define_api_url,
                        10 - unlockClickCount,
                    ),
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    color = NorletixTheme.color.white,
                    textAlign = TextAlign.Center,
                    style = NorletixTheme.typography.body2,
                )
            }
        }

        // demoInput is sent with every login even when the switch is hidden. It starts equal to
        // showUseDemo at first composition, so a form that first appears without the switch sends
        // false unless the switch later appears and is turned on.
        if (state.form.showUseDemo) {
            SwitchFormInput(
                label = stringResource(R.string.login_use_demo_norletix_com),
                value = demoInput,
                onValueChanged = {
                    demoInput = it
                },
            )
        }

        // Sends the same LoginWithUsername payload as the password field's Done key, built from
        // the local text and switch values. The button is always enabled, so a tap with empty
        // fields still sends the event.
        FLButton(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.login_form_submit_button_title),
            enabled = true,
            backgroundColor = NorletixTheme.color.green.core,
            contentColor = NorletixTheme.color.white,
            textStyle = NorletixTheme.typography.callout1,
            onClick = {
                onEvent(
                    LoginEvent.LoginWithUsername(
                        username = usernameInput.text,
                        password = passwordInput.text,
                        useDemo = demoInput,
                    ),
                )
            },
        )

        Spacer(modifier = Modifier.size(24.dp))
        // Both children are centered in the same Box, so the label is drawn on top of the divider.
        // The label's white background and horizontal padding cover the line behind it, which
        // leaves a gap in the middle of the rule.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Divider(
                modifier = Modifier
                    .align(Alignment.Center),
            )
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(NorletixTheme.color.white)
                    .padding(horizontal = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.login_form_continue_with_sso),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2,
                )
            }
        }
        Spacer(modifier = Modifier.size(24.dp))
        // Only sends StartLoginWithGoogle to the view model. The matching navigation event in
        // LoginFormScreen is sent only once the state becomes LoggingInWithGoogle.
        FLButton(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.login_form_google_button_title),
            enabled = true,
            backgroundColor = NorletixTheme.color.gray.gray50,
            contentColor = NorletixTheme.color.gray.gray900,
            textStyle = NorletixTheme.typography.body1,
            leadingIcon = googleIconContent,
            onClick = { onEvent(LoginEvent.StartLoginWithGoogle) },
        )
        Spacer(modifier = Modifier.size(12.dp))
        // SAML sign-in bypasses the view model and navigates straight to the SAML list screen.
        FLButton(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.login_form_saml_button_title),
            enabled = true,
            backgroundColor = NorletixTheme.color.gray.gray50,
            contentColor = NorletixTheme.color.gray.gray900,
            textStyle = NorletixTheme.typography.body1,
            onClick = { onNavigationEvent(NavigationEvent.SAMLList) },
        )
    }
}
