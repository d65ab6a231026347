/*
 * Drives one page-per-item inspection screen. InspectionViewModel events (start, continue, jumps
 * to an item or issue) go through onUpdateInspection into InspectionFormViewModel. Its
 * inspectionLoaded and indexChanged events then build the pager and move it, and updateView
 * refreshes the previous/next buttons and the progress text. Photo and comment child dialogs
 * report back through the two listener interfaces, and the results are written to
 * InspectionViewModel. Leaving by back press or the menu goes through alertIfUploading, so a
 * running attachment upload blocks navigation.
 */
package com.norletix.go_app.features.inspections.form

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go_app.InspectionOverviewDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentInspectionFormBinding
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragment
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragmentListener
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.inspection.InspectionFormViewModel
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.resolvable_issue.IssueResolutionViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

class InspectionFormFragment : Hilt_InspectionFormFragment(), AssetPickerFragmentListener, InspectionItemCommentFormFragmentListener {

    /**
     * Runs on every page change, whether from a swipe or from setCurrentItem. It hides the
     * keyboard, reports the new position to InspectionFormViewModel, and refreshes buttons and
     * progress using the form model's page total.
     */
    private val onPageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            this@InspectionFormFragment.hideKeyboard()
            inspectionFormViewModel.onPageChanged(position)
            updateView(position, inspectionFormViewModel.totalPages())
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }
    private val args by navArgs<InspectionFormFragmentArgs>()

    /**
     * Scoped to the inspectionOverview graph, so the item pages inside that graph see the same
     * instance.
     */
    private val navGraphAssetAttachmentViewModel: AssetAttachmentViewModel by hiltNavGraphViewModels(R.id.inspectionOverview)
    private val hostAssetAttachmentViewModel: AssetAttachmentViewModel by activityViewModels()
    // InspectionsActivity (no nav graph) shares the model with the item pages at its own scope.
    private val assetAttachmentViewModel get() = if (activity is InspectionsActivity) hostAssetAttachmentViewModel else navGraphAssetAttachmentViewModel
    /**
     * Fragment-scoped, so the pager index and next-enabled state are discarded with this fragment.
     * The activity-scoped models outlive it and are shared with other screens.
     */
    private val inspectionFormViewModel: InspectionFormViewModel by viewModels()
    private val inspectionViewModel: InspectionViewModel by activityViewModels()
    private val issueResolutionViewModel: IssueResolutionViewModel by activityViewModels()
    private val sharedAttachmentViewModel: AttachmentViewModel by activityViewModels()

    private lateinit var binding: FragmentInspectionFormBinding

    /**
     * Any failed pick shows the same long toast. The attachable, type and key are not used.
     */
    override fun assetAttachmentSelectionFailed(attachable: Attachable, attachmentType: Attachment.AttachmentType, key: String?) {
        Toast.makeText(context, R.string.fragment_inspection_form_photo_selection_failed, Toast.LENGTH_LONG).show()
    }

    /**
     * Only starts processing. The outcome comes back later through imageSelected or saveFailed,
     * handled by onImageSelected and onImageSaveFailed.
     */
    override fun assetAttachmentSelected(attachable: Attachable, attachmentType: Attachment.AttachmentType, attachableUri: AttachableUri, key: String?) {
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    /**
     * Called by the comment dialog opened in onAddRemark.
     */
    override fun commentSaved(comment: Comment) {
        inspectionViewModel.updateComment(comment)
    }

    /**
     * Nothing to close here, so the listener callback is left empty.
     */
    override fun dismissForm() {}

    /**
     * Subtitle and title are read from the activity-scoped InspectionViewModel. Each is null when
     * no vehicle or form is selected.
     */
    override val supportActionBarSubtitle: String? get() {
        return inspectionViewModel.selectedVehicle?.name
    }

    override val supportActionBarTitle: String? get() {
        return inspectionViewModel.selectedInspectionForm?.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled = false
        setHomeButtonEnabled = false
        // The menu itself comes from InspectionFormMenuProvider, added in onViewCreated.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInspectionFormBinding.inflate(inflater, container, false)

        // The form model needs the vehicle before the first inspection is loaded. Without one the
        // screen leaves at once.
        val viewModelVehicle = inspectionViewModel.selectedVehicle
        if (viewModelVehicle != null) {
            inspectionFormViewModel.setSelectedVehicle(viewModelVehicle)
        } else {
            // The rest of setup still runs after the pop, and the inflated view is still returned.
            // InspectionsActivity (no nav graph) pops its own frame.
            (activity as? InspectionFormFragmentListener)?.returnToList() ?: findNavControllerSafely()?.popBackStack()
        }

        // Removing first means the listener is registered at most once on this pager.
        binding.fragmentInspectionFormVp.removeOnPageChangeListener(onPageListener)
        binding.fragmentInspectionFormVp.addOnPageChangeListener(onPageListener)

        // The buttons only ask the form model to move. The pager itself moves when indexChanged
        // reaches onIndexChanged.
        binding.fragmentInspectionFormBtnPrevious.setOnClickListener { inspectionFormViewModel.changeInspectionItem(increment = false) }
        binding.fragmentInspectionFormBtnNext.setOnClickListener { inspectionFormViewModel.changeInspectionItem(increment = true) }

        // Observers write to binding, so they are attached only after it is inflated.
        setObservers()

        // A queued form has swiping turned off. updateView also hides both buttons for it, and the
        // menu switches to the fix layout.
        if (inspectionViewModel.submittedInspectionForm.value?.queued == true) {
            inspectionViewModel.disableSwipe()
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view. While uploads run,
        // back shows the dialog instead of leaving.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            alertIfUploading {
                this@InspectionFormFragment.hideKeyboard()
                navigateToOverview()
            }
        }

        return binding.root
    }

    /**
     * Restores the default app bar colours when the screen is no longer in front.
     */
    override fun onPause() {
        super.onPause()

        (requireActivity() as? TabActivity)?.run { changeAppBarColor(requireContext().backgroundColor(), ContextCompat.getColor(requireContext(), R.color.fl_gray_900)) }
    }

    /**
     * Sets the form's green bar with white content each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as? TabActivity)?.run { changeAppBarColor(ContextCompat.getColor(requireContext(), R.color.fl_green_800), ContextCompat.getColor(requireContext(), R.color.fl_always_white)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost: MenuHost = requireActivity()
        // The menu is only shown while the view is at least RESUMED.
        menuHost.addMenuProvider(InspectionFormMenuProvider(), viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Pads the bottom button bar by the navigation bar and cutout insets on the left, right
        // and bottom. The top stays 0, and CONSUMED stops the insets reaching views further down.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentInspectionFormClBottom) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
            view.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * The attachable is stored in the shared model first. That is how onLocalAttachmentDeleted and
     * onLocalPhotoSaved later know which item to update.
     */
    override fun viewPhotos(attachable: Attachable) {
        sharedAttachmentViewModel.attachableSelected(attachable = attachable)
        val directions = NavGraphDirections.actionGlobalViewLocalPhotos(true, true, false)
        // InspectionsActivity (no nav graph) shows the local photos itself.
        (activity as? InspectionsActivity)?.viewLocalPhotos(true, true) ?: findNavControllerSafely()?.safeNavigate(directions)
    }

    // Private

    private val onAddPhotoRemarks get() = Observer { event: Event<SubmittedInspectionItem> ->
        event.getContentIfNotHandled(javaClass)?.let { submittedInspectionItem ->
            AssetPickerFragment.newInstance(
                fragmentManager = childFragmentManager,
                attachable = submittedInspectionItem,
                assetName = inspectionViewModel.selectedVehicle?.name,
                canViewAssets = (submittedInspectionItem.imagesCount ?: 0) > 0,
                attachmentType = Attachment.AttachmentType.Photo,
                launchCamera = inspectionViewModel.selectedInspectionForm?.requireLivePhoto == true
            )?.show(childFragmentManager, "AssetPickerFragment")
        }
    }

    /**
     * Opens the comment dialog for the item. The saved comment returns through commentSaved.
     */
    private val onAddRemark get() = Observer { event: Event<SubmittedInspectionItem?> ->
        event.getContentIfNotHandled(javaClass)?.let { submittedInspectionItem ->
            InspectionItemCommentFormFragment.newInstance(
                submittedInspectionFormId = submittedInspectionItem.submittedInspectionFormId,
                inspectionItemId = submittedInspectionItem.inspectionItemId,
                vehicleId = inspectionViewModel.selectedVehicle?.id
            ).show(childFragmentManager, "InspectionItemCommentForm")
        }
    }

    /**
     * The toast is shown only while a network connection exists, so failures while offline stay
     * silent.
     */
    private val onImageSaveFailed get() = Observer { singularEvent: SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult> ->
        singularEvent.getContentIfNotHandled()?.let { result ->
            if (NetworkService(context).hasConnection()) {
                showAssetAttachmentSaveFailedToast(result.type, result.attachmentType)
            }
        }
    }

    /**
     * Shows a toast for the reported state, then writes the image to the item according to its
     * type. The write runs for each result, whatever its state.
     */
    private val onImageSelected get() = Observer { singularEvent: SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult> ->
        singularEvent.getContentIfNotHandled()?.let { result ->
            (result.attachable as? SubmittedInspectionItem)?.let { submittedInspectionItem ->

                val inspectionItem = submittedInspectionItem.inspectionItem
                // With no context (fragment detached) the toast is skipped, but the item update
                // below still runs.
                context?.let { context ->
                    val stringId = when (result.state) {
                        AssetPickerFragment.State.UPLOADING -> R.string.saving_image
                        AssetPickerFragment.State.SUCCESS -> R.string.saving_image_successful
                        AssetPickerFragment.State.FAILED -> R.string.saving_image_failed
                    }
                    Toast.makeText(context, context.getString(stringId), Toast.LENGTH_LONG).show()
                }

                // Photo items also record where the photo was taken. getLastLocation answers
                // through a callback, and the location passed on may be null. With no activity the
                // update is skipped.
                if (inspectionItem?.isInspectionItemType(InspectionItem.InspectionItemType.PHOTO) == true) {
                    activity?.let { activity ->
                        LocationService(activity).getLastLocation { location: Location? ->
                            inspectionViewModel.updateFileUrlOnSubmittedInspectionItem(submittedInspectionItem, result.assetAttachment as Image, location)
                        }
                    }
                } else if (inspectionItem?.isInspectionItemType(InspectionItem.InspectionItemType.METER_ENTRY) == true) {
                    // The last argument is true only when the result key is exactly "PRIMARY". For
                    // example, a key of null or "SECONDARY" gives false.
                    inspectionViewModel.updateMeterEntryPhotoOnSubmittedInspectionItem(
                        submittedInspectionItem,
                        result.assetAttachment as Image,
                        result.key == "PRIMARY"
                    )
                } else {
                    // Any other item type gets the image appended through
                    // addImageToInspectionItem.
                    inspectionViewModel.addImageToInspectionItem(
                        submittedInspectionItem,
                        result.assetAttachment as Image,
                    )
                }
            }
        }
    }

    /**
     * Moves the pager, which fires onPageSelected. It counts pages from the adapter, or 0 before
     * any adapter is set.
     */
    private val onIndexChanged get() = Observer<Int> { index ->
        binding.fragmentInspectionFormVp.setCurrentItem(index)
        updateView(index, binding.fragmentInspectionFormVp.adapter?.count ?: 0)
    }

    /**
     * Each load replaces the adapter with one built from the resolved issues, submitted items and
     * open issues. Pages are rebuilt from those three lists.
     */
    private val onInspectionLoaded get() = Observer<InspectionViewModel.Inspection> { inspection ->
        binding.fragmentInspectionFormVp.adapter = InspectionFormPagerAdapter(
            childFragmentManager,
            inspection.resolvedInspectionItemIssues,
            inspection.submittedInspectionItems,
            inspection.openInspectionItemIssues
        )
        binding.fragmentInspectionFormVp.setCurrentItem(inspection.selectedIndex)
        // The count here comes from the form model, while onIndexChanged counts the adapter's
        // pages.
        updateView(inspection.selectedIndex, inspectionFormViewModel.totalPages())
    }

    /**
     * The progress bar falls back to 0 when the form is null. After each update the form model
     * decides whether to move to the next page.
     */
    private val onInspectionUpdated get() = SingularEventObserver<SubmittedInspectionForm> { submittedInspectionForm ->
        binding.fragmentInspectionFormPb.progress = submittedInspectionForm?.currentProgress() ?: 0
        inspectionFormViewModel.checkIfShouldNavigateToNext()
    }

    /**
     * Passes an issue resolved elsewhere on to InspectionViewModel.
     */
    private val onIssueResolved get() = Observer<SingularEvent<IssueResolution>> { singularEvent ->
        singularEvent.getContentIfNotHandled()?.let { resolvedIssue ->
            inspectionViewModel.updateIssueResolution(resolvedIssue)
        }
    }

    /**
     * Replaces the selected item's images with the remaining list, casting each element to Image,
     * and then saves them. Nothing happens if the selected attachable is not a submitted item.
     */
    private val onLocalAttachmentDeleted get() = Observer<SingularEvent<AttachmentViewModel.Attachments>> { singularEvent ->
        singularEvent.getContentIfNotHandled()?.let { attachment ->
            (sharedAttachmentViewModel.selectedAttachable() as? SubmittedInspectionItem)?.let { submittedInspectionItem ->
                submittedInspectionItem.images = attachment.attachmentList.map { it as Image }
                inspectionViewModel.updateImagesOnInspectionItem(submittedInspectionItem)
            }
        }
    }

    /**
     * A photo saved in the local photo screen is appended to the item chosen in viewPhotos.
     */
    private val onLocalPhotoSaved get() = Observer<SingularEvent<Image>> { singularEvent ->
        singularEvent.getContentIfNotHandled()?.let { attachment ->
            (sharedAttachmentViewModel.selectedAttachable() as? SubmittedInspectionItem)?.let { submittedInspectionItem ->
                inspectionViewModel.addImageToInspectionItem(submittedInspectionItem, attachment)
            }
        }
    }

    private val onReviewResolvedIssue get() = Observer { event: Event<InspectionItemIssue> ->
        // InspectionsActivity (no nav graph) opens the review itself from the same event.
        if (activity is InspectionsActivity) return@Observer
        event.getContentIfNotHandled(javaClass)?.let { issue ->
            val directions = InspectionOverviewDirections.actionInspectionOverviewToIssueReview(issue = issue, localOnly = true)
            findNavControllerSafely()?.safeNavigate(directions)
        }
    }

    /**
     * Shared by four InspectionViewModel streams (continued, started, and both move events). Each
     * passes its inspection to loadInspection.
     */
    private val onUpdateInspection get() = Observer { event: Event<InspectionViewModel.Inspection> ->
        event.getContentIfNotHandled(javaClass)?.let { inspection ->
            inspectionFormViewModel.loadInspection(inspection)
        }
    }

    /**
     * Also drives setPagingEnabled, as does the nextEnabled observer, so whichever of the two
     * fires last sets the pager.
     */
    private val onUpdateSwipingBehavior get() = Observer { event: Event<Boolean> ->
        event.getContentIfNotHandled(javaClass)?.let { disableSwiping ->
            binding.fragmentInspectionFormVp.setPagingEnabled(disableSwiping)
        }
    }

    private val onViewInstructions get() = Observer { event: Event<InspectionItem?> ->
        event.getContentIfNotHandled(javaClass)?.let { inspectionItem ->
            // InspectionsActivity (no nav graph) shows the instructions in its frame.
            (activity as? InspectionsActivity)?.let { it.viewInstructions(inspectionItem); return@Observer }
            // Navigation errors are logged with Timber and swallowed, so a failed move leaves the
            // user on the form.
            try {
                val directions = InspectionFormFragmentDirections.actionViewInspectionItemInstructions(label = inspectionItem.label, instructions = inspectionItem.instructions)
                findNavControllerSafely()?.safeNavigate(directions)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("Failed to navigate to InspectionFormFragment: $e")
            }
        }
    }

    /**
     * The directions are built in both cases but used only when the host is not
     * InspectionsActivity.
     */
    private val onViewOpenIssue get() = Observer { event: Event<InspectionItemIssue?> ->
        event.getContentIfNotHandled(javaClass)?.let { openIssue ->
            val directions = InspectionOverviewDirections.actionInspectionOverviewToIssueReview(openIssue)
            // InspectionsActivity (no nav graph) shows the open issue in its frame.
            (activity as? InspectionsActivity)?.viewOpenIssue(openIssue) ?: findNavControllerSafely()?.safeNavigate(directions)
        }
    }

    /**
     * While the attachment model reports running jobs, the action is dropped and only an OK dialog
     * is shown. The user has to try again once uploads finish. With no context, neither the dialog
     * nor the action runs.
     */
    private fun alertIfUploading(onNotRunning: () -> Unit) {
        if (assetAttachmentViewModel.getHasRunningJobs()) {
            context?.let { context ->
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setMessage(R.string.fragment_inspection_form_upload_in_progress)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .show()
            }
        } else {
            onNotRunning()
        }
    }

    /**
     * When opened from the home screen, it navigates to the overview while popping home. This
     * needs both the form id and the vehicle id; if either is null, nothing happens. Otherwise it
     * returns to the list through the activity, or pops the back stack.
     */
    private fun navigateToOverview() {
        if (args.fromHomeScreen) {
            val inspectionFormId = inspectionViewModel.selectedInspectionForm?.id
            val vehicleId = inspectionViewModel.selectedVehicle?.id
            if (inspectionFormId != null && vehicleId != null) {
                findNavControllerSafely()?.safeNavigate(InspectionFormFragmentDirections.actionViewInspectionFormOverviewWithPopHome(inspectionFormId, vehicleId))
            }
        } else {
            (activity as? InspectionFormFragmentListener)?.returnToList() ?: findNavControllerSafely()?.popBackStack()
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed with the view and attached again
     * when the view is recreated.
     */
    private fun setObservers() {
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner, onImageSelected)
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner, onImageSaveFailed)
        inspectionFormViewModel.inspectionLoaded.observe(viewLifecycleOwner, onInspectionLoaded)
        inspectionFormViewModel.indexChanged.observe(viewLifecycleOwner, onIndexChanged)
        // A single flag controls swiping, the next button, and its text colour (white when
        // enabled, gray when not).
        inspectionFormViewModel.nextEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.fragmentInspectionFormVp.setPagingEnabled(enabled)
            binding.fragmentInspectionFormBtnNext.isEnabled = enabled
            binding.fragmentInspectionFormBtnNext.setTextColor(ContextCompat.getColor(requireContext(), if (enabled) R.color.fl_always_white else R.color.fl_gray_700))
        }
        inspectionViewModel.addRemark.observe(viewLifecycleOwner, onAddRemark)
        inspectionViewModel.addPhotoRemarks.observe(viewLifecycleOwner, onAddPhotoRemarks)
        inspectionViewModel.inspectionContinued.observe(viewLifecycleOwner, onUpdateInspection)
        inspectionViewModel.inspectionStarted.observe(viewLifecycleOwner, onUpdateInspection)
        inspectionViewModel.inspectionUpdated.observe(viewLifecycleOwner, onInspectionUpdated)
        inspectionViewModel.moveToInspectionItemIssue.observe(viewLifecycleOwner, onUpdateInspection)
        inspectionViewModel.moveToSubmittedInspectionItem.observe(viewLifecycleOwner, onUpdateInspection)
        inspectionViewModel.reviewResolvedIssue.observe(viewLifecycleOwner, onReviewResolvedIssue)
        inspectionViewModel.updateSwipeBehavior.observe(viewLifecycleOwner, onUpdateSwipingBehavior)
        inspectionViewModel.viewInstructions.observe(viewLifecycleOwner, onViewInstructions)
        inspectionViewModel.viewOpenIssue.observe(viewLifecycleOwner, onViewOpenIssue)
        issueResolutionViewModel.issueResolved.observe(viewLifecycleOwner, onIssueResolved)
        sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner, onLocalAttachmentDeleted)
        sharedAttachmentViewModel.localPhotoSaved.observe(viewLifecycleOwner, onLocalPhotoSaved)
    }

    /**
     * INVISIBLE keeps each button's space so the layout does not shift. For example, with index 4
     * and total 5, previous shows, next hides, and the progress string gets 5 and 5. Both buttons
     * hide while the form is queued.
     */
    private fun updateView(selectedIndex: Int, totalCount: Int) {
        binding.fragmentInspectionFormBtnPrevious.visibility = if (selectedIndex != 0 && inspectionViewModel.submittedInspectionForm.value?.queued != true) View.VISIBLE else View.INVISIBLE
        binding.fragmentInspectionFormBtnNext.visibility = if (selectedIndex != totalCount - 1 && inspectionViewModel.submittedInspectionForm.value?.queued != true) View.VISIBLE else View.INVISIBLE
        binding.fragmentInspectionFormTxtProgress.text = context?.getString(R.string.fragment_inspection_form_progress_format, selectedIndex + 1, totalCount)
    }

    // Private class

    private inner class InspectionFormMenuProvider : MenuProvider {

        /**
         * Rebuilt from scratch each time, using the fix layout for a queued form and the normal
         * one otherwise.
         */
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.clear()
            if (inspectionViewModel.submittedInspectionForm.value?.queued == true) {
                menuInflater.inflate(R.menu.menu_inspection_form_fix, menu)
            } else {
                menuInflater.inflate(R.menu.menu_inspection_form, menu)
            }

            (0 until menu.size()).forEach { i ->
                val menuItem = menu.getItem(i)
                // Each item gets an inflated text view as its action view. That view's click
                // listener passes the item to onMenuItemSelected.
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.menu_item_layout, null)
                customView.findViewById<TextView>(R.id.custom_menu_item).text = menuItem.title
                customView.setOnClickListener {
                    onMenuItemSelected(menuItem)
                }
                menuItem.actionView = customView
            }
        }

        /**
         * All three actions wait for uploads through alertIfUploading. List and save both just
         * hide the keyboard and navigate, while submit calls submitSelected before navigating.
         * Unknown ids return false.
         */
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_item_list -> {
                    alertIfUploading {
                        this@InspectionFormFragment.hideKeyboard()
                        navigateToOverview()
                    }
                    true
                }
                R.id.menu_item_save -> {
                    alertIfUploading {
                        this@InspectionFormFragment.hideKeyboard()
                        navigateToOverview()
                    }
                    true
                }
                R.id.menu_item_submit -> {
                    alertIfUploading {
                        this@InspectionFormFragment.hideKeyboard()
                        inspectionViewModel.submitSelected()
                        navigateToOverview()
                    }
                    true
                }
                else -> false
            }
        }
    }

    companion object {
        /**
         * The activity-hosted form. The form itself observes the started inspection on the
         * activity's InspectionViewModel, so the inspection needs no argument of its own.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(inspection: InspectionViewModel.Inspection) = InspectionFormFragment().apply {
            // Uses default-constructed args, so navArgs reads this bundle when the fragment is
            // hosted outside a nav graph.
            arguments = InspectionFormFragmentArgs().toBundle()
        }
    }
}
