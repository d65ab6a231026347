/*
 * Shows the photo attachments of one Attachable in a list and lets the user view, add and delete
 * them, then hands the changed Attachable back to the caller. newIntent packs the Attachable and
 * display flags into extras, onCreate unpacks them, and createFragment builds the
 * PhotosListFragment from them. A new photo goes from the picker dialog to
 * AssetAttachmentViewModel, whose imageSelected event reaches imageSelected. That method shows a
 * status toast, starts an upload unless localOnly is set, sets the result and refreshes the list.
 * A finished upload swaps the stored image by file name and refreshes the list again.
 */
package com.norletix.go_app.features.attachments.photos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels

import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.attachments.ImageViewerFragment
import com.norletix.go_app.features.attachments.photos.list.PhotosListFragment
import com.norletix.go_app.features.attachments.photos.list.PhotosListFragmentListener
import com.norletix.go_app.models.AttachableUri
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AssetService
import com.norletix.go_app.services.AssetServiceListener
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel

import okhttp3.ResponseBody
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.extensions.attachments
import com.norletix.go_app.globals.NorletixConstants

class PhotosActivity : BaseActivity(), PhotosListFragmentListener, AssetPickerFragmentListener, AssetServiceListener {

    /**
     * The built fragment is kept in photosListFragment so that imageSelected and
     * imageUploadedSuccessful can push new lists to it. It reads attachable and the three show
     * flags, so those fields must already be set.
     */
    override fun createFragment(): BaseFragment {
        val photosListFragment = PhotosListFragment.newInstance(
                        attachable.attachments(Attachment.AttachmentType.Photo), assetName, showAddButton, showDeleteButton, showProfileOption)
        this.photosListFragment = photosListFragment
        return photosListFragment
    }

    /**
     * Set only in createFragment; reading it before then throws because it is lateinit.
     */
    private lateinit var photosListFragment: PhotosListFragment

    private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()

    /**
     * Every field below is assigned in onCreate from the intent extras, so these initial values
     * matter only before that.
     */
    private var assetName: String? = null
    private lateinit var attachable: Attachable
    /**
     * When true, imageSelected keeps new photos on the device and does not call AssetService.
     */
    private var localOnly: Boolean  = false
    private var showAddButton: Boolean = false
    private var showDeleteButton: Boolean = true
    private var showProfileOption: Boolean = false

