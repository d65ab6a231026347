/*
 * Shows, in a full-screen dialog, the photo attachments of the attachable currently selected in
 * the shared view model, as a grid of square cells. The list layout is inflated into the dialog's
 * frame. LocalPhotoListViewModel is seeded with the selected item's Image attachments, and its
 * list and deletion events are observed to refill the adapter and update the shared view model.
 * The base-class hooks for loading, deleting, defaulting and selecting all route to the local view
 * model. Each cell reports taps back to this fragment as its listener.
 */
package com.norletix.go_app.features.attachments.photos.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.databinding.FragmentRefreshableListBinding
import com.norletix.go_app.databinding.ItemPhotoBinding
import com.norletix.go_app.extensions.attachments
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.attachments.photos.PhotoViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.services.FileService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.view_models.attachments.photos.local.LocalPhotoListViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocalPhotoListDialogFragment : Hilt_LocalPhotoListDialogFragment() {

    @Inject lateinit var userPreferencesService: UserPreferencesService
    private val localPhotoListViewModel: LocalPhotoListViewModel by viewModels()
    private val args: LocalPhotoListDialogFragmentArgs by navArgs()
    private lateinit var dialogBinding: DialogFragmentBinding

    // Initializers

    private val photoListItemAdapter = object : ListItemRecyclerViewAdapter<Image>() {
        override fun getLayoutId(position: Int, obj: Image): Int = R.layout.item_photo
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The cell side is the parent's measured width divided by spanCount (integer division)
            // minus spacing. For example, 1080 px with spanCount 3 and spacing 12 gives 360 − 12 =
            // 348 px. Width and height are equal, so cells are square.
            binding.root.layoutParams.width = (parent.measuredWidth / spanCount - spacing)
            binding.root.layoutParams.height = (parent.measuredWidth / spanCount - spacing)
            // Null height and width with FitType.NONE are handed to the URL builder, and this
            // fragment receives photo taps.
            return PhotoViewHolder(binding, null, null, FileService.FitType.NONE, this@LocalPhotoListDialogFragment)
        }
    }

    // Lifecycle Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen dialog theme is set here in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBinding = DialogFragmentBinding.inflate(inflater, container, false)
        // The list layout is added inside the dialog frame. Binding from the dialog root at the
        // next step then finds the list views in the combined tree.
        dialogBinding.frameLayout.addView(View.inflate(requireContext(), R.layout.fragment_refreshable_list, container))
        binding = FragmentRefreshableListBinding.bind(dialogBinding.root)

        // The binding must exist before these setup calls. The floating button appears only when
        // the navigation argument canCreate is true.
        setupRefreshableListView(showFab = args.canCreate)
        setupRecyclerView()
        setObservers()

        dialogBinding.toolbar.apply {
            title = supportActionBarTitle
            subtitle = supportActionBarSubtitle
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.clipboard))
            setNavigationOnClickListener { dismiss() }
        }

        // Nothing is loaded when no attachable is selected or it has no photo attachments.
        // Non-Image entries are dropped by filterIsInstance.
        sharedViewModel.selectedAttachable()?.let {
            it.attachments(Attachment.AttachmentType.Photo)?.let { it ->
                localPhotoListViewModel.loadAttachments(ArrayList(it.filterIsInstance<Image>()))
            }
        }

        return dialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Full-screen sizing is reapplied each time the fragment starts.
        setFullScreen()
    }

    // Abstract Functions
    @Suppress("UNCHECKED_CAST")
    override fun listAdapter(): RecyclerView.Adapter<PhotoViewHolder> =
        photoListItemAdapter as RecyclerView.Adapter<PhotoViewHolder>
    override fun updateView() {
        // Does nothing when the fragment has no context.
        context?.let { context ->
            val hasConnection = NetworkService(context).hasConnection()
            val offlineEnabled = userPreferencesService.isOfflineInspectionsToggledOn()
            // hasResynced is 1 when lastResyncDate is null or empty, and 0 otherwise.
            val hasResynced = if (SessionService(context).lastResyncDate.isNullOrEmpty()) 1 else 0
            // The offline panel shows only without a connection and with offline mode off or
            // hasResynced at 1. With no connection, offline mode on and a stored resync date, the
            // online layout stays visible.
            if (!hasConnection && (!offlineEnabled || hasResynced != 0)) {
                binding.onlineConstraintLayout.visibility = View.INVISIBLE
                binding.offlineConstraintLayout.root.visibility = View.VISIBLE
            } else {
                binding.onlineConstraintLayout.visibility = View.VISIBLE
                binding.offlineConstraintLayout.root.visibility = View.INVISIBLE
            }
        }
    }
    override fun loadAttachments() = localPhotoListViewModel.refreshAttachments()
    /**
     * Only Image attachments are accepted; any other type throws ClassCastException at the cast.
     */
    override fun deleteAttachment(attachment: Attachment) = localPhotoListViewModel.deleteAttachment(attachment as Image)
    override fun setImageAsDefault(image: Image) = localPhotoListViewModel.setImageAsDefault(image)
    /**
     * The image is recorded in the local view model first, then announced to the shared view
     * model.
     */
    override fun imageSelected(image: Image) {
        localPhotoListViewModel.attachmentSaved(image)
        sharedViewModel.localPhotoSaved(image)
    }

    // Observers
    override fun setObservers() {
        // The base class registers its observers before the ones below.
        super.setObservers()

        localPhotoListViewModel.localAttachmentDeleted.observe(viewLifecycleOwner) {
            // Each local deletion is forwarded so the shared view model can update its own state.
            sharedViewModel.localPhotoDeleted(it)
        }

        localPhotoListViewModel.localAttachmentList.observe(viewLifecycleOwner) {
            // Every emitted list is reported to the refreshable list as a successful state, with
            // false as the second argument.
            binding.refreshableList.handleNetworkStateChange(NetworkState.Success<Unit>(), false)
            // The blank-state text is visible only when the list is empty.
            binding.refreshableList.blankTextView.root.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            photoListItemAdapter.setItems(it)
        }
    }
}
