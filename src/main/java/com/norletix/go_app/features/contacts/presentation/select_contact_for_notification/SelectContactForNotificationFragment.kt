/*
 * Shows a full-screen dialog with a Compose contact picker and sends the chosen account membership
 * ids back through the fragment result API. Callers create it with the list constructor, which
 * puts the ids into the arguments as a set. While the view is started, the fragment collects
 * one-shot effects from the view model. A Save effect publishes the ids under REQUEST_KEY and
 * closes the dialog, while a Dismiss effect closes it without a result. Fullstory calls are
 * forwarded to a delegate.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectContactForNotificationFragment() : Hilt_SelectContactForNotificationFragment(), FullstoryWrapper {
    /**
     * Every FullstoryWrapper override below just calls this delegate, so the fragment keeps no
     * Fullstory state of its own.
     */
    private val fullstoryDelegate = FullstoryWrapperDelegate()
    override fun fsIdentify(uid: String?) = fullstoryDelegate.fsIdentify(uid)

    override fun fsIdentify(
        uid: String?,
        userVars: Map<String, Any?>
    ) = fullstoryDelegate.fsIdentify(uid, userVars)

    override fun fsUnmask(view: View) = fullstoryDelegate.fsUnmask(view)

    override fun fsAddClass(
        view: View,
        vararg classNames: String
    ) = fullstoryDelegate.fsAddClass(view, *classNames)

    override fun fsAnonymize() = fullstoryDelegate.fsAnonymize()

    override fun isFsEnabled(): Boolean = fullstoryDelegate.isFsEnabled()

    private val viewModel: SelectContactForNotificationScreenViewModel by viewModels()

    /**
     * The ids are turned into a set, so duplicates collapse: [3, 3, 7] is stored as {3, 7}. The
     * no-argument primary constructor must stay, because the system uses it when it recreates the
     * fragment, and the arguments survive that recreation.
     */
    constructor(selectedContactsAccountMembershipIds: List<Int>) : this() {
        arguments = bundleOf(
            ARG_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS to selectedContactsAccountMembershipIds.toSet()
        )
    }

    /**
     * Listeners register for REQUEST_KEY and read RESULT_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS
     * from the bundle; every key is prefixed with the class simple name.
     */
    companion object {
        val TAG: String = SelectContactForNotificationFragment::class.java.simpleName
        val REQUEST_KEY = "$TAG.REQUEST_KEY"
        val ARG_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS =
            "$TAG.ARG_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS"

        val RESULT_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS =
            "$TAG.RESULT_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_App_NorletixDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // Any view the base class returns is only unmasked for Fullstory; the content shown is the
        // composable below.
        super.onCreateView(inflater, container, savedInstanceState)
            ?.let { fsUnmask(it) }
        GoTheme {
            SelectContactForNotificationScreen()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart, when the dialog window already exists.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val effect = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns, so
            // no effect is handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    when (it) {
                        is SelectContactForNotificationScreenContract.Effect.Save -> {
                            // The ids go out as a list, so the receiver reads a list and not the
                            // set that the effect holds.
                            setFragmentResult(
                                REQUEST_KEY,
                                bundleOf(
                                    RESULT_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS to
                                            it.selectedContactsAccountMembershipIds.toList()
                                )
                            )
                            // The result is set before dismiss, so it is already published when
                            // the dialog closes.
                            dismiss()
                        }
                        is SelectContactForNotificationScreenContract.Effect.Dismiss -> {
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
