/*
 * Hosts the comments screen as Compose UI inside a fragment. onCreateView builds a ComposeView
 * whose content is CommentsNavigation. That content is fed by a shim bundling the title, the nav
 * args, a fragment-scoped nav view model, an activity-scoped attachment view model and a back
 * callback. onViewCreated then collects the nav view model's events while the view is started and
 * passes each to the delegated event handler. The app bar config is switched on in onResume and
 * off in onPause.
 */
package com.norletix.go_app.features.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.display
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CommentsFragment :
    Hilt_CommentsFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    CommentsEventHandler by CommentsEventHandler.DefaultCommentsEventHandler() {
    private val navArgs: CommentsFragmentArgs by navArgs()
    private val navViewModel: CommentsNavViewModel by viewModels()
    /**
     * Activity scope lets this fragment read the attachable selected elsewhere in the same
     * activity; the title is derived from it.
     */
    private val sharedViewModel: AttachmentViewModel by activityViewModels()
    /**
     * Not used here directly; it is handed to CommentsNavigation along with the shim.
     */
    @Inject lateinit var mentionCommentRepositoryFactory: MentionCommentRepository.Factory
    @Inject lateinit var sessionService: SessionService
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is discarded; the ComposeView built below is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is released when
            // the view is destroyed even if the fragment instance stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // If any step is null (nothing selected, no type, no display text), the title falls
            // back to an empty string. Otherwise the type's display text is adjusted by the
            // account preferences and formatted into the title resource.
            val title = sharedViewModel.selectedAttachable()?.attachableType()
                ?.let { it.display() }?.asString(context = requireContext())
                ?.applyPreferences(preferences = sessionService.account.getPreferences())
                ?.let {
                    getString(
                        R.string.fragment_comment_list_action_bar_title,
                        it
                    )
                } ?: ""

            setContent {
                GoTheme {
                    CommentsNavigation(
                        CommentsNavigationShim(
                            title = title,
                            navArgs = navArgs,
                            navViewModel = navViewModel,
                            attachmentViewModel = sharedViewModel,
                            onBackFromCompose = {
                                if (navArgs.localMode) {
                                    // Only local mode announces the end, and it is posted before
                                    // navigating up.
                                    EventBus.getDefault().post(CommentsFragmentEnded)
                                }
                                // Up goes through TabActivity, or through this fragment's own nav controller in
                                // another graph host (VehicleOverviewActivity).
                                (activity as? TabActivity)?.onSupportNavigateUp() ?: findNavControllerSafely()?.navigateUp()
                            }
                        ),
                        mentionCommentRepositoryFactory,
                        activity = requireActivity()
                    )
                }
            }
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the Compose app bar config is active only while this fragment
        // is resumed.
        useComposeAppbarConfig(enabled = false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val events = navViewModel.events

        // Tied to the view lifecycle rather than the fragment's, so collection cannot outlive the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // events are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    // The handler acts only when the host activity is a TabActivity; under another host
                    // the events are dropped.
                    handleCommentEvent(it, requireActivity())
                }
            }
        }
    }
}
