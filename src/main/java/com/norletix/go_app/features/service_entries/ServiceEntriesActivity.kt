/*
 * Hosts the service entry screens for one vehicle, opening on a list, a detail or a form as chosen
 * by a State extra that the three companion factories put in the launch intent. createFragment,
 * reached through super.onCreate, gets the activity-scoped view models, seeds them with the
 * vehicle from the intent, registers every observer, then builds the root fragment, and it must
 * run in that order. Child screens post events to the shared ServiceEntryViewModel and
 * IssueViewModel, and the activity answers by pushing fragments, showing dialogs or starting other
 * activities. File picks go to assetAttachmentViewModel, whose upload events show toasts and send
 * the changed attachable to updateViews. The same State decides whether saving or dismissing a
 * form ends the activity or pops the back stack.
 */
package com.norletix.go_app.features.service_entries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.attachments.comments.list.remote.RemoteCommentListFragment
import com.norletix.go_app.features.attachments.documents.DocumentsActivity
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.service_entries.detail.ServiceEntryDetailFragment
import com.norletix.go_app.features.service_entries.detail.ServiceEntryDetailFragmentArgs
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.service_entries.form.line_item.ServiceEntryLineItemDetailsFormFragment
import com.norletix.go_app.features.service_entries.list.ServiceEntryListFragment
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.AttachableUri
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.issue.Issue
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel
import com.norletix.go_app.views.form.FormFragmentListener

class ServiceEntriesActivity: BaseActivity(), FormFragmentListener, AssetPickerFragmentListener {

    /**
     * Set once in onCreate and never changed; it picks the root fragment and whether a saved or
     * dismissed form finishes the activity or pops the back stack.
     */
    private lateinit var state: State
    /**
     * Both shared models are got from this activity's ViewModelProvider in initializeViewModels,
     * so fragments that ask the activity for them get the same instances.
     */
    private lateinit var sharedViewModel: ServiceEntryViewModel
    private lateinit var sharedIssueViewModel: IssueViewModel
    /**
     * The delegate creates the model on first access, which is the first observe call in
     * setObserver.
     */
    private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()