    companion object {

        fun newIntent(packageContext: Context,
                      attachableObject: Attachable,
                      assetName: String?,
                      localOnly: Boolean,
                      showAddButton: Boolean,
                      showDeleteButton: Boolean,
                      showProfileOption: Boolean): Intent {
            // These keys must match the ones read in onCreate. The flags are read back with
            // getSerializableExtra and cast to Boolean, so a launch that leaves one out fails on
            // the cast.
            val intent = Intent(packageContext, PhotosActivity::class.java)
            intent.putExtra("com.norletix.go_app.asset_name", assetName)
            intent.putExtra("com.norletix.go_app.attachable", attachableObject)
            intent.putExtra("com.norletix.go_app.local_only", localOnly)
            intent.putExtra("com.norletix.go_app.show_add_button", showAddButton)
            intent.putExtra("com.norletix.go_app.show_delete_button", showDeleteButton)
            intent.putExtra("com.norletix.go_app.show_profile_option", showProfileOption)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate because createFragment depends on these
        // values.
        assetName = intent?.getStringExtra("com.norletix.go_app.asset_name")
        attachable = intent?.getParcelableExtra<Attachable>("com.norletix.go_app.attachable") as Attachable
        localOnly = intent?.getSerializableExtra("com.norletix.go_app.local_only") as Boolean
        showAddButton = intent?.getSerializableExtra("com.norletix.go_app.show_add_button") as Boolean
        showDeleteButton = intent?.getSerializableExtra("com.norletix.go_app.show_delete_button") as Boolean
        showProfileOption = intent?.getSerializableExtra("com.norletix.go_app.show_profile_option") as Boolean
        super.onCreate(savedInstanceState)
        // The picker hands its uri to the view model, which saves the photo and reports it here.
        assetAttachmentViewModel.imageSelected.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // The event's own attachable is passed on, not the field.
                imageSelected(it.attachable, it.assetAttachment as Image, it.state)
            }
        }
    }

    override fun addPhoto() {
        assetPickerFragment = AssetPickerFragment.newInstance(
                attachable,
                assetName,
                false,
                Attachment.AttachmentType.Photo)
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
    }

    override fun viewPhoto(photo: Image) {
        // Opens the single photo in ImageViewerFragment, added through the addFragment extension.
        addFragment(ImageViewerFragment(photo))
    }

    override fun photoDeleted(attachments: List<Attachment>) {
        // The remaining attachments replace the Photo attachments of attachable before it is
        // returned.
        attachable.updateAttachments(attachments, Attachment.AttachmentType.Photo)

        val returnIntent = Intent()
        returnIntent.putExtra("com.norletix.go_app.attachable", attachable)
        // Result code NorletixConstants.PHOTOS_COMPONENT_FINISHED hands the updated attachable back
        // to the caller. A later call to setResult replaces this one.
        setResult(NorletixConstants.PHOTOS_COMPONENT_FINISHED, returnIntent)
    }

    override fun photosRefreshed(photos: List<Image>) {
        // This only keeps attachable in step with the list. No result is set, so the caller sees
        // the change only if a later setResult sends attachable back.
        attachable.updateAttachments(photos, Attachment.AttachmentType.Photo)
    }

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        // The key is ignored. Saving and reporting happen in the view model, which answers through
        // the imageSelected observer.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?,
    ) {
        // Nothing is saved, and any result already set stays as it was.
        Toast.makeText(this, R.string.activity_photos_saving_image_failed, Toast.LENGTH_SHORT).show()
    }

    private fun imageSelected(attachable: Attachable, image: Image, state: AssetPickerFragment.State) {
        // The when covers all three states, so each event shows exactly one toast.
        val imageSaveStatusMessage = when (state) {
            AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_photos_saving_image)
            AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_photos_saving_image_successful)
            AssetPickerFragment.State.FAILED -> getString(R.string.activity_photos_saving_image_failed)
        }
        Toast.makeText(this, imageSaveStatusMessage, Toast.LENGTH_SHORT).show()

        // Only localOnly decides whether the image is uploaded, whatever the state. This listener
        // receives the outcome in imageUploadedSuccessful or imageUploadedFailed.
        if (!localOnly) {
            AssetService.get(applicationContext, this).uploadImage(image)
        }

        val returnIntent = Intent()
        returnIntent.putExtra("com.norletix.go_app.attachable", attachable)
        setResult(NorletixConstants.PHOTOS_COMPONENT_FINISHED, returnIntent)

        // The attachable parameter shadows the field, so the list shows the photos of the
        // attachable that came with the event.
        this.photosListFragment.updateAttachments(attachable.attachments(Attachment.AttachmentType.Photo))
    }

    override fun imageUploadedSuccessful(image: Image) {
        // Replace the local photo with the uploaded one, matched by file name
        val attachments = attachable.attachments(Attachment.AttachmentType.Photo)
        // indexOfFirst gives -1 when no Image has this file name, and the range check then skips
        // the write. For example, with three photos only indexes 0 to 2 can be replaced.
        val index = attachments.indexOfFirst { (it as? Image)?.fileName == image.fileName }
        if (index in 0 until attachments.size) {
            attachments[index] = image
        }
        attachable.updateAttachments(attachments, Attachment.AttachmentType.Photo)

        // attachable is re-read so the list shows the stored photos after the swap.
        photosListFragment.updateAttachments(attachable.attachments(Attachment.AttachmentType.Photo))
    }

    override fun imageUploadedFailed(image: Image, responseBody: ResponseBody?) {

    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {

    }

    override fun updateViews(attachable: Attachable, resultCode: Int) {

    }
}
