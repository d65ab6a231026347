/*
 * Shows a form for creating a new service task and reports the saved task to a
 * SelectableFormListener. onCreate builds a ServiceTaskFormViewModel from the name argument and
 * two injected repositories. onCreateView creates the adapter before registering observers,
 * because the formData observer calls formAdapter.setItems. Field edits go to valueUpdated by key,
 * and save flushes the focused value before calling the view model's save. The save network state
 * drives the progress bar, reports errors, and on success passes the new task to the listener and
 * finishes the form.
 */
package com.norletix.go_app.views.dialog.select.types.service_task.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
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
class ServiceTaskFormFragment : Hilt_ServiceTaskFormFragment(), FormViewHolderListener {

    /**
     * Assigned in onCreate, so it is ready before onCreateView registers the observers.
     */
    private lateinit var serviceTaskFormViewModel: ServiceTaskFormViewModel

    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    @Inject
    lateinit var serviceTaskRepository: ServiceTaskRepository

    /**
     * The template holds only the resource string, so the title is that string alone.
     */
    override val actionBarTitle: String
        get() = "${getString(R.string.fragment_service_task_form_new_service_task)}"

    override val actionBarSubtitle: String?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to an empty name if "name" is missing or null.
        val newServiceTaskName = arguments?.getString("name").orEmpty()

        // ViewModelProvider calls the factory lambda only when this fragment has no
        // ServiceTaskFormViewModel yet, so a configuration change keeps the existing one and its
        // form state.
        serviceTaskFormViewModel = ViewModelProvider(this, BaseViewModelFactory {
            ServiceTaskFormViewModel(
                newServiceTaskName,
                customFieldRepository,
                serviceTaskRepository
            )
        }).get(ServiceTaskFormViewModel::class.java)
    }

    private fun setObservers() {
        serviceTaskFormViewModel.canCancel.observe(viewLifecycleOwner, Observer {
            // An event whose contentIfNotHandled is null is skipped and does not reach cancelForm.
            val canCancel = it.contentIfNotHandled ?: return@Observer

            cancelForm(canCancel)
        })

        serviceTaskFormViewModel.formData.observe(viewLifecycleOwner, Observer { data ->
            formBinding.fragmentFormPb.visibility = View.GONE

            // The posted call runs setItems later from the recycler view's message queue rather
            // than inside this observer.
            formBinding.fragmentFormRv.post {
                formAdapter.setItems(data)
            }
        })

        serviceTaskFormViewModel.saveServiceTaskNetworkState.observe(viewLifecycleOwner, Observer {
            // Shows loading indicator on save
            formBinding.fragmentFormPb.visibility =
                if (it is NetworkState.Loading) View.VISIBLE else View.GONE

            // Error and Success are checked separately, and a Loading state only changes the
            // progress bar.
            if (it is NetworkState.Error) {
                formSubmissionFailed(it.responseBody)
            }

            if (it is NetworkState.Success) {
                val newServiceTask = it.data

                // A Success with null data still finishes the form, but the listener receives
                // nothing.
                if (newServiceTask != null) {
                    listener?.newSelectableItemSaved(newServiceTask)
                }

                formSubmissionSuccessful()
            }
        })
    }

    /**
     * Passing this makes row edits come back through formValueUpdated.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = FormListItemRecyclerViewAdapter(this)

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        serviceTaskFormViewModel.valueUpdated(model.key, value)
    }

    override fun cancel() {
        serviceTaskFormViewModel.cancel()
    }

    override fun save() {
        // Apply any pending focused value before save.
        focusedData?.let {
            serviceTaskFormViewModel.valueUpdated(it.key, it.value)
        }

        hideKeyboard()

        // The save result arrives through saveServiceTaskNetworkState, which setObservers handles.
        serviceTaskFormViewModel.save()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // newInstance gives the listener and it is never saved, so a form the system recreated has
        // none. It closes rather than save a task that reaches no one.
        if (listener == null) dismiss()
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // This must come before setObservers, because the formData observer uses formAdapter.
        formAdapter = createAdapter()

        setupRecyclerView()

        setObservers()

        return rootView
    }

    companion object {

        const val TAG = "ServiceTaskFormFragment"

        fun newInstance(name: String?, listener: SelectableFormListener?): ServiceTaskFormFragment {
            val fragment = ServiceTaskFormFragment()

            val args = Bundle()
            // A null name is stored as is, and onCreate later turns it into an empty string.
            args.putString("name", name)
            fragment.arguments = args

            fragment.listener = listener

            return fragment
        }
    }
}
