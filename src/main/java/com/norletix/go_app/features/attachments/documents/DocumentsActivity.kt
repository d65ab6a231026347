/*
 * Hosts the document list for one Attachable and routes the list, form, viewer and picker
 * fragments through its listener methods. Launch settings arrive as intent extras and are copied
 * into fields before the base onCreate runs. New files go from the picker to
 * AssetAttachmentViewModel, and its LiveData events come back into documentSelected or
 * imageSelected. After each change the attachable is returned to the caller as the result, with
 * code 2, and the list fragment is refreshed.
 */
package com.norletix.go_app.features.attachments.documents

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.norletix.go_app.features.attachments.documents.form.DocumentFormFragment
import com.norletix.go_app.features.attachments.documents.form.DocumentFormFragmentArgs
import com.norletix.go_app.features.attachments.documents.form.DocumentFormListener
import com.norletix.go_app.features.attachments.documents.list.DocumentsListFragment
import com.norletix.go_app.features.attachments.documents.list.DocumentsListFragmentListener
import com.norletix.go_app.models.AttachableUri
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AssetService
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.extensions.attachments

class DocumentsActivity :
    BaseActivity(),
    DocumentsListFragmentListener,
    DocumentFormListener,
    DocumentViewerFragmentListener,
    AssetPickerFragmentListener {

    /**
     * Set only from intent extras in onCreate; the remaining members read them afterwards.
     */
    private var assetName: String? = null
    private lateinit var attachable: Attachable
    private var localOnly: Boolean = false
    private var showAddButton: Boolean = false

    /**
     * Assigned in createFragment; editedDocumentSaved, documentSelected and imageSelected call it,
     * so they need createFragment to have run first.
     */
    private lateinit var documentsListFragment: DocumentsListFragment

    private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()
    /**
     * Builds the list from the attachable's Document-type attachments, so attachable, assetName
     * and showAddButton must already be set.
     */
    override fun createFragment(): BaseFragment {
        documentsListFragment = DocumentsListFragment.newInstance(
            attachable.attachments(Attachment.AttachmentType.Document),
            assetName,
            showAddButton
        )
        return documentsListFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate so the fields createFragment uses are set if
        // the base onCreate calls it.
        assetName =
            if (intent != null)
                intent.getStringExtra(
                    "com.norletix.go_app.asset_name"
                )
            else
                null
        // The cast to a non-null Attachable makes the attachable extra required; a missing extra
        // throws here.
        attachable =
            (if (intent != null)
                intent.getParcelableExtra<Attachable>(
                    "com.norletix.go_app.attachable"
                )
            else
                null) as Attachable
        // The Boolean is read back through getSerializableExtra, and the cast makes this extra
        // required as well.
        localOnly =
            (if (intent != null)
                intent.getSerializableExtra(
                    "com.norletix.go_app.local_only"
                )
            else
                null) as Boolean
        showAddButton =
            (if (intent != null)
                intent.getSerializableExtra(
                    "com.norletix.go_app.show_add_button"
                )
            else
                null) as Boolean

        super.onCreate(savedInstanceState)
        // The picker hands its uri to the view model, which saves the file and reports it here.
        assetAttachmentViewModel.documentSelected.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                documentSelected(it.attachable, it.assetAttachment as Document, it.state)
            }
        }
        assetAttachmentViewModel.imageSelected.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                imageSelected(it.attachable, it.assetAttachment as Image, it.state)
            }
        }
    }


    // Implementation of DocumentsListFragmentListener

    override fun addDocument() {
        // Opens the picker as a dialog for Document attachments, passing false for its third
        // argument.
        assetPickerFragment = AssetPickerFragment.newInstance(
            attachable,
            assetName,
            false,
            Attachment.AttachmentType.Document
        )
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
    }
    override fun documentSelected(document: Document) {
        // The document goes to the viewer through generated navigation args rather than a
        // constructor.
        addFragment(
            DocumentViewerFragment().apply {
                arguments = DocumentViewerFragmentArgs(document).toBundle()
            }
        )
    }
    override fun photoSelected(document: Document) {
        // Copies the file fields into an Image so the image viewer can show a document that is a
        // photo.
        val image = Image(
            fileName = document.fileName,
            fileMimeType = document.fileMimeType,
            fileSize = document.fileSize,
            fileUrl = document.fileUrl
        )
        addFragment(
            ImageViewerFragment(image)
        )
    }

    override fun editDocument(document: Document) {
        addFragment(DocumentFormFragment().apply {
            // The form saves locally when the activity was opened with localOnly, and remotely
            // otherwise.
            arguments = DocumentFormFragmentArgs(document, if (localOnly) AttachmentViewModel.State.LOCAL else AttachmentViewModel.State.REMOTE).toBundle()
        })
    }

    override fun cancelDocument() {
        supportFragmentManager.popBackStack()
    }

    override fun editedDocumentSaved(document: Document) {
        // The edited entry is replaced in place, so its position in the list stays the same.
        val documents = attachable.attachments(Attachment.AttachmentType.Document)
        val oldDocument = lookupDocument(document, documents)
        // The edited document must match an entry; if lookup finds none, indexOf gives -1 and the
        // assignment throws.
        val index = documents.indexOf(oldDocument)
        documents[index] = document
        updateDocuments(documents)

        // Closes the form, then rebuilds the list from the attachable that updateDocuments has
        // just changed.
        supportFragmentManager.popBackStack()
        documentsListFragment.updateAttachments(attachable.attachments(Attachment.AttachmentType.Document))
    }

    /**
     * Matches by id when the edited document has one. Otherwise it matches by createdAt; for
     * example, a document with a null id and createdAt T matches the first entry created at T.
     */
    private fun lookupDocument(document: Document, documents: ArrayList<Attachment>) =
        documents.firstOrNull { if (document.id != null) it.id == document.id else it.createdAt == document.createdAt }


    // Implementation of AssetPickerFragmentListener

    // We're never going to show the form from this activity
    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    /**
     * Left empty; this activity takes results through the view model observers instead.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {}

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        // Saving runs in the view model, and the outcome returns through the documentSelected
        // observer registered in onCreate.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?,
    ) {
        // The same failure text as a failed document save is shown for any attachment type.
        Toast.makeText(this, R.string.activity_documents_saving_document_failed, Toast.LENGTH_LONG).show()
    }

    private fun documentSelected(
        attachable: Attachable,
        document: Document,
        state: AssetPickerFragment.State
    ) {
        // The when covers all three picker states, so adding a state forces a message here.
        val message = when (state) {
            AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_documents_saving_document)
            AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_documents_saving_document_successful)
            AssetPickerFragment.State.FAILED -> getString(R.string.activity_documents_saving_document_failed)
        }

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()

        // Upload is handed to AssetService only when the activity is not localOnly.
        if (!localOnly) {
            AssetService.get(applicationContext, null).uploadDocument(document)
        }

        val resultIntent = Intent()
        resultIntent.putExtra("com.norletix.go_app.attachable", attachable)

        // Result code 2 with the attachable lets the caller pick up the changed attachments;
        // updateDocuments uses the same code and key.
        setResult(2, resultIntent)
        documentsListFragment.updateAttachments(attachable.attachments(Attachment.AttachmentType.Document))
    }

    /**
     * Mirrors documentSelected, but uses image messages and uploadImage.
     */
    private fun imageSelected(attachable: Attachable, image: Image, state: AssetPickerFragment.State) {
        val message = when (state) {
            AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_documents_saving_image)
            AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_documents_saving_image_successful)
            AssetPickerFragment.State.FAILED -> getString(R.string.activity_documents_saving_image_failed)
        }

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()

        if (!localOnly) {
            AssetService.get(applicationContext, null).uploadImage(image)
        }

        val resultIntent = Intent()
        resultIntent.putExtra("com.norletix.go_app.attachable", attachable)

        setResult(2, resultIntent)
        documentsListFragment.updateAttachments(attachable.attachments(Attachment.AttachmentType.Document))
    }

    override fun launchIntent(uri: Uri, type: String) {
        // Asks the system to open the file with any app that handles its MIME type.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        val pm = packageManager
        // resolveActivity returns null when no installed app can open this type, and that case
        // leads to the dialog below.
        val componentName = intent.resolveActivity(pm)
        if (componentName != null) {
            startActivity(intent)
            // The back stack is popped in both branches, so the fragment that asked for the launch
            // is removed either way.
            supportFragmentManager.popBackStack()
            return
        }

        supportFragmentManager.popBackStack()

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.activity_documents_load_failed)
            .setMessage(R.string.activity_documents_load_failed_message)
            .setPositiveButton(R.string.activity_documents_ok, null)
            .show()
    }

    /**
     * Stores the refreshed list on the attachable without setting a result; a later edit or pick
     * sets one.
     */
    override fun documentsRefreshed(documents: List<Document>) {
        attachable.updateAttachments(documents, Attachment.AttachmentType.Document)
    }

    private fun updateDocuments(documents: ArrayList<Attachment>) {
        // Writes the list back onto the attachable before it is packed into the result intent.
        attachable.updateAttachments(documents, Attachment.AttachmentType.Document)
        val resultIntent = Intent()
        resultIntent.putExtra("com.norletix.go_app.attachable", attachable)
        setResult(2, resultIntent)
    }

    companion object {

        /**
         * Writes exactly the four extras that onCreate reads, under the same keys.
         */
        fun newIntent(
            packageContext: Context,
            attachableObject: Attachable,
            assetName: String?,
            localOnly: Boolean,
            showAddButton: Boolean
        ): Intent {
            val intent = Intent(packageContext, DocumentsActivity::class.java)
            intent.putExtra("com.norletix.go_app.asset_name", assetName)
            intent.putExtra("com.norletix.go_app.attachable", attachableObject)
            // Both flags are stored as Booleans so the casts in onCreate succeed.
            intent.putExtra("com.norletix.go_app.local_only", localOnly)
            intent.putExtra("com.norletix.go_app.show_add_button", showAddButton)
            return intent
        }
    }
}
