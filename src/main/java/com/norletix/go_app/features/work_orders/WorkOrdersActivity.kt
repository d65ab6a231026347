/*
 * Hosts the work order screens: the list, detail, forms, line items, watchers and comments, each
 * shown as a fragment pushed onto one back stack. The intent action picks the first screen:
 * push-notification actions are handled in onCreate, and the others go through createFragment.
 * After that, navigation is event driven. Observers on the shared work order and issue view models
 * turn one-time events into fragment pushes, dialogs or other activities. Attachment uploads go
 * from the asset picker to AssetAttachmentViewModel and come back as toasts and refreshes. Both
 * shared view models must be built before super.onCreate, because createFragment,
 * onBackStackChanged and every observer read them.
 */
package com.norletix.go_app.features.work_orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.norletix.go_app.R
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.attachments.comments.list.remote.RemoteCommentListFragment
import com.norletix.go_app.features.attachments.documents.DocumentsActivity
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go_app.features.work_orders.detail.WorkOrderDetailFragment
import com.norletix.go_app.features.work_orders.detail.WorkOrderDetailFragmentArgs
import com.norletix.go_app.features.work_orders.detail.watchers.WorkOrderWatchersFragment
import com.norletix.go_app.features.work_orders.detail.watchers.WorkOrderWatchersFragmentArgs
import com.norletix.go_app.features.work_orders.detail.work_order_status.form.WorkOrderStatusFormFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment
import com.norletix.go_app.features.work_orders.form.number.WorkOrderNumberFormFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemDetailsFormFragment
import com.norletix.go_app.features.work_orders.tab.list.WorkOrderSelectVehicleFragment
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.NotificationService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.views.list.refreshable.RefreshableListSessionEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.form.FormFragmentListener

/**
 * Acts as the form listener for the work order forms and as the asset picker listener, so those
 * fragments report back through showForm, dismissForm, updateViews and the assetAttachment
 * callbacks.
 */
class WorkOrdersActivity : RootActivity(), FormFragmentListener, AssetPickerFragmentListener {
  /**
   * Each value's string is used as an intent action. onCreate and createFragment compare
   * intent.action against these strings, and the companion builders set them.
   */
  enum class Action(val value: String) {
    LISTING("listing"),
    DETAIL("detail"),
    FORM("form"),
    WORK_ORDER_ASSIGNED("work_order_assigned"),
    WORK_ORDER_COMMENTED("work_order_commented"),
    WORK_ORDER_CREATED("work_order_created"),
    WORK_ORDER_STATUS_CHANGED("work_order_status_changed")
  }

  /**
   * Marks the work orders entry as selected in the inherited side navigation.
   */
  override var selectedMenuItemId = R.id.menu_side_navigation_work_orders

