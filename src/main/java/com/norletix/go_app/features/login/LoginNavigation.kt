/*
 * Hosts the login flow's navigation graph inside one scaffold whose top bar is driven by the main
 * view model held by the shim. When a destination composes, it sends UpdateScaffolding to that
 * view model, and the collected state then sets the bar's title, visibility and back button. The
 * start destination is chosen from the shim's registration URL and settings flag. The form, custom
 * URL and signup destinations share the shim's form view model, while SAML, signup and accounts
 * each get a Hilt view model.
 */
package com.norletix.go_app.features.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.isAtRoot
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.login.accounts.AccountsScreen
import com.norletix.go_app.features.login.accounts.AccountsViewModel
import com.norletix.go_app.features.login.customurl.CustomUrlScreen
import com.norletix.go_app.features.login.form.FormContract
import com.norletix.go_app.features.login.form.LoginFormScreen
import com.norletix.go_app.features.login.forgotpassword.ForgotPasswordScreen
import com.norletix.go_app.features.login.saml.SAMLViewModel
import com.norletix.go_app.features.login.saml.SamlScreen
import com.norletix.go_app.features.login.signup.SignupScreen
import com.norletix.go_app.features.login.signup.SignupViewModel
import com.norletix.go_app.theme.NorletixTheme

/**
 * Everything that reaches outside the graph comes from the shim, so the host supplies the view
 * models, the registration URL, the settings flag and the callback used when back is pressed at
 * the root.
 */
@Composable
fun LoginNavigation(navigationShim: LoginNavigationShim) {
    val navController = rememberLoggingNavController()
    // The value is read through collectAsState, so any change to the main state recomposes the app
    // bar with the latest title and flags.
    val mainState = navigationShim.mainViewModel.state.collectAsState().value

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.paper)
            .safeDrawingPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content padding from the scaffold includes the top bar's height, so each destination
        // applies it to keep clear of the bar.
        Scaffold(
            topBar = {
                if (mainState.showAppBar) {
                    TopAppBar(
                        title = { Text(text = mainState.appBarTitle.asString(), color = NorletixTheme.color.gray.gray900) },
                        navigationIcon = {
                            if (mainState.showBackButton) {
                                // At the root there is no entry to pop, so the press is handed to
                                // the host through onBackFromCompose. Otherwise navigateUp returns
                                // to the previous destination.
                                IconButton(onClick = {
                                    if(navController.isAtRoot()) {
                                        navigationShim.onBackFromCompose.invoke()
                                    } else {
                                        navController.navigateUp()
                                    }
                                }) {
                                    Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = "Back")
                                }
                            }
                        },
                        backgroundColor = NorletixTheme.color.paper,
                        elevation = 0.dp,
                    )
                }
            },
            content = { padding ->
                // A non-default registration URL starts on signup; otherwise settings opens accounts, else the login form
                val startDestination = if (navigationShim.registrationUrl != "https://secure.example/register/go") {
                    Routes.Signup.path
                } else if (navigationShim.fromSettingsScreen) {
                    Routes.Accounts.path
                } else {
                    Routes.Form.path
                }

                NavHost(navController = navController, startDestination = startDestination) {
                    composable(Routes.Form.path) {
                        // This runs each time the destination composes and resets the shared bar
                        // for this screen. The form is an entry screen, so it has an empty title
                        // and no back button.
                        navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.DynamicString(""), showAppBar = true, showBackButton = false))

                        // showHideToolbar lets the form hide or show the bar itself, and it keeps
                        // the title empty and the back button hidden in both cases.
                        LoginFormScreen(
                            modifier = Modifier
                                .background(NorletixTheme.color.paper)
                                .padding(padding)
                                .consumeWindowInsets(padding),
                            viewModel = navigationShim.formViewModel,
                            onNavigate = { navController.route(it) },
                            onLoginEvent = { navigationShim.mainViewModel.onEvent(it) },
                            showHideToolbar = { show -> navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.DynamicString(""), showAppBar = show, showBackButton = false)) }
                        )
                    }

                    composable(Routes.ForgotPassword.path){
                        // Each destination below follows the same pattern: it sets its own title
                        // and back button before drawing, so the bar never keeps the previous
                        // screen's settings.
                        navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.StringResource(R.string.login_forgot_password), showAppBar = true, showBackButton = true))

                        // When the screen finishes, it pops itself and returns to whatever
                        // destination opened it.
                        ForgotPasswordScreen(
                            modifier = Modifier
                                .background(NorletixTheme.color.paper)
                                .padding(padding)
                                .consumeWindowInsets(padding),
                            onDone = { navController.popBackStack() },
                        )
                    }

                    composable(Routes.SAMLList.path) {
                        navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.StringResource(R.string.login_continue_with_saml_title), showAppBar = true, showBackButton = true))

                        // hiltViewModel inside a NavHost destination is scoped to that back stack
                        // entry, so the SAML state is dropped once the entry is popped.
                        SamlScreen(
                            modifier = Modifier
                                .background(NorletixTheme.color.paper)
                                .padding(padding)
                                .consumeWindowInsets(padding),
                            paddingValues = padding,
                            viewModel = hiltViewModel<SAMLViewModel>(),
                            onNavigate = { navController.route(it) },
                        )
                    }

                    composable(Routes.CustomUrl.path) {
                        navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.StringResource(R.string.login_custom_api_url_title), showAppBar = true, showBackButton = true))

                        CustomUrlScreen(
                            onDone = {
                                navigationShim.formViewModel.onEvent(FormContract.Event.Reset)
                                if (!navController.isAtRoot()) {
                                    navController.popBackStack()
                                }
                            },
                        )
                    }

                    composable(Routes.Signup.path) {
                        // Signup draws its own content without the scaffold's bar, so showAppBar
                        // is false here.
                        navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.DynamicString(""), showAppBar = false, showBackButton = true))
                        SignupScreen(
                            registrationUrl = navigationShim.registrationUrl ?: "https://secure.example/register/go",
                            signupViewModel = hiltViewModel<SignupViewModel>(),
                            onDone = {
                                navController.route(Routes.Form)
                                navigationShim.formViewModel.onEvent(FormContract.Event.LoginWithUsername("", "", useSignupCredentials = true))
                            },
                        )
                    }

                    composable(Routes.Accounts.path) {
                        // If the screen reports an error, it simply pops back, and login events
                        // from it go straight to the main view model.
                        navigationShim.mainViewModel.onEvent(LoginContract.Event.UpdateScaffolding(appBarTitle = UiText.StringResource(R.string.accounts_title), showAppBar = true, showBackButton = true))

                        AccountsScreen(
                            modifier = Modifier
                                .background(NorletixTheme.color.paper)
                                .padding(padding),
                            paddingValues = padding,
                            viewModel = hiltViewModel<AccountsViewModel>(),
                            onError = { navController.popBackStack() },
                            onLoginEvent = { navigationShim.mainViewModel.onEvent(it) },
                            onAccountIdSelected = { navigationShim.mainViewModel.onEvent(LoginContract.Event.CompleteLogin()) }
                        )
                    }
                }
            },
        )
    }
}

/**
 * Navigates by the route's path with default options, so each call pushes a new back stack entry
 * even when that destination is already on the stack.
 */
private fun NavHostController.route(route: Routes) {
    navigate(route.path)
}
