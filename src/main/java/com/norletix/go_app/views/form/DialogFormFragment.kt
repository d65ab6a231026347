/*
 * A full-screen dialog base that shows a form in a RecyclerView under a toolbar, where the
 * navigation icon calls cancel() and the menu calls save(). Subclasses supply the titles, the
 * cancel, save and custom-field actions, and assign formAdapter before setupRecyclerView or any
 * error handling runs, since both read it. saveClickCounter lets save() run once until
 * formSubmissionSuccessful or formSubmissionFailed resets it. On failure, an "errors" JSON body
 * becomes a bulleted summary in the compose error view, and each matching row gets its own error
 * text.
 */
package com.norletix.go_app.views.form

import com.norletix.go_app.globals.FormError
import com.norletix.go_app.views.compose.FormErrorView
import com.norletix.go.common.ui.views.UiText
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentFormBinding
import com.norletix.go_app.databinding.FragmentFormBinding
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.removeHtml
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.norletix.go_app.views.dialog.FullScreenDialogFragment
import com.norletix.go_app.views.dialog.date_time.DatePickerFragment
import com.norletix.go_app.views.dialog.date_time.TimePickerFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

abstract class DialogFormFragment : FullScreenDialogFragment() {

    abstract val actionBarTitle: String
    abstract val actionBarSubtitle: String
    abstract fun cancel()
    abstract fun save()
    abstract fun customFieldValueSelected(formKey: String, value: Any?)
    abstract fun createAdapter(): ListItemRecyclerViewAdapter<ListData>
    protected var calendar = Calendar.getInstance()
    protected lateinit var datePickerFragment: DatePickerFragment
    protected lateinit var timePickerFragment: TimePickerFragment
    lateinit var formAdapter: ListItemRecyclerViewAdapter<ListData>
        protected set
    protected lateinit var sharedCommentViewModel: CommentViewModel

