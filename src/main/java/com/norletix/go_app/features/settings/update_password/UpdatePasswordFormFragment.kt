/*
 * Shows the update-password form as a dialog form whose rows come from
 * UpdatePasswordFormViewModel. Edits, save and cancel are sent to the view model. LiveData
 * observers send results back: network state, cancel events, the full row list and single-row
 * refreshes. The fragment only reflects the view model's state and keeps none of its own.
 */
package com.norletix.go_app.features.settings.update_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.view_models.settings.UpdatePasswordFormViewModel
import com.norletix.go_app.views.form.DialogFormFragment
import com.norletix.go_app.views.list.FormListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePasswordFormFragment : Hilt_UpdatePasswordFormFragment(), FormViewHolderListener {
    companion object {
        val TAG: String = UpdatePasswordFormFragment::class.java.simpleName

        fun newInstance() = UpdatePasswordFormFragment()
    }

    private val updatePasswordFormViewModel by viewModels<UpdatePasswordFormViewModel>()

    override val actionBarTitle: String get() = context?.getString(R.string.fragment_update_password_form_update_password) ?: ""
    override val actionBarSubtitle: String get() = ""

    /**
     * formAdapter must be set before setupObservers, because its observers call setItems and
     * setItem on it. load() comes last, so the observers are already in place when data arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()
        updatePasswordFormViewModel.load()
        return view
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return FormListItemRecyclerViewAdapter(listener = this)
    }

    /**
     * This form has no custom-value fields, so custom selections are ignored.
     */
    override fun customFieldValueSelected(formKey: String, value: Any?) {}

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        updatePasswordFormViewModel.valueUpdated(model.key, value)
    }

    /**
     * The focused field's value is sent to the view model before save(). That way save() sees the
     * latest edit even if it has not yet come through formValueUpdated.
     */
    override fun save() {
        hideKeyboard()
        getFocusedData()?.let {
            updatePasswordFormViewModel.valueUpdated(it.key, it.value)
        }
        updatePasswordFormViewModel.save()
    }

    /**
     * The view model is only told whether a field has focus, not that field's value.
     */
    override fun cancel() {
        updatePasswordFormViewModel.cancel(withFocusedData = getFocusedData() != null)
    }

    private fun setupObservers() {
        updatePasswordFormViewModel.updatePasswordNetworkState.observe(
            viewLifecycleOwner
        ) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading
            if (networkState is NetworkState.Success) formSubmissionSuccessful()
            if (networkState is NetworkState.Error) formSubmissionFailed(networkState.responseBody)
        }
        // Only a non-null event content reaches cancelForm.
        updatePasswordFormViewModel.canCancel.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { cancelForm(it) }
        }
        updatePasswordFormViewModel.formData.observe(viewLifecycleOwner) {
            formAdapter.setItems(it)
        }
        updatePasswordFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { item ->
                item.listData?.let {
                    // setItem is posted to the RecyclerView, so it runs on a later turn of the
                    // view's message queue, not inside the observer callback.
                    binding.fragmentFormCl.fragmentFormRv.post {
                        formAdapter.setItem(item.position, it, item.notifyItemChanged)
                    }
                }
            }
        }
    }
}
