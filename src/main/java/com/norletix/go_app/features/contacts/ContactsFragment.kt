/*
 * Hosts the contacts feature as a Compose screen inside a fragment and turns its navigation events
 * into activity navigation, intents and dialogs. The Compose tree gets a ContactsNavigationShim
 * built from the nav args and navViewModel. Events sent to navViewModel are collected in
 * onViewCreated and dispatched by handleEvent. Comment requests posted on the EventBus are fed
 * back into the same view model, so both sources go through one dispatch path. Bus registration
 * and the Compose app bar config are switched on in onResume and off in onPause, and document,
 * photo and comment screens get their contact from the activity-scoped attachment view model,
 * which is set before navigating.
 */
package com.norletix.go_app.features.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.canCreateImage
import com.norletix.go_app.extensions.canDestroyImage
import com.norletix.go_app.extensions.email
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showMap
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewViewModel
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt-injected fragment whose screen tracking, Compose app bar configuration and FullStory
 * unmasking come from delegated implementations rather than from the fragment body.
 */
@AndroidEntryPoint
class ContactsFragment :
    Hilt_ContactsFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * Scoped to this fragment, so its event stream belongs to this instance and outlives
     * configuration changes.
     */
    private val navViewModel: ContactsNavViewModel by viewModels()

    /**
     * Scoped to the activity, so the contact selected here is still held by the same instance
     * after navigating to another destination in that activity.
     */
    private val attachmentViewModel: AttachmentViewModel by activityViewModels()

    /**
     * Passed unchanged into the Compose navigation shim.
     */
    private val navArgs: ContactsFragmentArgs by navArgs()

    /**
     * Each event maps to exactly one action: a phone or email intent, a navigation on the
     * activity's nav host, a map, a dialog or a bottom-bar toggle. Event types not listed fall
     * into the empty else branch and are ignored.
     */
    private fun handleEvent(event: ContactNavEvent) {
        when (event) {
            is ContactNavEvent.ShowPhone -> callPhoneNumber(
                event.phoneNumber,
            )

            is ContactNavEvent.ShowEmail -> email(
                event.email,
            )

            is ContactNavEvent.ShowDocuments -> {
                val contact = event.contact
                // Editing documents is gated on the contact update permission, not on a separate
                // document permission.
                val canEdit = contact.canUpdate(PermissionTypes.CONTACT)

                // Set before navigating so the contact is already selected when the destination
                // opens.
                attachmentViewModel.attachableSelected(contact)

                val action = NavGraphDirections.actionGlobalViewRemoteDocuments(canEdit)

                // Navigation goes through the activity's nav_host_fragment controller, not this
                // fragment's own, so the destination is pushed onto the activity-level graph.
                val activity = requireActivity().findActivity()
                activity
                    .findNavController(
                        R.id.nav_host_fragment,
                    ).safeNavigate(action)

                // Shows the support action bar again after navigating; if the activity has none,
                // the safe call does nothing.
                activity.supportActionBar?.show()
            }

            is ContactNavEvent.ShowPhotos -> {
                val contact = event.contact

                // Document upload follows the contact update permission, while photo upload and
                // delete follow the separate image create and destroy checks.
                val canUploadDocument = contact.canUpdate(PermissionTypes.CONTACT)
                val canUploadPhoto = contact.canCreateImage()
                val canDeletePhoto = contact.canDestroyImage()

                attachmentViewModel.attachableSelected(contact)

                val action = NavGraphDirections.actionGlobalViewRemotePhotos(
                    canUploadPhoto,
                    canDeletePhoto,
                    canUploadDocument,
                )

                val activity = requireActivity().findActivity()
                activity
                    .findNavController(
                        R.id.nav_host_fragment,
                    ).safeNavigate(action)

                activity.supportActionBar?.show()
            }

            is ContactNavEvent.ShowComments -> {
                val contact = event.contact
                // A contact without an id is passed as commentable id 0.
                val action = NavGraphDirections.actionGlobalViewMentionComments(
                    commentableId = (contact.id ?: 0).toLong(),
                    commentableType = "Contact",
                )

                attachmentViewModel.attachableSelected(contact)

                val activity = requireActivity().findActivity()
                activity.findNavController(
                    R.id.nav_host_fragment,
                ).safeNavigate(action)

                activity.supportActionBar?.show()
            }

            is ContactNavEvent.ShowAddress -> {
                // Opens the address with the contact name and leaves the navigation stack
                // unchanged.
                requireActivity().showMap(event.address, event.name)
            }

            is ContactNavEvent.ShowVehicle -> {
                val activity = requireActivity().findActivity()
                // Uses the same activity-level controller and action bar handling as the other
                // destination branches, passing the vehicle id and name as arguments.
                activity.findNavController(
                    R.id.nav_host_fragment,
                ).let {
                    val action = NavGraphDirections.actionGlobalViewVehicleOverview(
                        id = event.id,
                        name = event.name,
                    )
                    it.safeNavigate(action)
                    activity.supportActionBar?.show()
                }
            }

            is ContactNavEvent.ShowSelectGroup -> {
                // The current group, if any, is wrapped as a one-item initial selection, otherwise
                // null is passed; the query pairs sort results by name and restrict them to the
                // updatable type Contact. The choice does not go back through navViewModel; it is
                // posted as GroupUpdated on the EventBus.
                SelectGroupDialogFragment.newInstance(
                    R.string.fragment_vehicle_overview_update_group,
                    "",
                    event.group?.let { arrayListOf<Selectable>(it) },
                    Searchable.Query.SEARCHABLE_BY_NAME,
                    false,
                    arrayListOf(
                        Searchable.QueryMap(Searchable.Query.SORT, "name"),
                        Searchable.QueryMap(Searchable.Query.UPDATABLE_TYPE, "Contact"),
                    ),
                    object : SingleSelectableItemListener {
                        override fun onItemSelected(
                            key: String,
                            selectedItem: Selectable?,
                        ) {
                            // A null selection or an item that is not a Group posts nothing.
                            if (selectedItem is Group) {
                                EventBus.getDefault().post(
                                    GroupUpdated(
                                        id = selectedItem.id,
                                        name = selectedItem.name,
                                    ),
                                )
                            }
                        }
                    },
                ).show(requireActivity().supportFragmentManager, "SelectedGroupDialog")
            }

            is ContactNavEvent.ShowHideBottomNav -> {
                // Exhaustive on the Boolean, so every event either shows or hides the bottom bar.
                when (event.show) {
                    // Only a TabActivity host has a bottom bar; in another host
                    // (VehicleOverviewActivity) nothing is toggled.
                    true -> (activity as? TabActivity)?.showBottomNav()
                    false -> (activity as? TabActivity)?.hideBottomNav()
                }
            }
            else -> {}
        }
    }

    // Receives comment requests posted on the event bus while the fragment is resumed
    @Subscribe
    fun onCommentEvent(event: ContactOverviewViewModel.ViewComments) {
        // Reuses the in-Compose dispatch path so comment navigation is handled in one place;
        // because the subscription exists only between onResume and onPause, requests posted while
        // paused are not received here.
        navViewModel.sendEvent(ContactNavEvent.ShowComments(event.contact))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is discarded; the returned view is always a new ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Unmasks the whole Compose view for FullStory session capture.
            fsUnmask(this)
            // Ties disposal of the composition to the fragment view's lifecycle, so a view
            // recreated after a back-stack return builds a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                GoTheme {
                    // Fills the screen with the paper background and insets content below the
                    // status bar; the back handler falls to the fragment's own controller only
                    // when the host is not a TabActivity, since onSupportNavigateUp always returns
                    // a Boolean.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = NorletixTheme.color.paper)
                            .statusBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // onBackFromCompose delegates to TabActivity, or to this fragment's own nav
                        // controller in another graph host (VehicleOverviewActivity).
                        ContactsNavigation(
                            navigationShim = ContactsNavigationShim(
                                navArgs = navArgs,
                                navViewModel = navViewModel,
                                onBackFromCompose = {
                                    (activity as? TabActivity)?.onSupportNavigateUp() ?: findNavControllerSafely()?.navigateUp()
                                },
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with register in onResume: EventBus throws when a subscriber that is
        // already registered is registered again.
        EventBus.getDefault().unregister(this)
        // Turns the delegated Compose app bar configuration off while the fragment is not in
        // front.
        useComposeAppbarConfig(
            enabled = false,
        )
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Turns the Compose app bar configuration back on for this screen.
        useComposeAppbarConfig(
            enabled = true,
        )
        // Runs on every resume, so returning from a pushed destination logs another screen view.
        logScreenView(
            screenName = getString(R.string.fragment_browse_contacts),
            screenClass = ContactsFragment::class.java.simpleName,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val events = navViewModel.events
        // The view lifecycle is used rather than the fragment's, so collection ends when the view
        // is destroyed even if the fragment instance stays on the back stack.
        val owner = viewLifecycleOwner
        // Collect navigation events only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on the next start, so handleEvent
            // never runs while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    handleEvent(event)
                }
            }
        }
    }
}
