/*
 * Serves as the shared base for form screens whose fields are rows in a RecyclerView. Subclasses
 * supply the adapter, save and cancel, while this class inflates the layout, adds the menu and
 * limits save taps. After a save, the subclass reports back through formSubmissionSuccessful or
 * formSubmissionFailed, and both reset the tap guard. On failure, a JSON errors body is matched to
 * form models by key or title, and each matched row gets error text. The full list of errors is
 * also pushed into errorsState, which a Compose view renders above the form.
 */
package com.norletix.go_app.views.form

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentFormBinding
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.removeHtml
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.compose.FormErrorView
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must assign formAdapter, for example from createAdapter, before setupRecyclerView,
 * getFocusedData or formSubmissionFailed run, because all of them read it.
 */
abstract class FormFragment : Hilt_FormFragment() {

    protected lateinit var binding: FragmentFormBinding

    lateinit var formAdapter: ListItemRecyclerViewAdapter<ListData>

    protected var isNewEntry = false
    protected var formData = ArrayList<ListData>()
    protected var formListener: FormFragmentListener? = null
    protected var calendar = Calendar.getInstance()
    protected lateinit var sharedAttachmentViewModel: AttachmentViewModel

    /**
     * Counts save taps since the last submission result; both result handlers reset it to zero so
     * the next tap saves again.
     */
    @Volatile
    private var saveClickCounter = 0

    /**
     * Summary errors for the Compose error view; an empty list renders nothing.
     */
    private val errorsState = MutableStateFlow<List<FormError>>(emptyList())

    abstract fun cancel()

    /**
     * When canCancel is false, a confirmation dialog dismisses the form only on the discard
     * button, and keep editing just closes the dialog. When canCancel is true, the form closes at
     * once. Nothing is shown without a context.
     */
    protected fun cancelForm(canCancel: Boolean) {
        if (!canCancel) {
            context?.let { context ->
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setMessage(getString(R.string.discard_changes_form_plain_text))
                    .setPositiveButton(R.string.discard_form_plain_text) { _, _ ->
                        hideKeyboard()
                        formListener?.dismissForm()
                    }
                    .setNegativeButton(R.string.keep_editing_form_plain_text, null)
                    .show()
            }
        } else {
            hideKeyboard()
            formListener?.dismissForm()
        }
    }

