/*
 * Abstract base fragment for one inspection item. It inflates a shared frame (required marker,
 * label, section, description, error text and buttons for instructions, open issue, comments and
 * photos) and places the subclass layout inside it. The item is chosen by the "inspection_item_id"
 * argument read in onCreate. Each emission of the activity-scoped submitted form looks the item up
 * again, refreshes the frame and calls showItem. Subclasses record answers through updateResult,
 * or through needsRemark and showRemarksDialog; the dialog is shown as a child and reports back
 * through the RemarksDialogFragmentListener methods, which add the last location before forwarding
 * to InspectionViewModel.
 */
package com.norletix.go_app.features.inspections.form

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.databinding.FragmentInspectionItemBinding
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.inspection.InspectionFormViewModel
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import javax.inject.Inject

/**
 * Screen-view logging is delegated to a FirebaseScreenTracker instance, which supplies the
 * logScreenView used in onResume.
 */
abstract class InspectionItemFragment
    : Fragment(), RemarksDialogFragmentListener, ScreenTracker by FirebaseScreenTracker() {
    
    // Passed to needsRemark, where only FAILED and PASSED can make a remark mandatory.
    enum class ResponseState {
        FAILED, NA, NONE, PASSED
    }
    
    enum class InspectionItemLocation {
        TOP, BOTTOM
    }
    
    // Subclasses override this to move the item down; BOTTOM makes the spacer in onCreateView
    // visible, and TOP hides it.
    open val inspectionItemLocation: InspectionItemLocation
        get() = InspectionItemLocation.TOP
    
    // Interactors
    protected var listener: InspectionItemFragmentListener? = null
    
    // ViewModels
    protected val inspectionFormViewModel: InspectionFormViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    // Activity-scoped, so every item fragment in the same activity observes the same submitted
    // form.
    val inspectionViewModel: InspectionViewModel by activityViewModels()
    // Delegate is lazy, so the inspectionOverview nav graph is only looked up when the getter
    // below selects it, that is, outside InspectionsActivity.
    private val navGraphAssetAttachmentViewModel: AssetAttachmentViewModel by hiltNavGraphViewModels(R.id.inspectionOverview)
    private val hostAssetAttachmentViewModel: AssetAttachmentViewModel by activityViewModels()
    // InspectionsActivity (no nav graph) shares the model with the form at its own scope.
    protected val assetAttachmentViewModel: AssetAttachmentViewModel get() = if (activity is InspectionsActivity) hostAssetAttachmentViewModel else navGraphAssetAttachmentViewModel
    
    // Layout
    protected lateinit var binding: FragmentInspectionItemBinding
    
    // Services
    @Inject lateinit var networkService: NetworkService
    
    // Defaults
    protected var inspectionItemId: Int? = null
    private var inspectionItemIssueId: Int? = null
    
    // Properties
    var submittedInspectionItem: SubmittedInspectionItem? = null
        // Readable from outside, but only this class and its subclasses can replace it; the form
        // observer reassigns it on every emission.
        protected set
    
    
    // Abstract
    abstract fun getLayoutId(): Int
    
    // Called after the shared frame has been refreshed for the item, and again from
    // onActivityCreated when an item is already known.
    abstract fun showItem(submittedInspectionItem: SubmittedInspectionItem)
    
    
    // Functions
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Redraws the subclass content only if an item was already resolved; otherwise the first
        // form emission does it.
        submittedInspectionItem?.let(::showItem)
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null unless the host context implements
        // InspectionItemFragmentListener.
        if (context is InspectionItemFragmentListener) listener = context
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        inspectionItemIssueId = arguments?.getIntOrNull("com.norletix.go_app.inspection_item_issue_id")
        // This id is what the form observer matches items against; with no arguments it remains
        // null.
        inspectionItemId = arguments?.getIntOrNull("inspection_item_id")
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInspectionItemBinding.inflate(inflater, container, false)
        
        binding
            .fragmentInspectionItemSpacer
            .visibility = when (inspectionItemLocation) {
            InspectionItemLocation.TOP -> View.GONE
            InspectionItemLocation.BOTTOM -> View.VISIBLE
        }
        
        // The subclass layout is inflated with attachToRoot false and then added explicitly, so it
        // becomes a child of the frame layout.
        binding
            .fragmentInspectionItemFl
            .addView(
                inflater.inflate(
                    getLayoutId(),
                    binding.fragmentInspectionItemFl,
                    false
                )
            )
        
        
        val constraintLayout = binding
            .fragmentInspectionItemSv
            .layoutParams as ConstraintLayout.LayoutParams
        binding
            .fragmentInspectionItemSv
            .layoutParams = constraintLayout
        
        // Must run after binding is assigned, because the observer writes to the binding. It is
        // tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        setObservers()
        
        return binding.root
    }
    
    private fun setObservers() {
        inspectionViewModel.submittedInspectionForm.observe(viewLifecycleOwner) { submittedInspectionForm ->
            // Update the selected item
            submittedInspectionItem = submittedInspectionForm?.submittedInspectionItems?.find {
                it.inspectionItemId == inspectionItemId
            }
            
            // Ids of items marked fixedIssue; null when the form or its item list is null, which
            // suppresses the error text below.
            val inspectionItemIds = submittedInspectionForm
                ?.submittedInspectionItems
                ?.filter { it.fixedIssue }
                ?.mapNotNull { it.inspectionItemId }
                ?.toSet()
            
            submittedInspectionItem?.let { item ->
                submittedInspectionItem = item
                
                binding.fragmentInspectionItemTxtRequired.visibility =
                    if (item.inspectionItem?.required == true) View.VISIBLE else View.INVISIBLE
                binding.fragmentInspectionItemTxtLabel.setupTextView(item.inspectionItem?.label)
                binding.fragmentInspectionItemTxtSection.setupTextView(item.sectionTitle)
                binding.fragmentInspectionItemTxtDescription.setupTextView(item.inspectionItem?.shortDescription)
                
                // Error message
                val itemHasError = inspectionItemIds != null
                        && !inspectionItemIds.contains(submittedInspectionItem?.inspectionItemId)
                if (itemHasError) {
                    binding.fragmentInspectionItemTxtError.setupTextView(
                        submittedInspectionForm?.formattedErrorMessageForItem(
                            requireContext(),
                            item,
                            useBulletPoints = true
                        )
                    )
                } else {
                    binding.fragmentInspectionItemTxtError.visibility = View.GONE
                }
                
                // Buttons
                binding.fragmentInspectionItemBtnViewInstructions.visibility = if (
                    submittedInspectionItem
                        ?.inspectionItem
                        ?.instructions
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE
                
                // The click handlers read submittedInspectionItem when tapped, so they use
                // whatever the latest emission stored.
                binding.fragmentInspectionItemBtnViewInstructions.setOnClickListener {
                    inspectionViewModel.viewInstructions(
                        inspectionItem = submittedInspectionItem?.inspectionItem
                    )
                }
                
                // The first open issue whose inspection item has the same versionKey is shown;
                // without one, the button is hidden and its click does nothing.
                val openIssue = inspectionFormViewModel.inspection.openInspectionItemIssues
                    .find { it.inspectionItem?.versionKey == item.inspectionItem?.versionKey }
                binding.fragmentInspectionItemBtnViewOpenIssue.visibility =
                    if (openIssue == null) View.GONE else View.VISIBLE
                binding.fragmentInspectionItemBtnViewOpenIssue.setOnClickListener {
                    openIssue?.let { inspectionViewModel.viewOpenIssue(it) }
                }
                
                binding.fragmentInspectionItemBtnAddComment.setOnClickListener {
                    inspectionViewModel.addRemark(submittedInspectionItem)
                }
                
                // Button labels switch between a count and the "add" text; see setCommentsCount
                // and setPhotosCount.
                binding.setCommentsCount(item.commentsCount)
                
                binding.fragmentInspectionItemBtnAddPhotoRemark.setOnClickListener {
                    submittedInspectionItem?.let { item -> inspectionViewModel.addPhotoRemarks(item) }
                }
                
                binding.setPhotosCount(item.imagesCount)
                
                showItem(item)
            }
        }
    }
    
    // Hides the view for null or empty text but still assigns the text, so a hidden view is also
    // cleared.
    private fun TextView.setupTextView(text: String?) {
        visibility = if (text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        this.text = text
    }
    
    // Example: 3 comments shows "3", while null or 0 shows the fragment_inspection_item_add
    // string.
    private fun FragmentInspectionItemBinding.setCommentsCount(commentsCount: Int?) {
        if ((commentsCount ?: 0) > 0) {
            fragmentInspectionItemBtnAddComment.text = commentsCount.toString()
        } else {
            fragmentInspectionItemBtnAddComment.text = getString(R.string.fragment_inspection_item_add)
        }
    }
    
    // Same rule as setCommentsCount, applied to the photo remark button and the images count.
    private fun FragmentInspectionItemBinding.setPhotosCount(photosCount: Int?) {
        if ((photosCount ?: 0) > 0) {
            fragmentInspectionItemBtnAddPhotoRemark.text = photosCount.toString()
        } else {
            fragmentInspectionItemBtnAddPhotoRemark.text = getString(R.string.fragment_inspection_item_add)
        }
    }
    
    override fun onResume() {
        super.onResume()
        val inspectionItemTitle = submittedInspectionItem
            ?.inspectionItem
            ?.label
        // The label can be null when no item has resolved yet; the class name is passed as the
        // second value.
        logScreenView(inspectionItemTitle, javaClass.simpleName)
    }
    
    fun showRemarksDialog(
        markedAsFailure: Boolean,
        value: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem
    ) {
        // False when no form is selected, as well as when the form does not require live photos.
        val requireLivePhoto = inspectionViewModel.selectedInspectionForm?.requireLivePhoto == true
        
        // The dialog cannot be dismissed by back or an outside tap, so it closes through a comment
        // choice, an image choice or cancel. It is shown in the child fragment manager under the
        // tag "remarksDialog".
        RemarksDialogFragment
            .newInstance(
                markedAsFailure,
                requireLivePhoto,
                value,
                inspectionViewModel.selectedVehicle?.name,
                submittedInspectionItem
            )
            .apply { isCancelable = false }
            .show(childFragmentManager, "remarksDialog")
    }
    
    fun updateResult(updatedValue: String?) {
        // Does nothing if the fragment is detached. The change is applied only inside the location
        // callback, and marking fixedIssue puts this item's id into the fixed set on the next
        // emission, which hides its error text.
        LocationService(activity ?: return).getLastLocation { location ->
            submittedInspectionItem?.apply {
                fixedIssue = true
                resultUpdated(updatedValue, location)
                inspectionViewModel.inspectionItemUpdated(this)
            }
        }
    }
    
    fun needsRemark(
        state: ResponseState,
        submittedInspectionItem: SubmittedInspectionItem?
    ): Boolean {
        // A remark is needed when the item requires one for the given state: requireRemarkForFail
        // with FAILED, or requireRemarkForPass with PASSED; NA and NONE never need one.
        val requiresRemark = (
                submittedInspectionItem?.inspectionItem?.requireRemarkForFail == true
                    && state == ResponseState.FAILED
                ) || (
                submittedInspectionItem?.inspectionItem?.requireRemarkForPass == true
                    && state == ResponseState.PASSED
                )
        
        // Any existing comment or image already satisfies the requirement. Example: FAILED with
        // requireRemarkForFail, 0 comments and 1 image gives false; with 0 of each it gives true.
        return requiresRemark
                && !(
                (submittedInspectionItem?.commentsCount ?: 0) > 0
                        || (submittedInspectionItem?.imagesCount ?: 0) > 0
                )
    }
    
    // RemarksDialogFragmentListener
    override fun requireRemarkCommentSelected(
        comment: Comment?,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem
    ) {
        // Without an attached activity, the comment is dropped and nothing is forwarded.
        activity?.let { activity ->
            LocationService(activity).getLastLocation { location ->
                inspectionViewModel.requireCommentUpdated(
                    selectedValue,
                    submittedInspectionItem,
                    comment,
                    location
                )
            }
        }
    }
    
    override fun requireRemarkImageSelected(
        attachableUri: AttachableUri,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem
    ) {
        // The image is added to the item right away, before the location lookup, so the later
        // requireImagesUpdated call receives an item that already holds it.
        submittedInspectionItem.addImage(
            Image(
                imageableId = submittedInspectionItem.attachableIdAsLong(),
                imageableType = submittedInspectionItem.attachableType().toString(),
                uriString = attachableUri.output.toString()
            )
        )
        
        activity?.let { activity ->
            LocationService(activity).getLastLocation { location ->
                inspectionViewModel.requireImagesUpdated(selectedValue, submittedInspectionItem, location)
            }
        }
        
        // Runs immediately and does not wait for the location callback above; it also runs when no
        // activity is attached.
        assetAttachmentViewModel.processAssetAttachment(
            attachableUri = attachableUri,
            attachable = submittedInspectionItem,
            attachmentType = Attachment.AttachmentType.Photo
        )
    }
    
    override fun cancel(submittedInspectionItem: SubmittedInspectionItem) {
        // Reports that the dialog closed without a remark, leaving the view model to handle the
        // unanswered item.
        inspectionViewModel.noRemarkSelected(submittedInspectionItem)
    }
}