    /**
     * State is read before super.onCreate, because createFragment reads the lateinit state and
     * would throw if it were unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Every companion factory puts this extra, so the hard cast succeeds for their intents; an
        // intent without it makes the cast throw.
        state = intent.getSerializableExtra(State.STATE_EXTRA) as State
        // The view models need the restored saved state, so they are made in createFragment,
        // which super.onCreate calls once it is restored.
        super.onCreate(savedInstanceState)
    }

    private fun initializeViewModels() {
        // All three factories put the vehicle, and the hard cast throws if it is absent.
        val vehicle = intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
        // ViewModelProvider returns the instance already stored for this activity when there is
        // one, so after recreation the same model is re-seeded with the vehicle.
        sharedViewModel = ViewModelProvider(this, BaseViewModelFactory { ServiceEntryViewModel() }).get(ServiceEntryViewModel::class.java)
        sharedViewModel.setVehicle(vehicle)
        // The list and detail screens read the vehicle from the activity-scoped asset view model.
        ViewModelProvider(this).get(AssetViewModel::class.java).assetSelected(vehicle)

        // Issue events raised from inside the service entry screens, such as comments, documents
        // and photos, arrive through this second model, which gets the same vehicle.
        sharedIssueViewModel = ViewModelProvider(this, BaseViewModelFactory { IssueViewModel() }).get(IssueViewModel::class.java)
        sharedIssueViewModel.vehicleUpdated(vehicle)
    }

    private fun setObserver() {
        sharedViewModel.serviceEntrySelected.observe(this, Observer { event ->
            event.getContentIfNotHandled(ServiceEntriesActivity::class.java)?.let {
                // A detail screen is pushed only when getContentIfNotHandled returns content.
                val fragment = detailFragment(it)
                addFragment(fragment)
            }
        })

        // The picker hands back the chosen file; the upload's progress comes back here.
        assetAttachmentViewModel.documentSelected.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { documentSelected(it.attachable, it.assetAttachment as Document, it.state) }
        })
        assetAttachmentViewModel.imageSelected.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { imageSelected(it.attachable, it.assetAttachment as Image, it.state) }
        })

        // A null entry is passed through to the form as it is.
        sharedViewModel.showServiceEntryForm.observe(this, Observer { serviceEntry: ServiceEntry? ->
            val fragment = ServiceEntryFormFragment.newInstance(serviceEntry)
            addFragment(fragment)
        })

        sharedViewModel.viewDocuments.observe(this, Observer {
            // Documents open only when the attachable has an id; a null id does nothing.
            val assetId: Int? = it.attachableId()
            assetId?.let { id ->
                val intent = DocumentsActivity.newIntent(this, it, sharedViewModel.vehicle().name, false, it.canUpdateAttachment(PermissionTypes.DOCUMENTS))
                startActivityForResult(intent, 2)
            }
        })

        sharedViewModel.viewPhotos.observe(this, Observer {
            val assetId: Int? = it.attachableId()
            assetId?.let { id ->
                val intent = PhotosActivity.newIntent(this, it, sharedViewModel.vehicle().name, false, it.canUpdateAttachment(PermissionTypes.IMAGES), it.canDestroyAttachment(PermissionTypes.IMAGES), false)
                startActivityForResult(intent, 3)
            }
        })

        sharedViewModel.addComments.observe(this, Observer {
            // The attachable is put on sharedCommentViewModel before the dialog is shown, so the
            // selection is set when the dialog is created.
            sharedCommentViewModel.attachableSelected(it)
            LocalCommentListDialogFragment.newInstance().show(supportFragmentManager, "LocalCommentList")
        })

        sharedViewModel.viewComments.observe(this, Observer {
            sharedCommentViewModel.attachableSelected(it)
            // Remote comments open as a pushed screen, while local comments open as a dialog.
            addFragment(RemoteCommentListFragment.newInstance())
        })

        sharedViewModel.addDocuments.observe(this, Observer {
            // The third argument is true when the entry already has documents. The picker is kept
            // in assetPickerFragment and shown under the tag assetPicker.
            assetPickerFragment = AssetPickerFragment.newInstance(it, sharedViewModel.vehicle().name, !it.documents.isNullOrEmpty(), Attachment.AttachmentType.Document)
            assetPickerFragment.show(supportFragmentManager, "assetPicker")
        })

        sharedViewModel.addPhotos.observe(this, Observer {
            // Same as documents, with the flag taken from the entry's images.
            assetPickerFragment = AssetPickerFragment.newInstance(it, sharedViewModel.vehicle().name, !it.images.isNullOrEmpty(), Attachment.AttachmentType.Photo)
            assetPickerFragment.show(supportFragmentManager, "assetPicker")
        })

        sharedViewModel.serviceEntrySaved.observe(this, Observer {
            // In FORM the form is the root, so a save returns result code 6 with an empty Intent
            // and finishes; otherwise the form is popped to show the screen beneath.
            if (state == State.FORM) {
                val data = Intent()
                setResult(6, data)
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        })

        sharedViewModel.serviceEntryLineItemSelected.observe(this, Observer {
            val fragment = ServiceEntryLineItemDetailsFormFragment.newInstance(
                intent.getParcelableExtra<ServiceEntry>("com.norletix.go_app.service_entry") as? ServiceEntry ?: ServiceEntry(), it.lineItem, it.hasOpenIssues)
            addFragment(fragment)
        })

        sharedViewModel.lineItemSaved.observe(this, Observer {
            // A saved line item and a deleted line item both pop the line item form.
            supportFragmentManager.popBackStack()
        })
        sharedViewModel.deleteLineItem.observe(this, Observer {
            supportFragmentManager.popBackStack()
        })

        sharedViewModel.workOrderSelected.observe(this, Observer {
            // Work orders and issues open in their own activities, given the current vehicle's id
            // and name.
            val intent = WorkOrdersActivity.newIntentDetails(this, it.id, it.number, sharedViewModel.vehicle().id, sharedViewModel.vehicle().name)
            startActivity(intent)
        })
        sharedViewModel.issueSelected.observe(this, Observer {
            val intent = IssuesActivity.newIntentDetails(this, it.id, it.name, it.number, sharedViewModel.vehicle().id, sharedViewModel.vehicle().name)
            startActivity(intent)
        })

        sharedIssueViewModel.addComments.observe(this, Observer { event ->
            event.getContentIfNotHandled(ServiceEntriesActivity::class.java)?.let { issue ->
                sharedCommentViewModel.attachableSelected(issue)
                LocalCommentListDialogFragment.newInstance().show(supportFragmentManager, "LocalCommentList")
            }
        })
        // For issues the picker flag is fixed, false for documents and true for photos, instead of
        // being taken from existing attachments; the vehicle may be null here.
        sharedIssueViewModel.addDocuments.observe(this, Observer { event ->
            event.getContentIfNotHandled(ServiceEntriesActivity::class.java)?.let { issue ->
                assetPickerFragment = AssetPickerFragment.newInstance(issue, sharedIssueViewModel.vehicle()?.name, false, Attachment.AttachmentType.Document)
                assetPickerFragment.show(supportFragmentManager, "assetPicker")
            }
        })

        sharedIssueViewModel.addPhotos.observe(this, Observer { event ->
            event.getContentIfNotHandled(ServiceEntriesActivity::class.java)?.let { issue ->
                assetPickerFragment = AssetPickerFragment.newInstance(issue, sharedIssueViewModel.vehicle()?.name, true, Attachment.AttachmentType.Photo)
                assetPickerFragment.show(supportFragmentManager, "assetPicker")
            }
        })
    }

    override fun createFragment(): Fragment {
        // Observers use sharedViewModel and detailFragment reads its vehicle, so the view models
        // must be made before either step.
        initializeViewModels()
        setObserver()
        return when(state) {
            // DETAIL needs the entry extra, because the hard cast throws if it is missing.
            State.DETAIL -> detailFragment(intent.getParcelableExtra<ServiceEntry>("com.norletix.go_app.service_entry") as ServiceEntry)
            // The safe cast turns a missing entry into null, which opens the form without an
            // entry.
            State.FORM -> ServiceEntryFormFragment.newInstance(intent.getParcelableExtra<ServiceEntry>("com.norletix.go_app.service_entry") as? ServiceEntry)
            State.LISTING -> ServiceEntryListFragment()
        }
    }

    companion object {
        /**
         * Every factory puts the state and the vehicle; only detail and form add an entry.
         */
        fun newIntentDetail(packageContext: Context, serviceEntry: ServiceEntry, vehicle: Vehicle): Intent {
            val intent = Intent(packageContext, ServiceEntriesActivity::class.java)
            intent.putExtra("com.norletix.go_app.service_entry", serviceEntry)
            intent.putExtra(State.STATE_EXTRA, State.DETAIL)
            intent.putExtra("com.norletix.go_app.vehicle", vehicle)
            return intent
        }