    abstract fun createAdapter(): ListItemRecyclerViewAdapter<ListData>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting activity acts as the listener that dismisses the form
        (context as? FormFragmentListener)?.let { context ->
            formListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled = false
        setHomeButtonEnabled = false
        // Scoping to the activity gives every fragment in that activity the same
        // AttachmentViewModel; the factory only runs when none exists yet and reads the injected
        // fields.
        sharedAttachmentViewModel = requireActivity().let { activity ->
            ViewModelProvider(
                activity,
                BaseViewModelFactory { AttachmentViewModel(accountLimitsRepository, sessionService) }
            )[AttachmentViewModel::class.java]
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items other menus added, so only the form's own items show.
        menu.clear()
        inflater.inflate(R.menu.menu_form, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFormBinding.inflate(inflater, container, false)
        binding.fragmentFormErrorView.apply {
            // Disposes the composition when the view detaches, so the collector below does not
            // outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                val errors by errorsState.collectAsStateWithLifecycle()
                if (errors.isNotEmpty()) {
                    FormErrorView(errors)
                }
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_cancel -> {
                cancel()
                true
            }
            R.id.menu_item_save -> {
                // Only the first tap saves until the submission succeeds or fails.
                if (saveClickCounter++ == 0) {
                    save()
                }
                true
            }
            else -> {
                // Returning false lets the activity or other handlers process the item.
                false
            }
        }
    }

    abstract fun save()

    //region Protected

    protected fun setupRecyclerView(view: View?) {
        view?.apply {
            binding.fragmentFormRv.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = formAdapter
                // On a press outside the bounds of the focused text field or search view, focus is
                // cleared and the keyboard hidden; returning false keeps normal scrolling and
                // clicks working.
                setOnTouchListener { v, event ->
                    if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                        val view = activity?.currentFocus
                        if (view is EditText || view is SearchView) {
                            val touchTarget = Rect()
                            view.getGlobalVisibleRect(touchTarget)
                            if (touchTarget.contains(event.rawX.toInt(), event.rawY.toInt()).not()) {
                                view.clearFocus()
                                this@FormFragment.hideKeyboard()
                            }
                        }
                    }
                    false
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun formSubmissionFailed(errorBody: ResponseBody?) {
        binding.fragmentFormPb.visibility = View.INVISIBLE
        saveClickCounter = 0

        var formErrors: List<FormError> = emptyList()

        if (errorBody != null) {
            try {
                // OkHttp response bodies can be read only once, so the text is taken here a single
                // time.
                val errorString = errorBody.string()
                val jsonErrors = JSONObject(errorString).getJSONObject("errors")

                jsonErrors.keys().forEach { field ->
                    val fieldErrorsArray = jsonErrors.getJSONArray(field)
                    val formModel = findListDataItem(field)
                    // With no matching model, the label comes from the key: "first_name" becomes
                    // "first name" before capitalizeWords.
                    val formErrorDescription = formModel?.title?.asString(binding.root.context) ?: field.replace("_", " ").capitalizeWords()
                    // Built up per field so the row's error lists every message for that field,
                    // one per line, each prefixed with the label.
                    var errorDescription = ""
                    for (i in 0 until fieldErrorsArray.length()) {
                        val errorString = fieldErrorsArray.getString(i)
                        val description = errorString.removeHtml()
                        formErrors += FormError(description, formErrorDescription)
                        if (errorDescription.isNotEmpty()) {
                            errorDescription += "\n"
                        }
                        errorDescription += "$formErrorDescription $description"
                        if (formModel != null) {
                            val key = formModel.key
                            // Set again after each message, so the row ends with all messages for
                            // its field.
                            formModel.error = UiText.DynamicString(errorDescription)
                            val itemIndex = formAdapter.items.indexOfFirst { it is BaseFormModel && it.key == key }
                            formAdapter.setItem(itemIndex, formModel)
                        }
                    }
                }

            } catch (e: JSONException) {
                // Replaces any errors collected so far, although row errors already set on models
                // stay.
                formErrors = listOf(FormError(getString(R.string.generic_form_error_message)))
            }
        } else {
            formErrors = listOf(FormError(getString(R.string.generic_form_error_message)))
        }
        errorsState.value = formErrors
        binding.fragmentFormLlErrorView.visibility = View.VISIBLE

        // Posting defers the full refresh until the RecyclerView is done with its current pass.
        binding.fragmentFormRv.post {
            formAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Open for subclasses; overrides should call super so the save guard is reset.
     */
    protected open fun formSubmissionSuccessful() {
        binding.fragmentFormLlErrorView.visibility = View.GONE
        binding.fragmentFormPb.visibility = View.INVISIBLE
        saveClickCounter = 0
    }

    /**
     * Only rows with a bound, attached view holder can be found, so off-screen fields are never
     * reported; returns the key and text of the first focused field, or null.
     */
    protected fun getFocusedData(): FocusedData? {
        for ((index, _) in formAdapter.items.withIndex()) {
            val item = formAdapter.items[index]
            if (item is FormViewHolder.Model || item is FormInlineViewHolder.Model) {
                val holder = binding.fragmentFormRv.findViewHolderForAdapterPosition(index)
                if (holder is FormViewHolder) {
                    if (holder.binding.itemFormEt.isFocused && item is FormViewHolder.Model) {
                        return FocusedData(item.key, holder.binding.itemFormEt.text?.toString().orEmpty())
                    }
                } else if (holder is FormInlineViewHolder) {
                    if (holder.binding.itemFormInlineEt.isFocused && item is FormInlineViewHolder.Model) {
                        return FocusedData(item.key, holder.binding.itemFormInlineEt.text?.toString().orEmpty())
                    }
                }
            }
        }
        return null
    }

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var accountLimitsRepository: AccountLimitsRepository

    //endregion

    //region Private

    private fun findListDataItem(fieldError: String): BaseFormModel? {
        return formAdapter.items.firstNotNullOfOrNull { item ->
            val fieldErrorKey = fieldError.lowercase()
            val item = item as? BaseFormModel ?: return@firstNotNullOfOrNull null
            val itemName = item.key.lowercase()
            val itemTitle = item.title?.asString(binding.root.context)?.lowercase(Locale.getDefault()).orEmpty()

            if (fieldErrorKey == itemName ||
                fieldErrorKey == itemTitle ||
                itemTitle.contains(fieldErrorKey) ||
                (itemTitle.isNotEmpty() && fieldErrorKey.contains(itemTitle))
            ) {
                item
            } else {
                null
            }
        }
    }

    /**
     * Key of the focused form row and its current text.
     */
    data class FocusedData(
        val key: String,
        val value: String,
    )

    //endregion
}
