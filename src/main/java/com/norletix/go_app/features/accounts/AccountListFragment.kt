/*
 * Hosts the account list as a Compose screen in a fragment and wires it to the activity-scoped
 * AccountViewModel through an AccountListShim. Going back from the screen finishes the host
 * activity, setting RESULT_OK first when the view model reports an account change. The delegated
 * app bar config is turned on in onResume and off in onDestroy.
 */
package com.norletix.go_app.features.accounts

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norletix.go_app.delegate.FullstoryWrapper
import com.norletix.go_app.delegate.FullstoryWrapperDelegate
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountListFragment : Hilt_AccountListFragment(), ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * outlives this fragment.
     */
    internal val sharedViewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            fsUnmask(this)
            // Ties disposal of the composition to the fragment's view lifecycle instead of window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    AccountListScreen(
                        AccountListShim(
                            sharedViewModel = sharedViewModel,
                            onBackFromCompose = {
                                if (sharedViewModel.isAccountChanged()) {
                                    // Only a changed account is reported to the caller; otherwise
                                    // the activity finishes with its default result.
                                    requireActivity().setResult(Activity.RESULT_OK)
                                }
                                requireActivity().finish()
                            }
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }

    override fun onDestroy() {
        useComposeAppbarConfig(false)
        super.onDestroy()
    }
}
