/*
 * Runs one SAML sign-in and returns the outcome to whoever launched it. SamlActivity reads the
 * provider from its launch intent, uses it for the top-bar title and, when it is present, shows
 * SAMLLoginView with auth data built for that provider. SAMLLoginView wraps a new WebView in an
 * AppAuthWebView, starts the login request and reports the access token, or null, through
 * onComplete. The activity turns that callback, or a tap on the back arrow, into result extras and
 * then finishes.
 */
package com.norletix.go_app.features.login.saml

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.delegate.FirebaseScreenTracker
import com.norletix.go_app.delegate.FullstoryWrapper
import com.norletix.go_app.delegate.FullstoryWrapperDelegate
import com.norletix.go_app.delegate.ScreenTracker
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.session.services.SessionService
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.norletix.go.appauthwebview.AppAuthWebView
import com.norletix.go.appauthwebview.AppAuthWebViewData
import com.norletix.go.appauthwebview.IAppAuthWebViewListener
import net.openid.appauth.AuthState

/**
 * Hosts the SAML login view for the provider passed in [KEY_PROVIDER].
 *
 * The outcome is returned as the activity result: [KEY_ACCESS_TOKEN] on success,
 * [KEY_ERROR] when no token was received and [KEY_CANCELLED] when the user
 * navigates back.
 */
class SamlActivity : ComponentActivity(),
    ScreenTracker by FirebaseScreenTracker(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * If the provider extra is missing, the screen shows only the top bar with the default title,
     * and no login is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast leaves provider null when the extra is absent or has another type.
        val provider = intent.getParcelableExtra<SAMLProvider>(KEY_PROVIDER) as? SAMLProvider
        // Passing name to getString means it holds a string resource id, not display text.
        val title = provider?.let { getString(it.name) }

        // Every outcome, including cancel, is returned with RESULT_OK, so callers must tell
        // outcomes apart by which extra is set.
        setContent {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = title ?: getString(R.string.login_continue_with_saml_title),
                                color = NorletixTheme.color.gray.gray900
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                                val result = Intent()
                                result.putExtra(KEY_CANCELLED, true)
                                setResult(Activity.RESULT_OK, result)
                                finish()
                            }) {
                                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = NorletixTheme.color.white,
                        elevation = 0.dp
                    )
                },
                content = {
                    if (provider != null) {
                        // The SAMLProviders helper is created again on each recomposition of this
                        // content, but this does not restart the login, since SAMLLoginView starts
                        // it only when its WebView is first created.
                        SAMLLoginView(
                            data = SAMLProviders(Environment.getInstance(this@SamlActivity), SessionService(this@SamlActivity))
                                .appAuthWebViewDataFromSamlProvider(provider)
                        ) { accessToken ->
                            val result = Intent()
                            // A null token from the listener, whether from a null AuthState or a
                            // state with no access token, is reported as KEY_ERROR rather than as
                            // a cancel.
                            if (accessToken != null) {
                                result.putExtra(KEY_ACCESS_TOKEN, accessToken)
                            } else {
                                result.putExtra(KEY_ERROR, true)
                            }
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }
                    }
                }
            )
        }
    }

    /**
     * The key strings are shared with the caller: KEY_PROVIDER goes in with the launch intent, and
     * the other three come back in the result.
     */
    companion object {
        const val KEY_PROVIDER = "provider"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_CANCELLED = "cancelled"
        const val KEY_ERROR = "error"
    }
}

/**
 * Fills the available space with a WebView that runs the AppAuth login flow and calls onComplete
 * once the listener receives the authorization result.
 */
@Composable
fun SAMLLoginView(
    data: AppAuthWebViewData,
    onComplete: (resultToken: String?) -> Unit,
) {
    // The AppAuthWebView is built and performLoginRequest called once, when the WebView is
    // created, so recomposition does not restart the login.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The WebView fills its parent, and AndroidView's fillMaxSize modifier gives that
                // parent the whole content area.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = false
                clipToOutline = true

            }.also { webView ->
             AppAuthWebView.Builder()
                .webView(webView)
                .authData(data)
                .listener(object : IAppAuthWebViewListener {
                    // The non-null check is made before onComplete, so the non-null assertion on
                    // the next line only repeats it.
                    override fun onUserAuthorize(state: AuthState?) {
                        if (state != null && state.accessToken != null) {
                            onComplete(state.accessToken!!)
                        } else {
                            onComplete(null)
                        }
                    }

                    // Logout, loading and connection-error notifications are not handled, so this
                    // view shows no spinner or error layout of its own.
                    override fun onLogoutFinish() {

                    }

                    override fun showLoadingLayout() {

                    }

                    override fun hideLoadingLayout() {

                    }

                    override fun showConnectionErrorLayout() {

                    }

                    override fun hideConnectionErrorLayout() {
                    }

                })
                .build().performLoginRequest()
            }
        },
        modifier = Modifier.fillMaxSize(), // setting match parent
    )
}