  /**
   * Assigned in initializeViewModels before any observer or fragment factory runs. Reading it
   * earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var sharedViewModel: WorkOrderViewModel
  private lateinit var sharedIssueViewModel: IssueViewModel
  /**
   * Lazy, so it is first created in onPostCreate or assetAttachmentSelected, both of which run
   * after super.onCreate.
   */
  private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)

    // A missing extra gives null. Then the inherited isRoot keeps its default, and the view models
    // are told false.
    val isRoot = intent?.getSerializableExtra("com.norletix.go_app.is_root") as? Boolean
    isRoot?.let { this.isRoot = it }

    // Must come before super.onCreate, because the base activity's fragment setup reads
    // sharedViewModel.
    initializeViewModels(isRoot ?: false)
    setupObservers()

    // These three notification actions all open the detail screen for the work order in item_id.
    if (intent.action == Action.WORK_ORDER_ASSIGNED.value ||
        intent.action == Action.WORK_ORDER_CREATED.value ||
        intent.action == Action.WORK_ORDER_STATUS_CHANGED.value) {
      AnalyticsService.get(this)
        .track("Push Notification Opened", NotificationService.analyticsProperties(intent))

      // The notification sends the id as a string. It is parsed here and copied under the key the
      // DETAIL path uses, so the intent reads the same way in both paths.
      val workOrderId = intent?.getStringExtra("item_id")?.parseInteger()
      intent.putExtra("com.norletix.go_app.work_order_id", workOrderId)
      super.onCreate(savedInstanceState)

      // Skipped on recreation, when the fragment manager restores the existing back stack, so the
      // detail screen is not added twice.
      if (savedInstanceState == null) {
        val workOrdersDetailFragment = detailFragment(workOrderId, null, null, null)
        addFragment(workOrdersDetailFragment)
      }

    } else if (intent.action == Action.WORK_ORDER_COMMENTED.value) {
      AnalyticsService.get(this)
        .track("Push Notification Opened", NotificationService.analyticsProperties(intent))

      // Falls back to the integer extra when item_id is absent or not a number. Bundle.getInt
      // returns 0 when that key is also missing, so an intent with neither extra yields id 0.
      var workOrderId = intent?.extras?.getString("item_id")?.parseInteger()
      if (workOrderId == null) {
        workOrderId = intent?.extras?.getInt("com.norletix.go_app.work_order_id")
      }
      intent.putExtra("com.norletix.go_app.work_order_id", workOrderId)
      super.onCreate(savedInstanceState)

      // A work order carrying only its id is enough for the comment view model to load remote
      // comments for it.
      val workOrder = WorkOrder(id = workOrderId)

      // Runs on every creation, unlike the fragment adds below, so a restored comments fragment
      // still finds its work order selected.
      sharedCommentViewModel.attachableSelected(workOrder)
      val commentsFragment = RemoteCommentListFragment.newInstance()

      val workOrdersDetailFragment =
          detailFragment(workOrderId, null, null, null)

      // The detail is added before the comments, so pressing back from the comments lands on that
      // work order's detail.
      if (savedInstanceState == null) {
        addFragment(workOrdersDetailFragment)
        addFragment(commentsFragment)
      }
    } else {
      // LISTING, DETAIL, FORM and any unknown action fall through to the base activity, which gets
      // its first screen from createFragment.
      super.onCreate(savedInstanceState)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (resultCode) {
      // Only these result codes carry an updated attachable to pass on. 2 and
      // NorletixConstants.PHOTOS_COMPONENT_FINISHED are the same codes that documentSelected and
      // imageSelected use. Any other result code is ignored.
      1,
      NorletixConstants.PHOTOS_COMPONENT_FINISHED,
      2 -> {
        // The result carries the attachable as changed by the launched screen.
        val result = data?.getParcelableExtra<Attachable>("com.norletix.go_app.attachable") as Attachable
        // Reuses the listener path, so a returned work order refreshes the view model like a form
        // update.
        updateViews(result, resultCode)
      }
    }
  }

  /**
   * Keeps the list's vehicle filter in line with how the activity was opened, each time the list
   * becomes the top screen again.
   */
  override fun onBackStackChanged() {
    super.onBackStackChanged()

    // For example, opened non-root with vehicle A while the view model holds B or null: A is
    // reselected, and vehicle changes are locked. A root activity instead clears the vehicle, so
    // the list is unfiltered.
    val selectedVehicle = intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as? Vehicle
    val topFragment = topFragment
    val vehicle = sharedViewModel.vehicle()

    if(!isRoot && topFragment is WorkOrdersFragment && selectedVehicle != null && selectedVehicle != vehicle) {
      sharedViewModel.canSelectVehicle = false
      sharedViewModel.vehicleSelected(selectedVehicle)
    } else if (isRoot && topFragment is WorkOrdersFragment) {
      sharedViewModel.vehicleSelected(null)
    }
  }

  override fun createFragment(): Fragment {
    return when (intent.action) {
      Action.DETAIL.value -> {
        // Each extra is optional. A missing or mistyped value becomes null, and detailFragment
        // maps a null id to -1.
        val workOrderId = intent?.getSerializableExtra("com.norletix.go_app.work_order_id") as? Int
        val workOrderNumber = intent?.getSerializableExtra("com.norletix.go_app.work_order_number") as? String
        val vehicleId = intent?.getSerializableExtra("com.norletix.go_app.vehicle_id") as? Int
        val vehicleName = intent?.getSerializableExtra("com.norletix.go_app.vehicle_name") as? String
        detailFragment(workOrderId, workOrderNumber, vehicleId, vehicleName)
      }
      Action.FORM.value -> {
        val vehicle = intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as? Vehicle
        // Set before building the form, because formFragment takes its vehicle id from the view
        // model, not from this local.
        sharedViewModel.vehicleSelected(vehicle)

        val workOrder = intent?.getParcelableExtra<WorkOrder>("com.norletix.go_app.work_order") as? WorkOrder
        formFragment(workOrder)
      }
      else -> {
        val vehicle = intent?.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as? Vehicle
        sharedViewModel.vehicleSelected(vehicle)
        WorkOrdersFragment()
      }
    }
  }

  private fun initializeViewModels(isRootActivity: Boolean) {
    // Built by hand: this runs before super.onCreate, when a saved-state handle can't be had yet.
    val sessionService = EntryPointAccessors.fromApplication(this, RefreshableListSessionEntryPoint::class.java).sessionService
    // ViewModelProvider returns the existing instance after a configuration change, so the factory
    // lambda runs only on first creation.
    sharedViewModel = ViewModelProvider(this, BaseViewModelFactory { WorkOrderViewModel(sessionService) })
      .get(WorkOrderViewModel::class.java)
    // Reassigned on every creation, so recreation restores the rule that only a root activity may
    // change the vehicle.
    sharedViewModel.canSelectVehicle = isRootActivity

    val issueModelFactory = BaseViewModelFactory {
      IssueViewModel()
    }

    // Issue events raised from this activity's fragments arrive here and are handled in
    // setupObservers.
    sharedIssueViewModel = ViewModelProvider(this, issueModelFactory)
      .get(IssueViewModel::class.java)
  }

  // The attachment view model reads the activity's saved state, which exists only once super.onCreate has run.
  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // The picker hands back the chosen file; the upload's progress comes back here.
    assetAttachmentViewModel.documentSelected.observe(this, Observer { event ->
      event.getContentIfNotHandled()?.let { documentSelected(it.attachable, it.assetAttachment as Document, it.state) }
    })
    // getContentIfNotHandled consumes each event once, so a replayed value after rotation shows no
    // second toast.
    assetAttachmentViewModel.imageSelected.observe(this, Observer { event ->
      event.getContentIfNotHandled()?.let { imageSelected(it.attachable, it.assetAttachment as Image, it.state) }
    })
  }

  /**
   * Every observer is bound to this activity's lifecycle. Most unwrap one-time events with
   * getContentIfNotHandled, so a screen is pushed at most once per event.
   */
  private fun setupObservers() {

    // Shows the local comment list as a dialog over the current screen instead of pushing it onto
    // the back stack.
    sharedViewModel.addComments.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        sharedCommentViewModel.attachableSelected(it)
        LocalCommentListDialogFragment.newInstance()
          .show(supportFragmentManager, "LocalCommentList")
      }
    })

    // Kept in the inherited assetPickerFragment property. Documents open with canViewAssets false,
    // photos with true.
    sharedViewModel.addDocuments.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        val vehicle = sharedViewModel.vehicle()
        assetPickerFragment = AssetPickerFragment.newInstance(
          attachable = it,
          assetName = vehicle?.name,
          canViewAssets = false,
          attachmentType = Attachment.AttachmentType.Document
        )
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
      }
    })

    sharedViewModel.addPhotos.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        val vehicle = sharedViewModel.vehicle()
        assetPickerFragment = AssetPickerFragment.newInstance(
          attachable = it,
          assetName = vehicle?.name,
          canViewAssets = true,
          attachmentType = Attachment.AttachmentType.Photo
        )
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
      }
    })

    // Clearing formWorkOrder first means a later vehicle pick or line item form does not reuse a
    // work order from an earlier edit.
    sharedViewModel.addWorkOrder.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        sharedViewModel.formWorkOrder = null

        val vehicle = sharedViewModel.vehicle()
        // Without a vehicle, the user picks one first. The vehicleSelected observer below then
        // opens the form.
        if (vehicle == null) {
          val workOrderSelectVehicleFragment = WorkOrderSelectVehicleFragment.newInstance()
          addFragment(workOrderSelectVehicleFragment)
        } else {
          val workOrderFormFragment = formFragment(null)
          addFragment(workOrderFormFragment)
        }
      }
    })

    // Deleting a line item leaves its form by popping it off the stack.
    sharedViewModel.deleteWorkOrderLineItem.observe(this, Observer {
      supportFragmentManager.popBackStack()
    })

    sharedViewModel.deleteWorkOrderSubLineItem.observe(this, Observer { event ->
      supportFragmentManager.popBackStack()
    })

    // Does nothing while no vehicle is selected, because the issue intent needs the vehicle id and
    // name.
    sharedViewModel.issueSelected.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        val vehicle = sharedViewModel.vehicle() ?: return@Observer
        val intent =
          IssuesActivity.newIntentDetails(
            packageContext = this,
            issueId = it.id,
            issueName = it.name,
            issueNumber = it.number,
            vehicleId = vehicle.id,
            vehicleName = vehicle.name
          )
        startActivity(intent)
      }
    })

    sharedViewModel.showWorkOrderLineItemForm.observe(this, Observer {
      // An unsaved new work order has no formWorkOrder, so the line item form gets an empty
      // WorkOrder.
      val workOrdersLineItemFormFragment = WorkOrderLineItemDetailsFormFragment.newInstance(sharedViewModel.formWorkOrder ?: WorkOrder(), it)
      addFragment(workOrdersLineItemFormFragment)
    })

    sharedViewModel.showWorkOrderSubLineItemForm.observe(this, Observer {
      val workOrderSubLineItemDetailsFormFragment =
          WorkOrderSubLineItemDetailsFormFragment.newInstance(it)
      addFragment(workOrderSubLineItemDetailsFormFragment)
    })

    sharedViewModel.editWorkOrder.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        // Remembered so that a vehicle pick, line item forms and dismissForm act on the work order
        // being edited.
        sharedViewModel.formWorkOrder = it

        val workOrderFormFragment = formFragment(it)
        addFragment(workOrderFormFragment)
      }
    })

    sharedViewModel.showWorkOrderNumberForm.observe(this, Observer {
      val workOrderNumberFormFragment = WorkOrderNumberFormFragment.newInstance(it)
      addFragment(workOrderNumberFormFragment)
    })

    sharedViewModel.showWorkOrderStatusForm.observe(this, Observer {
      val workOrderStatusFormFragment = WorkOrderStatusFormFragment.newInstance(it.workOrder, it.workOrderStatus, it.vehicle)
      addFragment(workOrderStatusFormFragment)
    })

    // A standalone FORM launch has nothing beneath the form, so it finishes with result code 7 for
    // the caller. Otherwise the form is popped back to the screen that opened it.
    sharedViewModel.workOrderSaved.asLiveData().observe(this, Observer { event ->
      if (intent.action == Action.FORM.value) {
        val intent = Intent()
        setResult(7, intent)
        finish()
      } else {
        supportFragmentManager.popBackStack()
      }
    })

    sharedViewModel.workOrderSelected.asLiveData().observe(this, Observer { event ->
      event.let {
        val workOrderId = it.id
        val workOrderNumber = it.number
        // The view model's vehicle wins over the work order's own. For example, with vehicle 12
        // selected, a work order whose vehicleId is 30 opens with vehicle 12.
        val vehicleId = sharedViewModel.vehicle()?.id ?: it.vehicleId
        val vehicleName = sharedViewModel.vehicle()?.name ?: it.vehicleName
        val workOrdersDetailsFragment =
            detailFragment(workOrderId, workOrderNumber, vehicleId, vehicleName)
        addFragment(workOrdersDetailsFragment)
      }
    })

    sharedViewModel.workOrderLineItemSaved.asLiveData().observe(this, Observer { event ->
      supportFragmentManager.popBackStack()
    })

    sharedViewModel.workOrderSubLineItemSaved.observe(this, Observer { event ->
      supportFragmentManager.popBackStack()
    })

    // Acts only while the vehicle picker is on top. Vehicle changes made elsewhere, such as in
    // createFragment or onBackStackChanged, are ignored here.
    sharedViewModel.vehicleSelected.observe(this, Observer {
      if (topFragment is WorkOrderSelectVehicleFragment) {
        // For a new work order, formWorkOrder is null and these writes are skipped. The form still
        // gets the vehicle id through formFragment.
        sharedViewModel.formWorkOrder?.vehicleId = it?.peekContent()?.id
        sharedViewModel.formWorkOrder?.vehicleName = it?.peekContent()?.name
        val workOrderFormFragment =
            formFragment(sharedViewModel.formWorkOrder)
        addFragment(workOrderFormFragment)

        // The picker is removed once the form is pushed, so pressing back from the form skips it.
        val workOrderSelectVehicleFragment =
            supportFragmentManager.findFragmentByTag(WorkOrderSelectVehicleFragment::class.java.name)
        if (workOrderSelectVehicleFragment != null) {
          supportFragmentManager.beginTransaction().remove(workOrderSelectVehicleFragment).commit()
        }
      }
    })

    // Unlike addComments, this pushes the remote comment list as a full screen.
    sharedViewModel.viewComments.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        sharedCommentViewModel.attachableSelected(it)
        val commentsFragment = RemoteCommentListFragment.newInstance()
        addFragment(commentsFragment)
      }
    })

    sharedViewModel.viewContact.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        val contactsActivityIntent = ContactsActivity.newIntentOverview(this, it)
        startActivity(contactsActivityIntent)
      }
    })

    sharedViewModel.viewDocuments.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        // Work orders without an id are skipped, because the documents screen needs a saved
        // attachable.
        it.attachableId()?.let { attachableId  ->
          val vehicleName = sharedViewModel.vehicle()?.name
          // The add button follows the attachable's document permission.
          val addDocuments = it.canUpdateAttachment(PermissionTypes.DOCUMENTS)
          val intent = DocumentsActivity.newIntent(
            packageContext = this,
            attachableObject = it,
            assetName = vehicleName,
            localOnly = false,
            showAddButton = addDocuments
          )
          startActivityForResult(intent, 2)
        }
      }
    })

    sharedViewModel.viewPhotos.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        it.attachableId()?.let { attachableId  ->
          val vehicleName = sharedViewModel.vehicle()?.name
          // Add and delete follow the attachable's image permissions, unlike the viewPhotos
          // override, which always shows both.
          val addImages = it.canUpdateAttachment(PermissionTypes.IMAGES)
          val editImages = it.canDestroyAttachment(PermissionTypes.IMAGES)
          val intent = PhotosActivity.newIntent(
            packageContext = this,
            attachableObject = it,
            assetName = vehicleName,
            localOnly = false,
            showAddButton = addImages,
            showDeleteButton = editImages,
            showProfileOption = false
          )
          startActivityForResult(intent, 3)
        }
      }
    })

    sharedViewModel.viewWatchers.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        // The watchers view model reads the work order from these arguments.
        val watchableId = it.id ?: return@let
        // A null isWatched is treated as not watched, and work orders without an id open no
        // watchers screen.
        addFragment(WorkOrderWatchersFragment().apply {
          arguments = WorkOrderWatchersFragmentArgs(it.isWatched == true, watchableId, it.number).toBundle()
        })
      }
    })

    // Issue events are handled the same way as the work order ones above. They take the asset name
    // from the work order view model's vehicle.
    sharedIssueViewModel.addComments.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        sharedCommentViewModel.attachableSelected(it)
        LocalCommentListDialogFragment.newInstance()
          .show(supportFragmentManager, "LocalCommentList")
      }
    })

    sharedIssueViewModel.addDocuments.observe(this, Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        val vehicle = sharedViewModel.vehicle()
        assetPickerFragment = AssetPickerFragment.newInstance(
          attachable = it,
          assetName = vehicle?.name,
          canViewAssets = false,
          attachmentType = Attachment.AttachmentType.Document
        )
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
      }
    })

    sharedIssueViewModel.addPhotos.observe(this, Observer { event ->
      event?.getContentIfNotHandled(this::class.java)?.let {
        val vehicle = sharedViewModel.vehicle()
        assetPickerFragment = AssetPickerFragment.newInstance(
          attachable = it,
          assetName = vehicle?.name,
          canViewAssets = true,
          attachmentType = Attachment.AttachmentType.Photo
        )
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
      }
    })
  }

  // MARK: - FormFragmentListener

  override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
    // Attachables other than work orders are ignored.
    if (attachable is WorkOrder) {
      val workOrderFormFragment = formFragment(attachable)
      addFragment(workOrderFormFragment)
    }
  }

  override fun updateViews(attachable: Attachable, resultCode: Int) {
    if (attachable is WorkOrder) {
      // Only work orders reach the shared view model. Other attachables are dropped.
      sharedViewModel.workOrderUpdated(attachable)
    }
  }

  override fun dismissForm() {
    // In a standalone FORM launch, closing the root form ends the activity. Nested forms, such as
    // a line item form, just pop.
    if (intent.action == Action.FORM.value) {
      if (topFragment is WorkOrderFormFragment) {
        finish()
      } else {
        supportFragmentManager.popBackStack()
      }
    } else {
      var workOrder: WorkOrder? = null
      // The number form's edits live in the work order it was opened with, so that work order is
      // pushed back as updated before the form is popped.
      if (topFragment is WorkOrderNumberFormFragment) {
        workOrder = sharedViewModel.showWorkOrderNumberForm.value
      }
      workOrder?.let { sharedViewModel.workOrderUpdated(it) }

      supportFragmentManager.popBackStack()
    }
  }

  fun edit(attachable: Attachable, vehicle: Vehicle?) {
    // Delegates to showForm, so only work orders open a form.
    showForm(attachable, vehicle)
  }

  private fun documentSelected(
    attachable: Attachable,
    document: Document,
    state: AssetPickerFragment.State
  ) {
    // The when covers every picker state. Each state shows its own toast and refreshes the work
    // order, even while uploading or after a failure.
    val message = when (state) {
      AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_work_orders_saving_document)
      AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_work_orders_saving_document_successful)
      AssetPickerFragment.State.FAILED -> getString(R.string.activity_work_orders_saving_document_failed)
    }

    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    // Passes 2, the document code that onActivityResult also accepts.
    updateViews(attachable, 2)
  }

  private fun imageSelected(
    attachable: Attachable,
    image: Image,
    state: AssetPickerFragment.State
  ) {
    val message = when (state) {
      AssetPickerFragment.State.UPLOADING -> getString(R.string.activity_work_orders_saving_image)
      AssetPickerFragment.State.SUCCESS -> getString(R.string.activity_work_orders_saving_image_successful)
      AssetPickerFragment.State.FAILED -> getString(R.string.activity_work_orders_saving_image_failed)
    }

    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    // NorletixConstants.PHOTOS_COMPONENT_FINISHED is the code this activity uses for images, the
    // same value onActivityResult accepts.
    updateViews(attachable, NorletixConstants.PHOTOS_COMPONENT_FINISHED)
  }

  override fun assetAttachmentSelected(attachable: Attachable, attachmentType: Attachment.AttachmentType, attachableUri: AttachableUri, key: String?) {
    // The upload result comes back through the documentSelected and imageSelected observers set up
    // in onPostCreate.
    assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
  }

  override fun assetAttachmentSelectionFailed(attachable: Attachable, attachmentType: Attachment.AttachmentType, key: String?) {
    // Any attachment type other than Document is reported with the image failure message.
    val message = when (attachmentType) {
      Attachment.AttachmentType.Document -> getString(R.string.activity_work_orders_saving_document_failed)
      else -> getString(R.string.activity_work_orders_saving_image_failed)
    }
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
  }

  override fun viewPhotos(attachable: Attachable) {
    // Uses the selected vehicle's name as the asset name. It is null when no vehicle is selected.
    viewPhotos(attachable, sharedViewModel.vehicle()?.name)
  }

  private fun viewPhotos(attachable: Attachable, assetName: String?) {
    // Always shows the add and delete buttons, whatever the attachable's permissions.
    startActivityForResult(
      PhotosActivity.newIntent(
        packageContext = this,
        attachableObject = attachable,
        assetName = assetName,
        localOnly = false,
        showAddButton = true,
        showDeleteButton = true,
        showProfileOption = false
      ), 3
    )
  }

  /**
   * Each builder sets the action and the extra keys that onCreate, createFragment and
   * onBackStackChanged read back.
   */
  companion object {

    /**
     * isRoot decides whether the vehicle can be changed and whether returning to the list clears
     * the vehicle filter.
     */
    fun newIntentList(packageContext: Context, vehicle: Vehicle?, isRoot: Boolean): Intent {
      return Intent(packageContext, WorkOrdersActivity::class.java).apply {
        action = Action.LISTING.value
        putExtra("com.norletix.go_app.vehicle", vehicle)
        putExtra("com.norletix.go_app.is_root", isRoot)
      }
    }

    fun newIntentDetails(
      packageContext: Context,
      workOrderId: Int?,
      workOrderNumber: String?,
      vehicleId: Int?,
      vehicleName: String?
    ): Intent {
      // Always non-root, so returning to a list inside this activity keeps the vehicle filter.
      return Intent(packageContext, WorkOrdersActivity::class.java).apply {
        action = Action.DETAIL.value
        putExtra("com.norletix.go_app.work_order_id", workOrderId)
        putExtra("com.norletix.go_app.work_order_number", workOrderNumber)
        putExtra("com.norletix.go_app.vehicle_id", vehicleId)
        putExtra("com.norletix.go_app.vehicle_name", vehicleName)
        putExtra("com.norletix.go_app.is_root", false)
      }
    }

    fun newIntentForm(packageContext: Context, workOrder: WorkOrder?, vehicle: Vehicle): Intent {
      // The vehicle is required. createFragment selects it before the form is built, so the form
      // opens for that vehicle.
      return Intent(packageContext, WorkOrdersActivity::class.java).apply {
        action = Action.FORM.value
        putExtra("com.norletix.go_app.work_order", workOrder)
        putExtra("com.norletix.go_app.vehicle", vehicle)
        putExtra("com.norletix.go_app.is_root", false)
      }
    }

    fun newIntentCommented(packageContext: Context, issueId: String?): Intent {
      // The id is sent as a string under item_id, like a push notification, and onCreate parses it
      // into an integer.
      return Intent(packageContext, WorkOrdersActivity::class.java).apply {
        action = Action.WORK_ORDER_COMMENTED.value
        putExtra("item_id", issueId)
      }
    }
  }

  // The detail screen reads the work order from navigation arguments.
  private fun detailFragment(workOrderId: Int?, workOrderNumber: String?, @Suppress("UNUSED_PARAMETER") vehicleId: Int?, vehicleName: String?) =
    WorkOrderDetailFragment().apply {
      // A null id becomes -1, because the arguments need an Int. A DETAIL intent with no id extra
      // opens with -1.
      arguments = WorkOrderDetailFragmentArgs(workOrderId ?: -1, workOrderNumber, vehicleName).toBundle()
    }

  // The form takes the vehicle selected in the view model; only a root screen may change it.
  private fun formFragment(workOrder: WorkOrder?) =
    WorkOrderFormFragment.newInstance(
      workOrder,
      canChangeVehicle = sharedViewModel.canSelectVehicle,
      clearVehicleOnDismiss = false,
      vehicleId = sharedViewModel.vehicle()?.id,
    )
}