        /**
         * serviceEntry may be null; createFragment's safe cast then passes null to the form.
         */
        fun newIntentForm(packageContext: Context, serviceEntry: ServiceEntry?, vehicle: Vehicle): Intent {
            val intent = Intent(packageContext, ServiceEntriesActivity::class.java)
            intent.putExtra("com.norletix.go_app.service_entry", serviceEntry)
            intent.putExtra(State.STATE_EXTRA, State.FORM)
            intent.putExtra("com.norletix.go_app.vehicle", vehicle)
            return intent
        }

        fun newIntentListing(packageContext: Context, vehicle: Vehicle): Intent {
            val intent = Intent(packageContext, ServiceEntriesActivity::class.java)
            intent.putExtra(State.STATE_EXTRA, State.LISTING)
            intent.putExtra("com.norletix.go_app.vehicle", vehicle)
            return intent
        }
    }

    /**
     * Updates are sent by the attachable's type, and any other Attachable type is ignored.
     * resultCode is passed on only for issues.
     */
    override fun updateViews(attachable: Attachable, resultCode: Int) {
        if (attachable is ServiceEntry) {
            sharedViewModel.serviceEntryAttachmentsUpdated(attachable)
        } else if (attachable is Issue) {
            sharedIssueViewModel.attachmentsUpdated(attachable, resultCode)
        }
    }

    override fun dismissForm() {
        // FORM starts with the form as root, so closing the form ends the activity. From LISTING
        // and DETAIL the form sits on the back stack and is popped.
        when (state) {
            State.FORM -> {
                finish()
            }
            else -> {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The toast text follows the upload state, and updateViews runs for every state with code 2,
     * the same code used when documents are opened for a result.
     */
    private fun documentSelected(attachable: Attachable, document: Document, state: AssetPickerFragment.State) {
        val message = when (state) {
            AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_service_entries_saving_document)
            AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_service_entries_saving_document_successful)
            AssetPickerFragment.State.FAILED -> getString(R.string.activity_service_entries_saving_document_failed)
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        updateViews(attachable, 2)
    }

    private fun imageSelected(attachable: Attachable, image: Image, state: AssetPickerFragment.State) {
        // The when covers all three picker states, so the message is always set.
        val message = when (state) {
            AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_service_entries_saving_image)
            AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_service_entries_saving_image_successful)
            AssetPickerFragment.State.FAILED -> getString(R.string.activity_service_entries_saving_image_failed)
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        // Runs for every upload state, with code NorletixConstants.PHOTOS_COMPONENT_FINISHED for
        // photos.
        updateViews(attachable, NorletixConstants.PHOTOS_COMPONENT_FINISHED)
    }

    /**
     * The chosen uri goes to assetAttachmentViewModel; progress comes back through the
     * documentSelected and imageSelected observers registered in setObserver.
     */
    override fun assetAttachmentSelected(attachable: Attachable, attachmentType: Attachment.AttachmentType, attachableUri: AttachableUri, key: String?) {
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun assetAttachmentSelectionFailed(attachable: Attachable, attachmentType: Attachment.AttachmentType, key: String?) {
        // Only Document gets the document message; every other type, Photo included, gets the
        // image failure text.
        val message = when (attachmentType) {
            Attachment.AttachmentType.Document -> getString(R.string.activity_service_entries_saving_document_failed)
            else -> getString(R.string.activity_service_entries_saving_image_failed)
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun viewPhotos(attachable: Attachable) {
        // Opens photos with the current vehicle's name.
        viewPhotos(attachable, sharedViewModel.vehicle().name)
    }

    private fun viewPhotos(
        attachable: Attachable,
        assetName: String?
    ) {
        // Unlike the viewPhotos observer, every permission flag here is true, with the same
        // request code 3.
        val intent = PhotosActivity.newIntent(this, attachable, assetName, true, true, true, false)
        startActivityForResult(intent, 3)
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {

    }

    // The detail screen reads the entry and its vehicle from navigation arguments.
    private fun detailFragment(serviceEntry: ServiceEntry) = ServiceEntryDetailFragment().apply {
        // A missing entry or vehicle id becomes -1. This reads sharedViewModel, so it works only
        // after initializeViewModels has run.
        arguments = ServiceEntryDetailFragmentArgs(serviceEntry.id ?: -1, sharedViewModel.vehicle().id ?: -1, sharedViewModel.vehicle().name).toBundle()
    }

    /**
     * Enums are Serializable, which lets onCreate read the value back with getSerializableExtra.
     */
    enum class State {
        DETAIL,
        FORM,
        LISTING;

        companion object {
            const val STATE_EXTRA = "com.norletix.go_app.state"
        }
    }

}
