/*
 * Lists an asset's documents and handles adding new documents or images through an asset picker,
 * while concrete subclasses supply the adapter and decide what happens on selection and editing.
 * When the view is created it builds the list, binds observers to two view models and requests an
 * options menu. The activity-scoped AttachmentViewModel holds the selected attachable, the asset
 * name and the account storage limit, and the limit is reloaded on each resume. The limit state
 * sets the tint and visibility of a warning menu item and decides whether adding proceeds or a
 * storage alert appears. Picker callbacks go to AssetAttachmentViewModel, whose result events
 * produce toasts and, on success, calls to the abstract selection hooks.
 */
package com.norletix.go_app.features.attachments.documents.list

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetDocumentBinding
import com.norletix.go_app.extensions.display
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragment.State
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.attachments.AttachmentListFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.compose.limits.AccountLimitBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * Specialises the generic attachment list to Document, and also receives asset picker callbacks
 * and document row events.
 */
abstract class DocumentListFragment :
  AttachmentListFragment<Document>(),
  AssetPickerFragmentListener,
  DocumentViewHolderListener {

  @Inject lateinit var sessionService: SessionService

  private var warningMenuItem: MenuItem? = null

  /**
   * Built from the session account on first access and reused for every later title; it is only
   * read from the action bar title getter.
   */
  private val preferences: List<Preference<String>> by lazy {
    sessionService.account.getPreferences()
  }
  private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels()
  /**
   * Activity-scoped, so its limit and selection state are shared with other fragments of the same
   * activity; protected so subclasses can use it.
   */
  protected val sharedViewModel: AttachmentViewModel by activityViewModels()

  /**
   * Shows current against max usage in a bottom sheet. The colour is yellow for WARNING, red for
   * LIMITED and green for any other state, and the close callback is empty.
   */
  private fun showStorageAlert(accountDocumentLimit: AccountFeatureLimit) {
    // Converts a byte count to whole gigabytes, so a max of 5368709120 gives 5 and the text "5
    // GB"; a null max gives 0.
    val maxGB = accountDocumentLimit.max?.div(1024 * 1024 * 1024) ?: 0
    val maxGBText = "$maxGB GB"
    val title = getString(R.string.storage_warning_title)
    // A missing current or max value is passed to the dialog as 0.
    val currentValue = accountDocumentLimit.current ?: 0
    val maxValue = accountDocumentLimit.max ?: 0
    val color = when (accountDocumentLimit.state) {
      AccountFeatureLimit.State.WARNING -> resources.getColor(R.color.fl_yellow_700)
      AccountFeatureLimit.State.LIMITED -> resources.getColor(R.color.fl_red_700)
      else -> resources.getColor(R.color.fl_green_700)
    }

    AccountLimitBottomSheetDialog.newInstance(title, currentValue, maxValue, true, getString(R.string.storage_limit_error, maxGBText), color) { }
      .show(parentFragmentManager, "AccountLimitBottomSheetDialog")
  }

  /**
   * Keeps the warning item visible only in the WARNING or LIMITED state, and tints it with the
   * same colour mapping as the storage alert.
   */
  private fun updateMenuItem() {
    requireActivity().menuInflater
    // The item is null until onCreateOptionsMenu stores it, so calls made before then leave the
    // menu untouched.
    warningMenuItem?.let {
      if (sharedViewModel.accountDocumentLimit?.state == AccountFeatureLimit.State.WARNING ||
        sharedViewModel.accountDocumentLimit?.state == AccountFeatureLimit.State.LIMITED
      ) {
        it.isVisible = true
      } else {
        it.isVisible = false
      }
    }
    val tintColor = when (sharedViewModel.accountDocumentLimit?.state) {
      AccountFeatureLimit.State.WARNING -> resources.getColor(R.color.fl_yellow_700)
      AccountFeatureLimit.State.LIMITED -> resources.getColor(R.color.fl_red_700)
      else -> resources.getColor(R.color.fl_green_700)
    }
    // Mutating first gives this item its own drawable state, so the colour filter does not spread
    // to other users of the same icon resource.
    warningMenuItem?.icon?.mutate()
    warningMenuItem?.icon?.setColorFilter(
      PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP),
    )
  }

  // region Lifecycle
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // requireArguments throws when the fragment has no arguments, and getBoolean returns false
    // when the key is absent.
    val canUpdate: Boolean = requireArguments().getBoolean("can_update")
    setupRefreshableListView(canUpdate)
    setupRecyclerView()
    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
    // added again on the next onCreateView.
    setObservers()
    // Without this call the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
    // callbacks.
    setHasOptionsMenu(true)
    return view
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_account_limit, menu)
    // Stored so that later limit update events can change the item's visibility and tint.
    warningMenuItem = menu.findItem(R.id.menu_item_account_limit_warning)
    updateMenuItem()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the storage limit is fetched again each time the screen returns to
    // the foreground.
    sharedViewModel.loadLimits()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item) {
      // The tapped item is compared with the stored warning item; other items go straight to the
      // parent, and the parent's result is always returned.
      warningMenuItem -> {
        sharedViewModel.accountDocumentLimit?.let { showStorageAlert(it) }
      }
    }
    return super.onOptionsItemSelected(item)
  }
  // endregion

  // region Configuration

  override val supportActionBarTitle: String?
    get() {
      // Returns null while the fragment is detached, before requireContext below could throw.
      val context: Context = context ?: return null
      // A null at any step of the chain gives a null asset name, which is still passed to the
      // format string.
      val assetName: String? = sharedViewModel.selectedAttachable()?.attachableType()?.display()?.asString(requireContext())?.applyPreferences(preferences)
      return context.getString(R.string.fragment_document_list_action_bar_title, assetName)
    }

  override val supportActionBarSubtitle: String?
    get() = sharedViewModel.assetName()

  override val deleteMessage: Int
    get() = R.string.fragment_document_list_confirm_delete_message

  override val emptyListMessage: String
    get() = getString(R.string.fragment_document_list_empty_message)

  override val noPermissionMessage: String
    get() = getString(R.string.fragment_document_list_no_permission)

  override val offlineTitle: String
    get() = getString(2132020194)

  override val offlineMessage: String
    get() = getString(R.string.offline_message)

  override val showOfflineTryAgain: Boolean
    get() = true

  // endregion

  // region Setup

  protected fun setupRecyclerView() {
    // The adapter comes from the subclass through listAdapter, and the layout is a vertical linear
    // list.
    binding.refreshableList.recyclerView.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(activity)
      adapter = listAdapter()
    }
  }

  protected open fun setObservers() {
    assetAttachmentViewModel.documentSelected.observe(
      viewLifecycleOwner,
      onDocumentSelected,
    )
    assetAttachmentViewModel.imageSelected.observe(
      viewLifecycleOwner,
      onImageSelected,
    )
    assetAttachmentViewModel.saveFailed.observe(
      viewLifecycleOwner,
      onSaveFailed,
    )
    // Each observer getter builds a new Observer instance each time it is read, so each observe
    // call here registers a fresh one.
    sharedViewModel.showAssetPicker.observe(viewLifecycleOwner, onShowAssetPicker)
    sharedViewModel.updateMenuItem.observe(viewLifecycleOwner, onUpdateMenuItem)
  }
  // endregion

  // region AttachmentViewModel
  private val onShowAssetPicker: Observer<SingularEvent<Unit>>
    get() = Observer { singularEvent ->
      singularEvent.getContentIfNotHandled()?.let {
        // The picker opens only when an attachable is selected, and it is limited to the Document
        // attachment type.
        sharedViewModel.selectedAttachable()?.let {
          AssetPickerFragment.newInstance(
            it,
            sharedViewModel.assetName(),
            false,
            AttachmentType.Document,
          ).show(childFragmentManager, "assetPicker")
        }
      }
    }

  private val onUpdateMenuItem: Observer<SingularEvent<Unit>>
    get() = Observer { singularEvent ->
      singularEvent.getContentIfNotHandled()?.let {
        // Event-driven refresh, so the menu follows limit changes without being rebuilt.
        updateMenuItem()
      }
    }

  // endregion

  // region AssetAttachmentViewModel

  private val onDocumentSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
    get() = Observer {
      // A failed cast or an already handled event gives null, and nothing happens.
      val result = it.getContentIfNotHandled() as? AssetAttachmentViewModel.AssetAttachmentResult
      result?.let { document ->
        val message = when (document.state) {
          State.UPLOADING -> getString(R.string.saving_document)
          State.SUCCESS -> getString(R.string.saving_document_successful)
          State.FAILED -> getString(R.string.saving_document_failed)
        }

        // Every state shows a toast, including UPLOADING, so the user sees progress before the
        // final result.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        if (document.state == State.SUCCESS) {
          // Only SUCCESS passes the result on; the hard cast throws if the attachment is not a
          // Document.
          selectedDocument(document.assetAttachment as Document)
        }
      }
    }

  abstract fun selectedDocument(document: Document)

  private val onImageSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
    get() = Observer {
      val result = it.getContentIfNotHandled() as? AssetAttachmentViewModel.AssetAttachmentResult
      result?.let { image ->
        val message = when (image.state) {
          State.UPLOADING -> getString(R.string.saving_image)
          State.SUCCESS -> getString(R.string.saving_image_successful)
          State.FAILED -> getString(R.string.saving_image_failed)
        }

        // Image results use a short toast, while document results use a long one.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        if (image.state == State.SUCCESS) {
          // As with documents, only SUCCESS reaches the subclass, and the cast throws for
          // non-Image content.
          selectedImage(image.assetAttachment as Image)
        }
      }
    }

  abstract fun selectedImage(image: Image)

  private val onSaveFailed: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>>
    get() = Observer {
      // Failure details go to the shared toast helper, using the result's type and attachmentType.
      val result = it.getContentIfNotHandled() as? AssetAttachmentViewModel.AssetAttachmentFailedResult
      result?.let { document ->
        showAssetAttachmentSaveFailedToast(document.type, document.attachmentType)
      }
    }

  // endregion

  // region AssetPickerFragmentListener

  override fun assetAttachmentSelected(
    attachable: Attachable,
    attachmentType: AttachmentType,
    attachableUri: AttachableUri,
    key: String?,
  ) {
    // The key argument is not used; the upload is started through the view model, and its result
    // comes back through the selection observers.
    assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
  }

  override fun assetAttachmentSelectionFailed(
    attachable: Attachable,
    attachmentType: AttachmentType,
    key: String?,
  ) {
    // Any type other than Document is reported with the image failure message.
    val resourceId = if (attachmentType == AttachmentType.Document) {
      R.string.saving_document_failed
    } else {
      R.string.saving_image_failed
    }
    Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show()
  }

  // endregion

  // region AttachmentListFragment

  override fun moreButtonPressed(document: Document) {
    context?.let {
      val dialog = BottomSheetDialog(it)
      // The dialog gets its content view as soon as the binding is inflated, before the buttons
      // are wired.
      val dialogBinding = DialogBottomSheetDocumentBinding.inflate(layoutInflater).also { binding ->
        dialog.setContentView(binding.root)
      }
      dialogBinding.dialogBottomSheetDocumentBtnEdit.setOnClickListener {
        // Each action button runs its action first and then dismisses the sheet.
        editDocument(document)
        dialog.dismiss()
      }
      dialogBinding.dialogBottomSheetDocumentBtnDelete.setOnClickListener {
        // Deletion goes through the parent's deleteAttachment, which uses deleteMessage for its
        // confirmation.
        deleteAttachment(document)
        dialog.dismiss()
      }
      dialogBinding.dialogBottomSheetDocumentBtnCancel.setOnClickListener {
        dialog.dismiss()
      }
      dialog.show()
    }
  }

  abstract fun editDocument(attachment: Document)

  override fun addItem() {
    // Only LIMITED blocks adding; WARNING or a null limit lets a new document be started.
    if (sharedViewModel.accountDocumentLimit?.state ==
      AccountFeatureLimit.State.LIMITED
    ) {
      // The state check and this read each access the limit separately, and the alert is skipped
      // if the limit has become null in between.
      sharedViewModel.accountDocumentLimit?.let { showStorageAlert(it) }
    } else {
      // Adding goes through the shared view model, whose showAssetPicker event then opens the
      // picker in onShowAssetPicker.
      sharedViewModel.addNewDocument()
    }
  }

  abstract fun listAdapter(): RecyclerView.Adapter<DocumentViewHolder>
  // endregion

  override fun documentSelected(document: Document) {
    // GIF images open in the document viewer, and other images open in the image viewer through a
    // converted Image.
    val directions: NavDirections = if (document.isImage && !document.isGif) {
      NavGraphDirections.actionGlobalViewImage(Image.createFromDocument(document))
    } else {
      NavGraphDirections.actionGlobalViewDocument(document)
    }
    // Navigation goes through safeNavigate with the chosen global action.
    findNavController().safeNavigate(directions)
  }
}
