/*
 * Shows an attachable's photos as a grid of square tiles. In remote mode the photos come one page
 * at a time from the image API; in localOnly mode they come from the attachable's own Photo
 * attachments. getAttachments fills the shared attachments list on a background thread, then
 * returns to the UI thread to clear loading, stop the refresh spinner and redraw. Tapping a tile
 * opens a bottom sheet whose buttons view, delete or make the photo the default image, with
 * visibility driven by the Bundle flags stored in newInstance. Events go out through a
 * PhotosListFragmentListener taken from the host context in onAttach.
 */
package com.norletix.go_app.features.attachments.photos.list

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.api.ImageApi
import com.norletix.go_app.databinding.DialogBottomSheetSelectPhotoBinding
import com.norletix.go_app.features.attachments.AttachmentsListFragment
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go_app.databinding.ItemPhotoBinding
import com.norletix.go_app.extensions.attachments
import com.norletix.go_app.extensions.display
import com.norletix.go_app.features.attachments.photos.PhotoViewHolder
import com.norletix.go_app.repositories.makeNorletixRetrofit
import com.norletix.go_app.services.FileService
import kotlinx.coroutines.runBlocking
import com.norletix.go_app.views.list.GridSpacingItemDecoration
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PhotosListFragment : AttachmentsListFragment() {

    override val emptyMessage: String get() = context?.getString(R.string.fragment_photos_list_empty_message) ?: ""
    /**
     * Each read builds a new GridLayoutManager and the setter discards assignments, so the manager
     * always uses spanCount columns.
     */
    override var viewManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        set(value) {}
    /**
     * Like viewManager, each read creates a fresh decoration and writes are ignored.
     */
    override var itemDecoration: RecyclerView.ItemDecoration?
        get() = GridSpacingItemDecoration(spanCount, spacing)
        set(value) {}
    /**
     * The format arguments are evaluated only when context is non-null, so requireContext is
     * reached only while attached.
     */
    override val supportActionBarTitle: String? get() = context?.getString(R.string.fragment_photos_list_action_bar_title, attachable.attachableType().display().asString(requireContext()))

    override val supportActionBarSubtitle: String? get() = assetName

    companion object {
        /**
         * The attachments list is cast to ArrayList<Parcelable>, so every element must be
         * Parcelable. The boolean flags are stored as Serializable values and later read back with
         * getBoolean under the same keys.
         */
        fun newInstance(images: ArrayList<Attachment>, assetName: String?, showAddButton: Boolean, showDeleteButton: Boolean, showProfileOption: Boolean): PhotosListFragment {
            return PhotosListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("com.norletix.go_app.asset_name", assetName)
                    putParcelableArrayList("com.norletix.go_app.attachments", images as ArrayList<Parcelable>)
                    putSerializable("com.norletix.go_app.show_add_button", showAddButton)
                    putSerializable("com.norletix.go_app.show_delete_button", showDeleteButton)
                    putSerializable("com.norletix.go_app.show_profile_option", showProfileOption)
                }
            }
        }
    }

    /**
     * spanCount sets the grid's column count, and spacing is subtracted in pixels from each tile's
     * size in onCreateViewHolder.
     */
    private val spanCount = 3
    private val spacing = 16

    /**
     * Assigned in onAttach only when the host implements the interface; otherwise it stays null
     * and every listener?. call is skipped.
     */
    var listener: PhotosListFragmentListener? = null

    override fun createAdapter(): ListItemRecyclerViewAdapter<Attachment> {
        return object : ListItemRecyclerViewAdapter<Attachment>() {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return PhotoViewHolder(ItemPhotoBinding.bind(view), null, null, FileService.FitType.NONE, null)
            }

            /**
             * Sets the layout params to dynamically adjust the image size within the container.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return super.onCreateViewHolder(parent, viewType).apply {
                    itemView.apply {
                        // Integer division gives the tile size; a 1080 px wide parent yields 1080
                        // / 3 - 16 = 344 px, used for both width and height.
                        layoutParams.width = parent.measuredWidth / spanCount - spacing
                        layoutParams.height = parent.measuredWidth / spanCount - spacing
                    }
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // The listener is replaced on every bind, so a recycled tile reports the position
                // it currently shows.
                holder.itemView.setOnClickListener {
                    photoSelected(position)
                }
            }

            /**
             * Every item uses the same layout regardless of position.
             */
            override fun getLayoutId(position: Int, obj: Attachment): Int {
                return R.layout.item_photo
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is PhotosListFragmentListener) {
            listener = context
        }
    }

    override fun getAttachments() {
        if (!localOnly) {
            // If the fragment is detached, the method returns before loading is set, so no request
            // starts.
            val appContext = context?.applicationContext ?: return
            loading = true
            // The first lambda is the error handler: if the request or header parsing throws, it
            // still clears loading and the spinner and redraws on the UI thread.
            doAsync({
                activity?.runOnUiThread {
                    loading = false
                    binding.swipeRefreshLayoutAttachments.isRefreshing = false
                    this@PhotosListFragment.refreshView()
                }
            }) {
                // The id filter is sent only when the attachable has an id (Retrofit drops a null
                // query value); the type filter is always sent.
                val response = makeNorletixRetrofit(appContext).create(ImageApi::class.java)
                        .query(attachable.attachableId(), attachable.attachableType().toString(), currentPage.toString(), "10")
                        .execute()

                // A null body (for example a non-success response) adds nothing; otherwise the
                // page's images are appended and also sent to the listener.
                response.body()?.let {
                    attachments.addAll(it)
                    listener?.photosRefreshed(it)
                }

                // The page counter advances even when the body was null, so the next call asks for
                // the following page.
                currentPage++

                val currentPageNumber = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
                val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1

                hasMoreResults = currentPageNumber < totalPages

                uiThread {
                    loading = false
                    binding.swipeRefreshLayoutAttachments.isRefreshing = false
                    this@PhotosListFragment.refreshView()
                }
            }
        } else {
            // Local mode has no paging, so the whole list is replaced at once with the
            // attachable's photo attachments.
            loading = false
            hasMoreResults = false

            updateAttachments(attachable.attachments(Attachment.AttachmentType.Photo))
        }
    }

    override fun deleteAttachment(attachment: Attachment) {
        if (!localOnly) {
            loading = true
            // The request runs only when the id is non-null and converts to an Int.
            attachment.id?.toInt()?.let {
                doAsync() {
                    // runCatching turns any exception inside the block, including the context cast
                    // or a network error, into a failed Result that the UI thread then checks.
                    val response = runBlocking { runCatching { makeNorletixRetrofit(context as Context).create(ImageApi::class.java)
                            .delete(it) } }

                    uiThread {
                        loading = false
                        if (response.isSuccess) {
                            // Reloads the list only after a successful delete; a failure leaves
                            // the list as it is and shows a message.
                            onRefresh()
                        } else {
                            context?.let { ctx -> Toast.makeText(ctx, "Could not delete the photo", Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
            }
        } else {
            // Local mode changes only the in-memory list; the listener receives the remaining
            // attachments and nothing is sent to the server.
            attachments.remove(attachment)
            listener?.photoDeleted(attachments)
            refreshView()
        }
    }

    /**
     * This does a PUT request to mark the image as default (primary profile image)
     */
    private fun setImageAsDefault(selectedImage: Image) {
        selectedImage.id?.toInt()?.let { imageId ->
            doAsync() {
                // The flag is set on the Image object itself before the PUT, and that object is
                // sent as the request body.
                selectedImage.isDefault = true
                val response = runBlocking { runCatching { makeNorletixRetrofit(context as Context).create(ImageApi::class.java)
                        .put(imageId, selectedImage) } }

                uiThread {
                    if (response.isSuccess) {
                        Toast.makeText(context, R.string.fragment_photos_list_primary_profile_image_updated, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, R.string.fragment_photos_list_primary_profile_image_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun addAttachment() {
        // Adding is left entirely to the host; nothing happens when there is no listener.
        listener?.addPhoto()
    }

    /**
     * Handles a photo being selected.
     *
     * Unsynced photos can be viewed and deleted.
     *
     * Synced photos can be set as the primary image, viewed, and deleted.
     */
    private fun photoSelected(position: Int) {
        // The attachments list must hold Image instances here; any other Attachment subtype throws
        // ClassCastException.
        val image = attachments[position] as Image

        context?.let {
            // A new dialog replaces the inherited bottomSheetDialog field on each tap, so the
            // dismiss calls below act on this sheet.
            bottomSheetDialog = BottomSheetDialog(it)

            val bottomSheetBinding = DialogBottomSheetSelectPhotoBinding.inflate(layoutInflater).apply {
                bottomSheetDialog.setContentView(root)
            }

            bottomSheetDialog.show()

            bottomSheetBinding.apply {
                dialogBottomSheetSelectPhotoBtnView.setOnClickListener {
                    listener?.viewPhoto(image)

                    bottomSheetDialog.dismiss()
                }

                // show 'set as primary' option only if there is a remote URL to pass to the API
                if (image.id != null && !image.fileUrl.isNullOrEmpty()) {
                    dialogBottomSheetSelectPhotoBtnSetProfile.run {
                        // When the condition above fails, this block is skipped, so the button
                        // keeps the visibility set in its layout and gets no click handler.
                        visibility = if (arguments?.getBoolean("com.norletix.go_app.show_profile_option") == true) View.VISIBLE else View.GONE

                        setOnClickListener {
                            setImageAsDefault(image)

                            bottomSheetDialog.dismiss()
                        }
                    }
                }

                dialogBottomSheetSelectPhotoBtnDelete.run {
                    // The button shows only when show_delete_button was passed as true; missing
                    // arguments hide it.
                    visibility = if (arguments?.getBoolean("com.norletix.go_app.show_delete_button") == true) View.VISIBLE else View.GONE

                    setOnClickListener {
                        // The sheet is dismissed right after the alert is requested, so the alert
                        // appears on its own.
                        showDeleteAlert(image, R.string.fragment_documents_list_confirm_delete_message)
                        bottomSheetDialog.dismiss()
                    }
                }

                dialogBottomSheetSelectPhotoBtnCancel.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }
}
