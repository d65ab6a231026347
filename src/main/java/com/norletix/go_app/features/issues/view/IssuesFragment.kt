/*
 * Hosts the issues screens as a Compose tree inside a fragment and turns the navigation events
 * emitted by its view models into Android navigation, dialogs and analytics calls. onCreateView
 * builds a ComposeView that renders IssuesNavigationContent with this fragment. onViewCreated
 * starts collectors that feed issue and comment events into their handlers while the view is at
 * least STARTED. Attachment flows pass state through activity-scoped view models: the chosen
 * attachable is stored in attachmentViewModel before photo or document screens open, and picker
 * results go through assetAttachmentViewModel, whose documentSelected LiveData is observed back
 * here. The Compose app bar config is switched on in onCreateView and onResume and off in onPause
 * and onDestroy.
 */
package com.norletix.go_app.features.issues.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go.common.model.Document
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.attachments.LocalDocumentsEvent
import com.norletix.go_app.features.comments.CommentsEventHandler
import com.norletix.go_app.features.comments.CommentsNavViewModel
import com.norletix.go_app.features.comments.LocalCommentsViewModel
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.ResolvableType
import com.norletix.go_app.features.issues.view.details.IssueDetailsViewModel
import com.norletix.go_app.features.issues.view.details.ServiceEntrySaved
import com.norletix.go_app.features.issues.view.details.WorkOrderSaved
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Screen tracking, the Compose app bar, FullStory helpers and comment event handling come from
 * delegate objects created once per fragment instance. The class also implements
 * AssetPickerFragmentListener, whose two callbacks near the end handle a picked or failed
 * attachment. The Hilt base class fills the injected fields when the fragment is attached.
 */
