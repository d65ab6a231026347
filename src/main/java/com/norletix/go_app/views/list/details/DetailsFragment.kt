/*
 * Base class for detail screens, where subclasses supply the loading, the edit action, the
 * edit-button rule and the attachable type. onCreate turns on the options menu, and onCreateView
 * inflates the binding and subscribes to the activity-scoped attachment view model. Each resume
 * reloads the details and recolours the app bar, and onPause puts the colour back. Saved or
 * deleted attachments of the same type trigger a reload. The viewComments, viewDocuments and
 * viewPhotos methods first record the selected attachable in the shared view model, then open the
 * screen through the side-menu host or the nav graph.
 */
package com.norletix.go_app.views.list.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.canCreateImage
import com.norletix.go_app.extensions.canDestroyImage
import com.norletix.go_app.extensions.canUpdateDocuments
import com.norletix.go_app.extensions.validAttachableId
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.attachments.documents.DocumentsActivity
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.Event
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class DetailsFragment : Hilt_DetailsFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentDetailBinding

    /**
     * Zero means no edit() call is running; onOptionsItemSelected raises it before calling edit()
     * and lowers it afterwards.
     */
    @Volatile
    private var editClickCounter = 0

    /**
     * Scoped to the activity, so attachment screens in the same activity post their save and
     * delete events to this same instance.
     */
    protected val sharedAttachmentViewModel: AttachmentViewModel by activityViewModels()

    @Inject lateinit var sessionService: SessionService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the host or earlier fragments, so menu_detail is the
        // only menu shown.
        menu.clear()
        inflater.inflate(R.menu.menu_detail, menu)
        // The subclass decides on each menu build whether editing is offered.
        menu.findItem(R.id.detail_menu_btn_edit).isVisible = showEditButton()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentDetailBinding.inflate(inflater, container, false).apply {
        binding = this
        // Observers use viewLifecycleOwner, so they are removed with the view and re-added once
        // for each new view, without piling up duplicates.
        setObservers()
    }.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.detail_menu_btn_edit) {
            // Ignores repeated taps while an edit is already being started
            if (0 == editClickCounter++) {
                edit()
                editClickCounter--
            }
            return true
        }
        return false
    }

    override fun onPause() {
        // Undoes the paper/ink colours set in onResume when this screen stops being in front.
        super.onPause()
        (requireActivity() as? TabActivity)?.changeAppBarColor(requireContext().backgroundColor())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so that changes made on screens opened from here show once the user
        // returns.
        loadDetails()
        (requireActivity() as? TabActivity)?.changeAppBarColor(
            ContextCompat.getColor(requireContext(), R.color.paper),
            ContextCompat.getColor(requireContext(), R.color.ink)
        )
    }

    /**
     * A fresh observer per call; a null content is ignored, and a reload happens only when the
     * event's type equals this screen's attachableType.
     */
    private fun getOnAttachmentUpdated() = Observer<Event<Attachable.AttachableType?>> { event ->
        val attachable = event.getContentIfNotHandled(javaClass)

        attachable?.let {
            if (it == attachableType) {
                loadDetails()
            }
        }
    }

    private fun setObservers() {
        sharedAttachmentViewModel.attachmentDeleted.observe(viewLifecycleOwner, getOnAttachmentUpdated())
        sharedAttachmentViewModel.attachmentSaved.observe(viewLifecycleOwner, getOnAttachmentUpdated())
    }

    /**
     * Subclass contract: loadDetails runs on each resume and on matching attachment events,
     * showEditButton is read when the menu is built, and edit runs on an edit tap.
     */
    protected abstract fun loadDetails()
    protected abstract fun showEditButton(): Boolean
    protected abstract val attachableType: Attachable.AttachableType
    protected abstract fun edit()

    // Only TabActivity holds the nav graph. The side-menu hosts open the record's comments,
    // documents and photos themselves: the comment list in their frame, the documents and photos
    // in their Activities (results under request codes 2 and 3).
    private val sideMenuHost: BaseActivity? get() = (activity as? BaseActivity)?.takeIf { it !is TabActivity }

    protected fun viewComments(attachable: Attachable) {
        // Done before branching, so the selection is set whichever way the screen is opened.
        sharedAttachmentViewModel.attachableSelected(attachable)
        // The return leaves viewComments, so the nav graph is used only when there is no side-menu
        // host.
        sideMenuHost?.let { it.viewComments(attachable, null); return }
        findNavController().safeNavigate(
            NavGraphDirections.actionGlobalViewMentionComments(
                attachable.validAttachableId ?: 0L,
                attachable.attachableType().name
            )
        )
    }

    protected fun viewDocuments(attachable: Attachable) {
        sharedAttachmentViewModel.attachableSelected(attachable)
        val canUpload = attachable.canUpdateDocuments()
        sideMenuHost?.let { it.startActivityForResult(DocumentsActivity.newIntent(it, attachable, null, false, canUpload), 2); return }
        val directions = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpload)

        findNavController().safeNavigate(directions)
    }

    protected fun viewPhotos(attachable: Attachable, showProfileOption: Boolean = false) {
        sharedAttachmentViewModel.attachableSelected(attachable)
        val canUpload = attachable.canCreateImage()
        val canDelete = attachable.canDestroyImage()
        sideMenuHost?.let { it.startActivityForResult(PhotosActivity.newIntent(it, attachable, null, false, canUpload, canDelete, showProfileOption), 3); return }
        // Only the permission flags travel as nav arguments; the attachable itself goes through
        // the shared view model.
        val directions = NavGraphDirections.actionGlobalViewRemotePhotos(canUpload, canDelete, showProfileOption)

        findNavController().safeNavigate(directions)
    }

}
