/*
 * Shows the offline inspections settings as a list and passes each tap, switch change and dialog
 * action to two view models that are shared with the host activity. The settings view model
 * supplies the list rows and one-shot alert events. The sync view model's sync state drives one
 * progress dialog, held in progressDialog, through a fixed order of steps. INSPECTION_FORM_STARTED
 * creates the dialog, VEHICLE_STARTED retitles it and VEHICLE_FINISHED turns it into a completion
 * notice, while ERROR replaces it with an error alert. A signature-required alert opens the
 * signature pad, and a saved signature comes back through onActivityResult to start a resync
 * request.
 */
package com.norletix.go_app.features.settings.offline_inspections

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentOfflineInspectionsSettingsBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemTextBinding
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go_app.features.signature_pad.SignaturePadActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.services.OfflineSyncService
import com.norletix.go_app.view_models.inspection.InspectionSyncViewModel
import com.norletix.go_app.view_models.settings.SettingsViewModel
import com.norletix.go_app.views.UiText
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.progress.ProgressDialog
import com.norletix.go_app.views.dialog.progress.ProgressDialogListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.TextViewHolder
import com.norletix.go_app.views.list.TextViewHolderListener
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Unit

/**
 * The fragment itself is handed to every view holder and to the progress dialog as their listener,
 * so all list and dialog events arrive in the override methods below. App bar and screen tracking
 * behaviour comes from the delegated default objects.
 */