@AndroidEntryPoint
class IssuesFragment : Hilt_IssuesFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate(),
    CommentsEventHandler by CommentsEventHandler.DefaultCommentsEventHandler(),
    AssetPickerFragmentListener {

    /**
     * This is a lateinit field, so reading it before Hilt injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mentionCommentRepositoryFactory: MentionCommentRepository.Factory

    /**
     * viewModels() scopes these instances to this fragment, so they are cleared when it is
     * destroyed. Internal visibility lets module code that holds the fragment reach them, and
     * IssuesNavigationContent is given the fragment.
     */
    internal val issuesNavViewModel: IssuesNavModel by viewModels()
    private val issueDetailsViewModel: IssueDetailsViewModel by viewModels()
    internal val commentsNavViewModel: CommentsNavViewModel by viewModels()
    /**
     * activityViewModels() shares one instance with every fragment of the same activity. The
     * selected attachable therefore outlives this fragment and is visible to the screens it
     * navigates to.
     */
    internal val attachmentViewModel: AttachmentViewModel by activityViewModels()
    private val assetAttachmentViewModel: AssetAttachmentViewModel by activityViewModels()
    internal val localCommentsViewModel: LocalCommentsViewModel by viewModels()
    internal val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * The delegate is lazy and reads the arguments bundle on first access. It throws
     * IllegalStateException if the fragment has no arguments.
     */
    internal val navArgs by navArgs<IssuesFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view returned by super is discarded, because the ComposeView below replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        useComposeAppbarConfig(enabled = true)
        return ComposeView(requireContext()).apply {
            // Tags the whole Compose view with the fs-mask class, so FullStory masks its content
            // in session recordings.
            fsAddClass(this, "fs-mask")
            // Ties disposal of the composition to the fragment's view lifecycle instead of window
            // detachment. The UI state is released when the view is destroyed, not merely
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    // IssuesNavigationContent(this) returns a composable, and the trailing ()
                    // invokes it inside the theme.
                    IssuesNavigationContent(this@IssuesFragment)()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here rather than in onCreate because it needs viewLifecycleOwner,
        // which exists only once the view has been created.
        collectVMEvents()
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
        // Runs on every resume, so coming back from a pushed screen logs the Issues screen view
        // again.
        logScreenView("Issues", IssuesFragment::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // Turned off whenever the fragment leaves the foreground; onResume turns it back on.
        useComposeAppbarConfig(enabled = false)
    }

    override fun onDestroy() {
        // Disabled once more before super.onDestroy(), while the fragment is still alive.
        useComposeAppbarConfig(enabled = false)
        super.onDestroy()
    }

    private fun collectVMEvents() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // repeatOnLifecycle cancels the collection when the view drops below STARTED and
                // restarts it when the view returns. Handlers that navigate or show dialogs
                // therefore run only while the view is started.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    issuesNavViewModel.events.collect { handleIssueEvent(it) }
                }
            }

            // Uses a separate launch because collect suspends until cancelled. A single coroutine
            // could never reach a second collect.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // handleCommentEvent comes from the CommentsEventHandler delegate.
                    // requireActivity() is reached only while collecting, which happens only when
                    // the view is started.
                    commentsNavViewModel.events.collect { handleCommentEvent(it, requireActivity()) }
                }
            }
        }

        // Observing with viewLifecycleOwner removes the observer automatically when the view is
        // destroyed. The getter builds a fresh Observer on this single access.
        assetAttachmentViewModel.documentSelected.observe(viewLifecycleOwner, onDocumentSelected)
    }

    /**
     * The when covers every IssuesNavEvent type. Each branch navigates, shows a dialog, hands the
     * request back to issuesNavViewModel, or sends a Sprig event.
     */
    internal fun handleIssueEvent(event: IssuesNavEvent) {
        when (event) {
            is IssuesNavEvent.ShowHideBottomNav -> {
                // Only a TabActivity host has a bottom bar; in another host (VehicleOverviewActivity)
                // nothing is toggled.
                if (event.show) {
                    (activity as? TabActivity)?.showBottomNav()
                } else {
                    (activity as? TabActivity)?.hideBottomNav()
                }
            }

            is IssuesNavEvent.RequestShowAsset -> {
                // Only an assetType equal to AssetType.VEHICLE.type opens the vehicle overview.
                // Any other value opens the equipment detail screen.
                if (event.issue.assetType == AssetType.VEHICLE.type) {
                    // If findNavControllerSafely() returns null, the navigation is skipped
                    // silently. The action bar is re-shown afterwards only when the host is a
                    // TabActivity.
                    findNavControllerSafely()?.safeNavigate(
                        NavGraphDirections.actionGlobalViewVehicleOverview(
                            id = event.issue.assetId,
                            name = event.issue.assetName,
                        )
                    )
                    (activity as? TabActivity)?.supportActionBar?.show()
                } else {
                    findNavControllerSafely()?.safeNavigate(
                        NavGraphDirections.actionGlobalViewEquipmentDetail(
                            id = event.issue.assetId,
                            name = event.issue.assetName,
                        )
                    )
                    (activity as? TabActivity)?.supportActionBar?.show()
                }
            }

            is IssuesNavEvent.RequestShowDocuments -> {
                // The issue is stored in the activity-scoped AttachmentViewModel before
                // navigating, so a screen sharing that view model can tell whose documents are
                // meant.
                attachmentViewModel.attachableSelected(
                    attachable = createIssueDtoForAttachables(event.issue),
                )

                // canUpdate follows the issue's canEditDocuments permission.
                val direction: NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(
                    canUpdate = event.issue.permissions.canEditDocuments
                )
                findNavControllerSafely()?.safeNavigate(direction)
                (activity as? TabActivity)?.supportActionBar?.show()
            }

            is IssuesNavEvent.RequestShowPhotos -> {
                attachmentViewModel.attachableSelected(
                    attachable = createIssueDtoForAttachables(event.issue),
                )

                // Creating a photo uses the photo-specific canCreatePhoto flag, while deleting
                // uses the issue's general canDelete permission.
                val direction: NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(
                    canCreate = event.issue.permissions.canCreatePhoto,
                    canDelete = event.issue.permissions.canDelete,
                    showProfileOption = false,
                )
                findNavControllerSafely()?.safeNavigate(direction)
                (activity as? TabActivity)?.supportActionBar?.show()
            }

            is IssuesNavEvent.RequestShowLocalDocuments -> {
                // Builds the IssueDto only from the nav params' asset and documents, with no id,
                // unlike createIssueDtoForAttachables.
                val issueDto = IssueDto(
                    asset = hashMapOf(
                        "id" to event.navParams.asset.id,
                        "name" to event.navParams.asset.name,
                    ),
                    assetType = event.navParams.asset.type.type,
                    documents = event.navParams.documents,
                )
                attachmentViewModel.attachableSelected(issueDto)
                // Opens the picker as a dialog in childFragmentManager under the tag
                // "assetPicker". canViewAssets is false. A pick or failure arrives through the
                // listener callbacks below.
                AssetPickerFragment.newInstance(
                    attachable = issueDto,
                    assetName = event.navParams.asset.name,
                    canViewAssets = false,
                    attachmentType = AttachmentType.Document,
                ).show(childFragmentManager, "assetPicker")
            }

            is IssuesNavEvent.RequestShowLocalPhotos -> {
                // Mirrors the local documents branch but fills images with the photos. It
                // navigates to a screen instead of opening a dialog and does not touch the action
                // bar.
                val issueDto = IssueDto(
                    asset = hashMapOf(
                        "id" to event.navParams.asset.id,
                        "name" to event.navParams.asset.name,
                    ),
                    assetType = event.navParams.asset.type.type,
                    images = event.navParams.photos,
                )
                attachmentViewModel.attachableSelected(issueDto)
                val direction: NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(
                    canCreate = event.navParams.canCreate,
                    canDelete = event.navParams.canDelete,
                    showProfileOption = false,
                )
                findNavControllerSafely()?.safeNavigate(direction)
            }

            is IssuesNavEvent.RequestAddWorkOrder -> {
                // This branch opens nothing itself and only asks the view model to prepare a work
                // order for the given id.
                issuesNavViewModel.prepareToAddWorkOrder(event.id)
            }

            is IssuesNavEvent.RequestAddServiceEntry -> {
                issuesNavViewModel.prepareToAddServiceEntry(
                    event.id,
                    event.vehicle,
                )
            }

            is IssuesNavEvent.ShowAddServiceEntry -> {
                // The listener is registered on parentFragmentManager, the same manager the form
                // is shown in, and before the form is shown. A result set under
                // "REQUEST_SE_CREATED" then reaches it. Registering again with the same key
                // replaces the earlier listener.
                setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                    EventBus.getDefault().post(ServiceEntrySaved)
                    // A new SprigService is built for each call. The "resolved via" value tells
                    // the three resolution paths apart: service entry, work order and note.
                    SprigService(requireContext()).track(
                        SprigEventType.ISSUE_RESOLVED,
                        requireActivity(),
                        mapOf("resolved via" to "add to service entry")
                    )
                }
                val fragment = ServiceEntryFormFragment.newInstance(event.serviceEntry)
                fragment.show(
                    parentFragmentManager,
                    ServiceEntryFormFragment.TAG
                )
            }

            is IssuesNavEvent.ShowAddWorkOrder -> {
                // Uses the same pattern as the service entry branch, keyed by
                // "REQUEST_WO_CREATED", and posts WorkOrderSaved.
                setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                    EventBus.getDefault().post(WorkOrderSaved)
                    SprigService(requireContext()).track(
                        SprigEventType.ISSUE_RESOLVED,
                        requireActivity(),
                        mapOf("resolved via" to "add to work order")
                    )
                }
                // The vehicle is fixed to the one the work order was prepared with.
                // canChangeVehicle and clearVehicleOnDismiss are both false.
                val fragment = WorkOrderFormFragment.newInstance(
                    workOrder = event.workOrder,
                    canChangeVehicle = false,
                    clearVehicleOnDismiss = false
                )
                fragment.show(
                    parentFragmentManager,
                    WorkOrderFormFragment.TAG
                )
            }

            is IssuesNavEvent.ShowResolution -> {
                when (event.resolution.type) {
                    ResolvableType.ServiceEntry -> {
                        // A null resolution id skips navigation. The id is converted with toInt()
                        // because the destination takes an Int.
                        event.resolution.id?.toInt()?.let { seId ->
                            findNavControllerSafely()?.safeNavigate(
                                NavGraphDirections.actionGlobalViewServiceEntryDetail(
                                    serviceEntryId = seId
                                )
                            )
                        }
                    }

                    // Passes no workOrderNumber, because the resolution supplies only an id.
                    ResolvableType.WorkOrder -> {
                        event.resolution.id?.toInt()?.let { woId ->
                            findNavControllerSafely()?.safeNavigate(
                                NavGraphDirections.actionGlobalViewWorkOrderDetail(
                                    workOrderId = woId,
                                    workOrderNumber = null
                                )
                            )
                        }
                    }

                    else -> {
                        // DO NOTHING
                    }
                }
            }

            is IssuesNavEvent.ShowWorkOrder -> {
                // Unlike the resolution path, this passes the work order's own number along with
                // its id.
                event.workOrder.id?.toInt()?.let { woId ->
                    findNavControllerSafely()?.safeNavigate(
                        NavGraphDirections.actionGlobalViewWorkOrderDetail(
                            workOrderId = woId,
                            workOrderNumber = event.workOrder.number
                        )
                    )
                }
            }

            IssuesNavEvent.ShowResolveWithNoteSprigEvent -> SprigService(requireContext()).track(
                SprigEventType.ISSUE_RESOLVED,
                requireActivity(),
                mapOf("resolved via" to "resolve with note")
            )
            // The created event carries no properties, unlike the resolved events.
            IssuesNavEvent.ShowIssueCreatedSprigEvent -> SprigService(requireContext()).track(
                SprigEventType.ISSUE_CREATED,
                requireActivity(),
            )
        }
    }

    /**
     * The key is ignored. The result comes back later through
     * assetAttachmentViewModel.documentSelected and onDocumentSelected.
     */
    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        assetAttachmentViewModel.processAssetAttachment(
            attachableUri = attachableUri,
            attachable = attachable,
            attachmentType = attachmentType
        )
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: AttachmentType,
        key: String?
    ) {
        // A Document gets the document failure message. Every other attachment type gets the image
        // failure message.
        val messageId = when (attachmentType) {
            AttachmentType.Document -> R.string.saving_document_failed
            else -> R.string.saving_image_failed
        }
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
    }

    /**
     * Content that getContentIfNotHandled() returns as null, meaning it was already handled, is
     * skipped. Any state other than SUCCESS or UPLOADING is ignored.
     */
    private val onDocumentSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            val data = event.getContentIfNotHandled() ?: return@Observer
            when (data.state) {
                AssetPickerFragment.State.SUCCESS -> {
                    // The cast assumes a successful result holds a Document; any other Attachable
                    // throws ClassCastException. The new document is broadcast over EventBus as an
                    // Added LocalDocumentsEvent.
                    EventBus.getDefault().post(
                        LocalDocumentsEvent(
                            document = data.assetAttachment as Document,
                            action = LocalDocumentsEvent.Action.Added
                        )
                    )
                }

                AssetPickerFragment.State.UPLOADING -> {
                    // Shown when the result state is UPLOADING, before any SUCCESS arrives.
                    Toast.makeText(context, R.string.saving_document, Toast.LENGTH_LONG)
                        .show()
                }

                else -> Unit
            }
        }

    /**
     * Copies only the id, the asset's id and name (as a map), and the assetType. No documents or
     * images are included, so the remote screens receive just the issue's identity.
     */
    private fun createIssueDtoForAttachables(issue: IssueUiState): IssueDto =
        IssueDto(
            id = issue.id,
            asset = hashMapOf(
                "id" to issue.assetId,
                "name" to issue.assetName,
            ),
            assetType = issue.assetType,
        )
}
