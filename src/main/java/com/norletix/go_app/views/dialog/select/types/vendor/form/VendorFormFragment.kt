/*
 * Shows a form for creating a new vendor with a given name and classification, and keeps all form
 * state in VendorFormViewModel. Arguments are read in onCreate to build the view model.
 * onCreateView then builds the adapter, sets up the list and registers observers on the view's
 * lifecycle. Row callbacks send keys and values to the view model. The view model sends back full
 * item lists, single refreshed rows, save states and alerts through LiveData. After a successful
 * save, the saved vendor is passed to the optional listener before the form reports success.
 */
package com.norletix.go_app.views.dialog.select.types.vendor.form

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vendor.VendorRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.shouldPromptForTime
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.threeten.bp.LocalDateTime

@AndroidEntryPoint
class VendorFormFragment : Hilt_VendorFormFragment(), CustomFieldableForm, FormViewHolderListener, FormInlineViewHolderListener, FormSwitchViewHolderListener, SelectDateTime {

    companion object {
        /**
         * Name and classification go into the arguments bundle for onCreate to read. The listener
         * is set directly on the new instance and is not part of the arguments.
         */
        fun newInstance(name: String, classification: Vendor.Classification, listener: SelectableFormListener?): VendorFormFragment {
            val fragment = VendorFormFragment()
            fragment.arguments = Bundle().apply {
                // This key must match the one read in onCreate exactly, or the cast there fails.
                putParcelable("com.norletix.go_app.classification", classification)
                putString("name", name)
            }
            fragment.listener = listener

            return fragment
        }

        const val TAG = "VendorFormFragment"
    }

    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var vendorRepository: VendorRepository

    private lateinit var vendorFormViewModel: VendorFormViewModel

    private val selectDateTimeDelegate = SelectDateTimeDelegate()

    override val actionBarTitle: String
        get() = getString(R.string.fragment_vendor_form_new_vendor)