@AndroidEntryPoint
class OfflineInspectionsSettingsFragment :
    Hilt_OfflineInspectionsSettingsFragment(),
    FormListViewHolderListener,
    FormSwitchViewHolderListener,
    ListViewHolderListener,
    ProgressDialogListener,
    TextViewHolderListener,
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker {

    /**
     * Scoped to the host activity, so the same instance and its LiveData outlive this fragment's
     * view and are shared with other fragments of that activity.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val inspectionSyncViewModel: InspectionSyncViewModel by activityViewModels()

    /**
     * Stays null until the first INSPECTION_FORM_STARTED event; each later update goes through a
     * safe call and does nothing while no dialog exists.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useComposeAppbarConfig(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept only as a local value; the observers below capture it for as long as
        // they live on the view lifecycle.
        val binding = FragmentOfflineInspectionsSettingsBinding.inflate(inflater, container, false)
        binding.fragmentOfflineInspectionsSettingsRv.also { recyclerView ->
            // Optimize recycler view
            recyclerView.setHasFixedSize(true)

            // LayoutManager
            recyclerView.layoutManager = LinearLayoutManager(activity)

            // Adapter
            recyclerView.adapter = adapter
        }

        // post queues setItems on the view's message queue, so each new list is applied after the
        // current UI work rather than inside the observer callback.
        settingsViewModel.offlineSettings.observe(viewLifecycleOwner) { data ->
            binding.fragmentOfflineInspectionsSettingsRv.post {
                adapter.setItems(data)
            }
        }

        settingsViewModel.showSignatureRequiredAlert.observe(viewLifecycleOwner) {
            // The alert opens only when getContentIfNotHandled returns non-null content, so one
            // event does not open it twice.
            it.getContentIfNotHandled()?.let {
                showSignatureRequiredAlert()
            }
        }

        inspectionSyncViewModel.showResyncDataAlert.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                showResyncDataAlert()
            }
        }

        inspectionSyncViewModel.syncStateChanged.observe(viewLifecycleOwner) {
            when (it) {
                OfflineSyncService.SyncState.INSPECTION_FORM_STARTED -> {
                    // If the fragment is detached, no dialog is built and progressDialog keeps
                    // whatever value it had before.
                    val act = activity ?: return@observe
                    val supportFragmentManager = act.supportFragmentManager ?: return@observe
                    // The button starts with the cancel label, and onButtonClick compares against
                    // that label to decide whether to stop the sync.
                    progressDialog = ProgressDialog.build(
                        getString(R.string.fragment_offline_inspections_settings_downloading_inspection_forms),
                        getString(R.string.fragment_offline_inspections_settings_cancel),
                        this,
                        false,
                        0,
                        100
                    ).also { dialog ->
                        dialog?.isCancelable = false
                        // isCancelable is false, so back presses and outside touches cannot close
                        // it; only onButtonClick dismisses it.
                        dialog?.show(supportFragmentManager, "ProgressDialog")
                    }
                }
                OfflineSyncService.SyncState.VEHICLE_STARTED -> {
                    progressDialog?.updateTitle(getString(R.string.fragment_offline_inspections_settings_downloading_vehicles))
                }
                OfflineSyncService.SyncState.VEHICLE_FINISHED -> {
                    // The dialog stays open as a completion notice: the progress bar is switched
                    // off and the button is relabelled, so a later click only dismisses without
                    // calling cancelSync.
                    progressDialog?.updateTitle(getString(R.string.fragment_offline_inspections_settings_resync_finished))
                    progressDialog?.updateProgressBar(false)
                    progressDialog?.updateButton(getString(R.string.fragment_offline_inspections_settings_ok))
                    // Asks for the settings rows to be rebuilt now that the sync has finished.
                    settingsViewModel.reloadOfflineSettings()
                }
                // The error alert is a separate dialog with a plain OK button and no listener; it
                // does not go through progressDialog.
                OfflineSyncService.SyncState.ERROR -> {
                    // Dismiss existing progress dialog
                    progressDialog?.dismiss()

                    // Show error dialog
                    context?.let {
                        val builder = MaterialAlertDialogBuilder(it).apply {
                            setTitle(getString(R.string.fragment_offline_inspections_settings_resync_failed))
                            setMessage(getString(R.string.fragment_offline_inspections_settings_resync_failed_message))
                            setPositiveButton(getText(R.string.fragment_offline_inspections_settings_ok), null)
                        }

                        builder.show()
                    }
                }
                else -> { /* Do nothing */ }
            }
        }

        // Progress values are dropped while no progress dialog has been created.
        inspectionSyncViewModel.progressStateChanged.observe(viewLifecycleOwner) {
            progressDialog?.setProgress(it)
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Matches on the result code, not the request code, so any activity that returns
        // SignaturePadActivity.RESULT_SIGNATURE_SAVED takes this branch, not only the signature pad
        // launched with request code NorletixConstants.SIGNATURE_PAD_SAVED.
        when (resultCode) {
            // Signature pad result
            SignaturePadActivity.RESULT_SIGNATURE_SAVED -> {
                // The signature is recorded first, then a resync is requested with the new
                // signature in place.
                settingsViewModel.signatureUpdated()
                inspectionSyncViewModel.resyncDataSelected()
            }
        }
    }

    /**
     * Shown in response to the sync view model's one-shot event; only the positive button starts
     * resyncData, and cancel just closes the alert.
     */
    private fun showResyncDataAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(R.string.fragment_offline_inspections_settings_resync_data)
                setMessage(R.string.fragment_offline_inspections_settings_resync_data_message)
                setPositiveButton(R.string.fragment_offline_inspections_settings_resync) { _, _ ->
                    inspectionSyncViewModel.resyncData()
                }
                setNegativeButton(R.string.fragment_offline_inspections_settings_cancel, null)
            }
                .show()
        }
    }

    /**
     * The positive button launches the signature pad with both flags false, and its result returns
     * through onActivityResult. Cancel switches offline inspections off in the settings view model
     * only, not in the sync view model.
     */
    private fun showSignatureRequiredAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(R.string.fragment_offline_inspections_settings_signature_required)
                setMessage(R.string.fragment_offline_inspections_settings_signature_required_message)
                setPositiveButton(R.string.fragment_offline_inspections_settings_add_signature) { _, _ ->
                    startActivityForResult(SignaturePadActivity.newIntent(it, false, false),
                        NorletixConstants.SIGNATURE_PAD_SAVED
                    )
                }
                setNegativeButton(R.string.fragment_offline_inspections_settings_cancel) { _, _ ->
                    settingsViewModel.offlineInspectionToggled(false)
                }
            }
                .show()
        }
    }

    /**
     * The app bar title is read on each access, and no subtitle is shown.
     */
    override val supportActionBarTitle get() = getString(R.string.fragment_offline_inspections_settings_offline_inspections)
    override val supportActionBarSubtitle get() = null

    // region FormListViewHolderListener
    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        // Rows are told apart by their form key; clicks on any other form row are ignored.
        if (model.key == OfflineInspectionsSettingsBuilder.FormKey.RESYNC_DATA.key) {
            inspectionSyncViewModel.resyncDataSelected()
        }
    }
    // endregion

    // region FormSwitchViewHolderListener
    override fun formValueUpdated(model: BaseFormModel, value: String) = Unit

    /**
     * Both view models receive every switch change, with the sync view model told first.
     */
    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        inspectionSyncViewModel.offlineInspectionToggled(isChecked)
        settingsViewModel.offlineInspectionToggled(isChecked)
    }
    // endregion

    // region TextViewHolderListener

    override fun onItemSelected(key: String) {
        // Only the learn-more row reacts; other text rows are ignored.
        if (key == OfflineInspectionsSettingsBuilder.FormKey.LEARN_MORE.key) {
            settingsViewModel.learnMoreSelected()
        }
    }
    // endregion

    // region ProgressDialogListener
    override fun onButtonClick(button: Button) {
        // Only the cancel button stops the sync; any button closes the dialog.
        if (button.text == getString(R.string.fragment_offline_inspections_settings_cancel)) {
            // The match is on the localized button text. For example, after VEHICLE_FINISHED the
            // button reads OK, so the sync is not cancelled.
            inspectionSyncViewModel.cancelSync()
        }
        progressDialog?.dismiss()
    }
    // endregion

    // region ListViewHolderListener
    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        // Rows are matched by the resource id of their title. A title that is not a string
        // resource gives null, never matches, and the click is ignored.
        if ((model.title as? UiText.StringResource)?.resId == R.string.fragment_offline_inspections_settings_inspection_uploads) {
            settingsViewModel.inspectionUploadSelected()
        }
    }
    // endregion

    private val adapter = object : ListItemRecyclerViewAdapter<ListData>() {
        // The layout ids returned here are compared as view types in onCreateViewHolder, so both
        // methods must list the same ids. Any unknown model falls back to the generic item layout.
        override fun getLayoutId(position: Int, obj: ListData) =
            when (obj) {
                is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is TextViewHolder.Model -> R.layout.item_text
                else -> R.layout.item
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                R.layout.item -> {
                    val binding = ItemBinding.inflate(layoutInflater, parent, false)
                    // The fragment fills both listener parameters because it implements every
                    // listener interface the holder expects.
                    ListViewHolder(binding, this@OfflineInspectionsSettingsFragment, this@OfflineInspectionsSettingsFragment)
                }
                R.layout.item_form_switch -> {
                    val binding = ItemFormSwitchBinding.inflate(layoutInflater, parent, false)
                    FormSwitchViewHolder(binding, this@OfflineInspectionsSettingsFragment)
                }
                R.layout.item_section_header -> {
                    val binding = ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                    SectionHeaderViewHolder(binding)
                }
                R.layout.item_text -> {
                    val binding = ItemTextBinding.inflate(layoutInflater, parent, false)
                    TextViewHolder(binding, this@OfflineInspectionsSettingsFragment)
                }
                else -> {
                    // Unknown view types fall back to the same generic list holder as
                    // R.layout.item instead of failing.
                    val binding = ItemBinding.inflate(layoutInflater, parent, false)
                    ListViewHolder(binding, this@OfflineInspectionsSettingsFragment, this@OfflineInspectionsSettingsFragment)
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its state comes from the activity-scoped
         * view models.
         */
        fun newInstance() = OfflineInspectionsSettingsFragment()
    }
}
