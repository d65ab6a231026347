/*
 * Hosts a Compose meter-entry form inside a dialog-style fragment and connects the form's
 * callbacks to a fragment-scoped MeterEntryFormViewModel. Done, back, save and the meter alert
 * dialog all call into that view model. Once the view exists, the fragment observes three of its
 * LiveData streams: cancel permission, new-entry saves and entry updates. A successful save or
 * update notifies the activity-scoped AssetViewModel, posts a METER_ENTRY_SAVED result and
 * dismisses the fragment. All Fullstory interface calls are forwarded to a single delegate.
 */
package com.norletix.go_app.features.meter_entries.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@AndroidEntryPoint
class MeterEntryFormFragment : Hilt_MeterEntryFormFragment(), FullstoryWrapper {

    /**
     * Receives every FullstoryWrapper call this fragment overrides, so the fragment holds no
     * Fullstory state of its own.
     */
    private val fullstoryWrapperDelegate = FullstoryWrapperDelegate()

    @Inject
    lateinit var meterEntryRepository: MeterEntryRepository

    @Inject
    lateinit var vehicleRepository: VehicleRepository

    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    /**
     * Scoped to the activity, so meterEntryUpdated() reaches other screens that share this
     * instance.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so form state lasts only as long as the fragment does.
     */
    internal val meterEntryFormViewModel: MeterEntryFormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the dialog theme is in place before the dialog and its view are
        // built.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass view is used only to unmask it. The ComposeView returned below is the
        // real content, and the unmask step is skipped when super returns null.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            fsUnmask(view)
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // fragment view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    // The alert callback unpacks the dialog state into key, value and alert. On
                    // confirm it writes the new value and missed-fill flag into the view model.
                    MeterEntryFormScreen(
                        viewModel = meterEntryFormViewModel,
                        alertDialog = { alert ->
                            val (key, meterValue, meterAlert) = alert.meterEntryAlertDialogState
                            MeterableAlertDialog(
                                key,
                                meterValue,
                                meterAlert
                            ) { formKey: String, updatedMeterValue: Double, shouldMissedFill: Boolean, shouldPost: Boolean ->
                                meterEntryFormViewModel.updateMeterValue(
                                    formKey,
                                    updatedMeterValue,
                                    shouldMissedFill
                                )

                                // The form UI is reset only when the dialog also asks to post.
                                // Otherwise only the value changes.
                                if (shouldPost) {
                                    meterEntryFormViewModel.resetUi()
                                }
                            }
                        },
                        onDone = { onFormDone() },
                        onBack = { cancel() },
                        onSave = { save() }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-screen setting is applied again after the fragment
        // returns from the background.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they can only be registered once the view
        // exists and are removed when it is destroyed.
        setObservers()
    }

    override fun fsIdentify(uid: String?) {
        fullstoryWrapperDelegate.fsIdentify(uid)
    }

    override fun fsIdentify(uid: String?, userVars: Map<String, Any?>) {
        fullstoryWrapperDelegate.fsIdentify(uid, userVars)
    }

    override fun fsAddClass(view: View, vararg classNames: String) {
        fullstoryWrapperDelegate.fsAddClass(view, *classNames)
    }

    override fun fsAnonymize() {
        fullstoryWrapperDelegate.fsAnonymize()
    }

    override fun fsUnmask(view: View) {
        fullstoryWrapperDelegate.fsUnmask(view)
    }

    override fun isFsEnabled(): Boolean {
        return fullstoryWrapperDelegate.isFsEnabled()
    }

    /**
     * Passing null clears the focused field in the view model after the keyboard is hidden.
     */
    internal fun onFormDone() {
        hideKeyboard()
        meterEntryFormViewModel.updateFocus(null)
    }

    /**
     * The getter builds a new Observer on each access. cancelForm runs only when
     * contentIfNotHandled yields a value.
     */
    private val onCanCancel: Observer<SingularEvent<Boolean>>
        get() = Observer { event -> event.contentIfNotHandled?.let { cancelForm(it) } }