    override val actionBarSubtitle: String?
        get() = null

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both reads cast a nullable result to a non-null type, so missing arguments or keys throw
        // here. The fragment has to be created through newInstance.
        val classification = arguments?.get("com.norletix.go_app.classification") as Vendor.Classification
        val name = arguments?.get("name") as String
        vendorFormViewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory {
                    // The factory lambda only runs when the provider holds no VendorFormViewModel
                    // for this fragment. An existing view model keeps the name and classification
                    // it was first built with.
                    VendorFormViewModel(name, classification, customFieldRepository, vendorRepository, sessionService)
                },
            )[VendorFormViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val baseView = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter is built before setObservers, because the observers call setItems and
        // setItem on it.
        formAdapter = createAdapter()

        setupRecyclerView()
        setObservers()

        return baseView
    }

    // region Private

    private fun setObservers() {
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed and are registered again with the next view.
        vendorFormViewModel.run {
            // A cancel event is handled only when contentIfNotHandled yields a value; a null
            // result does nothing.
            canCancel.observe(viewLifecycleOwner) { canCancel ->
                canCancel.contentIfNotHandled?.let {
                    cancelForm(it)
                }
            }

            // The progress bar is visible only while the form data is Loading. A Success with null
            // data leaves the current rows in place.
            formData.observe(viewLifecycleOwner) { formData ->
                formBinding.fragmentFormPb.visibility = if (formData is NetworkState.Loading) View.VISIBLE else View.GONE
                if (formData is NetworkState.Success) {
                    formData.data?.let {
                        formAdapter.setItems(it)
                    }
                }
            }

            itemRefreshed.observe(viewLifecycleOwner) { refresh ->
                refresh.contentIfNotHandled?.let { data ->
                    data.listData?.let {
                        // Posting defers the single-row update to the list's message queue, so it
                        // runs after whatever pass is in progress rather than inside it.
                        formBinding.fragmentFormRv.post {
                            formAdapter.setItem(data.position, it, data.notifyItemChanged)
                        }
                    }
                }
            }

            saveVendorNetworkState.observe(viewLifecycleOwner) {
                // This shares the progress bar with formData, so whichever LiveData emits last
                // decides whether the bar is visible.
                formBinding.fragmentFormPb.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE

                if (it is NetworkState.Error) {
                    formSubmissionFailed(it.responseBody)
                }

                // The listener gets the vendor before formSubmissionSuccessful runs. A Success
                // without data skips the listener but still reports success.
                if (it is NetworkState.Success) {
                    it.data?.let { vendor ->
                        listener?.newSelectableItemSaved(vendor)
                    }
                    formSubmissionSuccessful()
                }
            }

            showCustomFieldAlert.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { customFieldAlert ->
                    showCustomFieldAlert(context, customFieldAlert)
                }
            }
        }
    }

    // endregion

    // endregion

    // region View model methods

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        vendorFormViewModel.popoverInputSelected(model.key)
    }

    /**
     * The picker suspends inside lifecycleScope, so the coroutine is cancelled if the fragment is
     * destroyed while the picker is open.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        lifecycleScope.launch {
            // The row's current value, as a string, gives the picker its starting date and time.
            val startDate = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
            val date = selectDate(requireContext(), startDate, model.shouldPromptForTime)

            formValueUpdated(model, date)
        }
    }

    /**
     * Text, custom field and switch changes all go to valueUpdated keyed by the row's key; only
     * the value type differs: String, Any? or Boolean.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        vendorFormViewModel.valueUpdated(model.key, value)
    }

    override fun customFieldValueSelected(formKey: String, value: Any?) {
        vendorFormViewModel.valueUpdated(formKey, value)
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        vendorFormViewModel.valueUpdated(model.key, isChecked)
    }

    // endregion

    override fun cancel() {
        vendorFormViewModel.cancel()
    }

    /**
     * A value still being edited in the focused row is committed first, so save sees it. The false
     * flag skips the section reload, matching reloadSection = false in clearEditTextValue.
     */
    override fun save() {
        focusedData?.let {
            vendorFormViewModel.valueUpdated(it.key, it.value, false)
        }

        hideKeyboard()

        vendorFormViewModel.save()
    }

    /**
     * The layout id returned here is what onCreateViewHolder switches on, so the two mappings must
     * stay in step. Any ListData not matched here, and any unknown view type there, falls back to
     * the plain item_form row.
     */
    override fun createAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when {
                obj is FormInlineViewHolder.Model -> R.layout.item_form_inline
                obj is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                obj is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item_form
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_form_inline -> FormInlineViewHolder(
                    ItemFormInlineBinding.inflate(inflater, parent, false),
                    this@VendorFormFragment,
                )

                R.layout.item_form_switch -> FormSwitchViewHolder(
                    ItemFormSwitchBinding.inflate(inflater, parent, false),
                    this@VendorFormFragment,
                )

                // Section headers get no listener because they send no callbacks to this fragment.
                R.layout.item_section_header -> SectionHeaderViewHolder(
                    ItemSectionHeaderBinding.inflate(inflater, parent, false),
                )

                else -> FormViewHolder(ItemFormBinding.inflate(inflater, parent, false), this@VendorFormFragment)
            }
        }
    }

    // region FormViewHolderListener
    override fun uneditableFieldSelected(model: BaseFormModel) {
        // If the fragment is detached there is no context, and the dialog is skipped without any
        // message.
        val mContext = context ?: return

        MaterialAlertDialogBuilder(mContext, R.style.NorletixAlertDialog)
            .setTitle(mContext.getString(R.string.fragment_issue_form_custom_field_restricted))
            .setMessage(mContext.getString(R.string.fragment_issue_form_custom_field_restricted_message))
            .setPositiveButton(mContext.getString(R.string.dismiss_plain_text), null)
            .show()
    }

    // endregion

    // region FormInlineViewHolderListener

    override fun clearDateInput(model: FormInlineViewHolder.Model) {
        // Naming FormInlineViewHolderListener picks which inherited default body runs.
        super<FormInlineViewHolderListener>.clearDateInput(model)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing stores null for the key without reloading the row's section.
        vendorFormViewModel.valueUpdated(formKey = model.key, value = null, reloadSection = false)
    }

    override fun voidMeterChecked(model: FormInlineViewHolder.Model, isChecked: Boolean) {
        super<FormInlineViewHolderListener>.voidMeterChecked(model, isChecked)
    }

    override fun onValueChange(model: FormInlineViewHolder.Model, value: String) {
        super<FormInlineViewHolderListener>.onValueChange(model, value)
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        super<FormViewHolderListener>.searchInputSelected(model)
    }

    // endregion

    // region SelectDateTime

    override suspend fun selectDate(context: Context, start: LocalDateTime, promptForTime: Boolean, maxDate: Long?) =
        selectDateTimeDelegate.selectDate(context, start, promptForTime, maxDate)

    // endregion

    // region Dialog

    override fun showCustomFieldAlert(context: Context?, alert: CustomizableForm.CustomFieldAlert) {
        // Naming CustomFieldableForm picks its default alert. The context may be null, as passed
        // by the showCustomFieldAlert observer.
        super<CustomFieldableForm>.showCustomFieldAlert(context, alert)
    }

    // endregion
}