    /**
     * Counts menu taps since the last reset; save() runs only on the tap that takes it from 0 to
     * 1, so taps made while a submission is pending are counted but ignored.
     */
    @Volatile
    private var saveClickCounter = 0
    lateinit var binding: DialogFragmentFormBinding protected set
    lateinit var formBinding: FragmentFormBinding protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity asking this provider for
        // CommentViewModel gets the same instance; the factory runs only when none exists yet.
        sharedCommentViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { CommentViewModel() })[CommentViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root becomes the dialog's
        // content, and formBinding points at the form layout included inside it.
        binding = DialogFragmentFormBinding.inflate(inflater, container, false)
        formBinding = binding.fragmentFormCl
        with(binding.dialogFragmentFormTb) {
            title = actionBarTitle
            subtitle = actionBarSubtitle
            inflateMenu(R.menu.menu_dialog_form)
            setNavigationOnClickListener { cancel() }
            // The listener does not check which item was tapped, so every item in menu_dialog_form
            // counts as a save tap; returning true marks the click as handled.
            setOnMenuItemClickListener {
                saveClickCounter += 1
                if (saveClickCounter == 1) {
                    save()
                }
                true
            }
        }
        return binding.root
    }

    protected fun setupRecyclerView() {
        with(formBinding.fragmentFormRv) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = formAdapter
        }

        // Clear focus and hide the keyboard when touching outside the focused field
        formBinding.fragmentFormRv.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val v = dialog?.currentFocus
                if (v is EditText || v is SearchView) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        v.clearFocus()
                        hideKeyboard()
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so scrolling and row clicks still work.
            false
        }
    }

    /**
     * With canCancel false a confirmation is shown instead; "keep editing" has no action and only
     * closes the alert, and nothing happens when the fragment has no context.
     */
    protected fun cancelForm(canCancel: Boolean) {
        if (canCancel) {
            hideKeyboard()
            dismiss()
        } else {
            context?.let {
                MaterialAlertDialogBuilder(it).apply {
                    setMessage(getString(R.string.fragment_form_discard_changes))
                    setPositiveButton(R.string.fragment_form_discard) { _, _ ->
                        hideKeyboard()
                        dismiss()
                    }
                    setNegativeButton(R.string.fragment_form_keep_editing, null)
                }.show()
            }
        }
    }

    protected fun formSubmissionSuccessful() {
        formBinding.fragmentFormPb.visibility = View.GONE
        // Resetting the counter lets the next save tap call save() again.
        saveClickCounter = 0
        dismiss()
    }

    protected fun formSubmissionFailed(errorBody: ResponseBody?) {
        formBinding.fragmentFormPb.visibility = View.GONE
        // Resetting the counter lets the next save tap call save() again.
        saveClickCounter = 0

        var errorMessage = ""

        errorBody?.let {
            try {
                // ResponseBody.string() consumes the body, so it can be read only once here.
                val jsonObject = JSONObject(it.string())
                // A missing or non-object "errors" value, or a non-array entry, throws
                // JSONException. The catch then replaces the whole summary, but row errors already
                // set stay.
                val errorObject = jsonObject.getJSONObject("errors")
                val iterator = errorObject.keys()

                while (iterator.hasNext()) {
                    val errorKey = iterator.next()
                    val errorDetailsArray = errorObject.getJSONArray(errorKey)

                    // The first item whose key or title matches wins. Matching accepts
                    // substrings both ways, but an empty title is never compared.
                    val listDataItem = findListDataItem(errorKey)
                    // Without a matching row the key itself is used: "due_date" becomes "due date"
                    // before capitalizeWords.
                    val errorKeyTitle = listDataItem?.title?.asString(requireContext()) ?: errorKey.replace(
                        "_",
                        " "
                    ).capitalizeWords()

                    var listItemError = ""
                    for (i in 0 until errorDetailsArray.length()) {
                        val errorDetail = errorDetailsArray.getString(i)
                        val cleanErrorDetail = errorDetail.removeHtml()

                        // Each detail adds a newline and a bullet, so the summary starts with a
                        // line break. For example, {"errors":{"name":["is too short","is
                        // required"]}} yields two bulleted lines.
                        errorMessage += "\n\u2022 $errorKeyTitle $cleanErrorDetail"
                        // The row's text joins this key's details with newlines and no bullets. It
                        // is reassigned on each pass, so after the loop the row holds every detail
                        // for the key.
                        listItemError += "${if (listItemError.isNotEmpty()) "\n" else ""}$errorKeyTitle $cleanErrorDetail"

                        listDataItem?.let {
                            val itemKey = it.key
                            it.error = UiText.DynamicString(listItemError)

                            // The item came from listItems, so a row with its key exists. The list
                            // is copied and that slot is replaced before refreshList.
                            val index = formAdapter.listItems.indexOfFirst { item ->
                                (item as? BaseFormModel)?.key == itemKey
                            }
                            val newList = formAdapter.listItems.toMutableList()
                            newList[index] = it
                            formAdapter.refreshList(newList)
                        }

                    }
                }
            } catch (e: JSONException) {
                errorMessage = "\u2022 ${getString(R.string.generic_form_error_message)}"
            }
        } ?: run {
            // A null body gets the same generic message as unparsable JSON.
            errorMessage = "\u2022 ${getString(R.string.generic_form_error_message)}"
        }

        formBinding.fragmentFormErrorView.setContent { FormErrorView(errors = listOf(FormError(error = errorMessage))) }
        formBinding.fragmentFormLlErrorView.visibility = View.VISIBLE

        // Posted to run after the current frame, so every row rebinds and shows its new error
        // field.
        formBinding.fragmentFormRv.post {
            formAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Comparison is case-insensitive. For example, key "name" matches a row titled "Full Name"
     * because the title contains it. Rows that are not BaseFormModel are skipped, and null is
     * returned when nothing matches.
     */
    private fun findListDataItem(errorKey: String): BaseFormModel? {
        formAdapter.listItems.forEach {
            if (it is BaseFormModel) {
                val searchKey = errorKey.lowercase()
                val listItemKey = it.key.lowercase()
                val searchTitle = it.title?.asString(requireContext())?.lowercase()
                ?: ""

                if (searchKey == listItemKey || searchTitle.isNotEmpty() && (searchKey == searchTitle || searchTitle.contains(
                        searchKey
                    ) || searchKey.contains(searchTitle))
                ) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Returns the key and current text of the first focused form EditText, clearing its focus as a
     * side effect, or null when no such field is focused.
     */
    protected fun getFocusedData(): FormFragment.FocusedData? {
        formAdapter.listItems.forEachIndexed { index, data ->
            if (data is FormViewHolder.Model || data is FormInlineViewHolder.Model) {
                // Positions that are not laid out give a null view holder and are skipped.
                val viewHolder = formBinding.fragmentFormRv.findViewHolderForAdapterPosition(index)
                if (viewHolder is FormViewHolder) {
                    // The holder type and the model type must agree; a FormViewHolder bound to an
                    // inline model is not reported.
                    if (viewHolder.itemView.findViewById<EditText>(R.id.item_form_et)?.isFocused == true && data is FormViewHolder.Model) {
                        viewHolder.itemView.findViewById<EditText>(R.id.item_form_et).clearFocus()
                        return FormFragment.FocusedData(
                            data.key,
                            viewHolder.itemView.findViewById<EditText>(R.id.item_form_et)?.text?.toString() ?: ""
                        )
                    }
                } else if (viewHolder is FormInlineViewHolder) {
                    if (viewHolder.itemView.findViewById<EditText>(R.id.item_form_inline_et)?.isFocused == true
                        && data is FormInlineViewHolder.Model) {
                        viewHolder.itemView.findViewById<EditText>(R.id.item_form_inline_et).clearFocus()
                        return FormFragment.FocusedData(
                            data.key,
                            viewHolder.itemView.findViewById<EditText>(R.id.item_form_inline_et)?.text?.toString() ?: ""
                        )
                    }
                }
            }
        }
        return null
    }

    fun showCustomFieldAlert(customFieldAlert: CustomizableForm.CustomFieldAlert) {
        context?.let {
            // The list starts with nothing checked (-1), so pressing OK without a choice passes
            // this initial empty value to customFieldValueSelected.
            var optionSelected = ""
            MaterialAlertDialogBuilder(it)
                .setTitle(customFieldAlert.title)
                .setSingleChoiceItems(
                    customFieldAlert.values.toTypedArray(),
                    -1
                ) { _, which ->
                    optionSelected = customFieldAlert.values[which]
                }
                .setPositiveButton(getString(R.string.fragment_issue_form_ok)) { _, _ ->
                    customFieldValueSelected(customFieldAlert.key, optionSelected)
                }
                .setNegativeButton(getString(R.string.fragment_issue_form_cancel), null)
                .show()
        }
    }
}