    private val onSaveMeterEntry: Observer<NetworkState<List<MeterEntry>>>
        get() = Observer { networkState ->
            when (networkState) {
                is NetworkState.Success -> {
                    // Only the first saved entry is reported. Its id may be null and its date
                    // falls back to an empty string.
                    sharedAssetViewModel.meterEntryUpdated()
                    val meterEntryId = networkState.data?.firstOrNull()?.id
                    val meterEntryDate = networkState.data?.firstOrNull()?.date ?: ""
                    // This result is posted on the activity's fragment manager, while the update
                    // path posts through this fragment's own setFragmentResult. A listener for
                    // saves must therefore register on the activity.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        METER_ENTRY_SAVED, bundleOf(
                            "meter_entry_id" to meterEntryId,
                            "meter_entry_date" to meterEntryDate,
                        )
                    )
                    this.dismiss()
                }

                else -> {}
            }
        }

    private val onUpdateMeterEntry: Observer<NetworkState<MeterEntry>>
        get() = Observer { networkState ->
            when (networkState) {
                is NetworkState.Success -> {
                    val meterEntry = networkState.data
                    // When the update succeeds with null data, no result is posted and the form
                    // stays open.
                    if (meterEntry != null) {
                        // Uses the same bundle key that newInstance uses for its argument.
                        setFragmentResult(
                            METER_ENTRY_SAVED,
                            bundleOf("com.norletix.go_app.meter_entry" to meterEntry)
                        )

                        sharedAssetViewModel.meterEntryUpdated()
                        dismiss()
                    }
                }

                else -> {
                }
            }
        }

    private fun setObservers() {
        meterEntryFormViewModel.canCancel.observe(viewLifecycleOwner, onCanCancel)
        meterEntryFormViewModel.saveNewMeterEntries.observe(
            viewLifecycleOwner,
            onSaveMeterEntry
        )
        meterEntryFormViewModel.updateMeterEntryNetworkState.observe(
            viewLifecycleOwner,
            onUpdateMeterEntry
        )
    }

    /**
     * With no focused data the fallback Pair yields a null message, so false is passed. The answer
     * comes back through canCancel to cancelForm.
     */
    fun cancel() {
        // if the field is empty, then it isn't changed
        val (_, message) = meterEntryFormViewModel.focusedData.value ?: Pair(null, null)
        meterEntryFormViewModel.cancel(!message.isNullOrEmpty())
    }

    /**
     * With true the fragment closes at once. With false the user must confirm discarding, and
     * nothing happens if the fragment has no context.
     */
    fun cancelForm(canCancel: Boolean) {
        if (canCancel) {
            hideKeyboard()
            dismiss()
        } else {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                    .setMessage(getString(R.string.discard_changes_form_plain_text))
                    .setPositiveButton(R.string.discard_form_plain_text) { _, _ ->
                        hideKeyboard()
                        dismiss()
                    }
                    .setNegativeButton(R.string.keep_editing_form_plain_text, null)
                    .show()
            }
        }
    }

    /**
     * The early return inside run means a single call reaches either save or valueUpdated, never
     * both.
     */
    fun save() {
        hideKeyboard()
        // if we were on a dialog, we want to update the value and save. Otherwise just save
        val (dialogId, message) = meterEntryFormViewModel.focusedData.value ?: run {
            meterEntryFormViewModel.save()
            return
        }

        meterEntryFormViewModel.valueUpdated(dialogId, message, true)
    }

    companion object {
        /**
         * The simple class name, for example "MeterEntryFormFragment".
         */
        val TAG: String = MeterEntryFormFragment::class.java.simpleName

        /**
         * Both the save and update paths post under this key, but with different bundle contents.
         */
        const val METER_ENTRY_SAVED = "meter_entry_saved"


        fun newInstance(
            meterEntry: MeterEntry?,
            vehicle: Vehicle,
        ): MeterEntryFormFragment {
            val meterEntryFormFragment = MeterEntryFormFragment()
            // A null meterEntry is packed as is, so the form receives no existing entry under that
            // key.
            meterEntryFormFragment.arguments = bundleOf(
                "com.norletix.go_app.meter_entry" to meterEntry,
                "vehicle" to vehicle,
            )
            return meterEntryFormFragment
        }
    }

}
