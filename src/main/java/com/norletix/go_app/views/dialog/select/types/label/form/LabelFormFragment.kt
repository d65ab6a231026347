/*
 * Builds and submits a form that creates a new label, optionally prefilled with a name. onCreate
 * builds the view model through a factory from that name and the two injected repositories.
 * onCreateView then makes the adapter and attaches the observers. Field edits go straight to the
 * view model. save first pushes the value in the focused field, then hides the keyboard and starts
 * the save. The observers fill the form, toggle the progress bar and report failure. On success
 * they hand the saved label to the listener and then close the form.
 */
package com.norletix.go_app.views.dialog.select.types.label.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.label.LabelRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.list.FormListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LabelFormFragment : Hilt_LabelFormFragment(), FormViewHolderListener {
    /**
     * Set in onCreate, which runs before onCreateView, where setObservers reads it.
     */
    private lateinit var labelFormViewModel: LabelFormViewModel

    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    @Inject
    lateinit var labelRepository: LabelRepository

    override val actionBarTitle get() = getString(R.string.fragment_label_form_new_label)

    override val actionBarSubtitle: String? get() = null

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return FormListItemRecyclerViewAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to an empty name if the arguments or the "name" entry are missing or null.
        val name = arguments?.getString("name").orEmpty()
        // The provider is scoped to this fragment, so the factory lambda runs only when no view
        // model exists yet. A recreated fragment therefore reuses the view model built from the
        // first name.
        labelFormViewModel = ViewModelProvider(this,
            BaseViewModelFactory { LabelFormViewModel(name, customFieldRepository, labelRepository) }
        )[LabelFormViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Assigned before setObservers, because the formData callback calls setItems on
        // formAdapter.
        formAdapter = createAdapter()

        setupRecyclerView()
        setObservers()

        return view
    }

    override fun save() {
        // The field being edited may not have reported its value yet, so its current value is sent
        // first to make sure the save includes it.
        focusedData?.let {
            labelFormViewModel.valueUpdated(it.key, it.value)
        }

        hideKeyboard()

        labelFormViewModel.save()
    }

    /**
     * This only tells the view model; the form closes when canCancel emits a value.
     */
    override fun cancel() {
        labelFormViewModel.cancel()
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        labelFormViewModel.valueUpdated(model.key, value)
    }

    private fun setObservers() {
        // cancelForm runs only when getContentIfNotHandled returns a value.
        labelFormViewModel.canCancel.observe(viewLifecycleOwner) { canCancelEvent ->
            canCancelEvent.getContentIfNotHandled()?.let { canCancel ->
                cancelForm(canCancel)
            }
        }

        labelFormViewModel.formData.observe(viewLifecycleOwner) { data ->
            formBinding.fragmentFormPb.visibility = View.GONE
            // Posting to the RecyclerView queues setItems to run later on its message queue
            // instead of inside this callback.
            formBinding.fragmentFormRv.post {
                formAdapter.setItems(data)
            }
        }

        labelFormViewModel.saveLabelNetworkState.observe(viewLifecycleOwner) { state ->
            formBinding.fragmentFormPb.visibility = if (state is NetworkState.Loading) View.VISIBLE else View.GONE

            if (state is NetworkState.Error) {
                formSubmissionFailed(state.responseBody)
            }

            if (state is NetworkState.Success) {
                // If a Success carries null data, the listener is not notified, but the form still
                // closes as successful.
                state.data?.let {
                    listener?.newSelectableItemSaved(it)
                }

                formSubmissionSuccessful()
            }
        }
    }

    companion object {
        const val TAG = "LabelFormFragment"

        /**
         * The name may be null; onCreate reads it back and falls back to an empty name. Like in
         * the labels dialog, the listener is set on the instance and not stored in the bundle.
         */
        fun newInstance(name: String?, listener: SelectableFormListener?): LabelFormFragment {
            val fragment = LabelFormFragment()
            val bundle = Bundle()
            bundle.putString("name", name)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}
