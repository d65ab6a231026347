/*
 * Runs a full-screen dialog form whose rows live in a RecyclerView fed by a subclass-built
 * adapter, with a toolbar for save and cancel and a Compose error panel driven by a StateFlow. A
 * tap on any toolbar menu item calls save only while saveClickCounter is zero, and the success and
 * failure callbacks set it back to zero. Failure callbacks turn server errors into FormError
 * entries, write messages onto matching rows and publish them to the panel; success hides the
 * panel and posts a fragment result asking the caller to refresh. Comment viewing either opens a
 * local comments dialog or navigates away while hiding this dialog until a CommentsFragmentEnded
 * event shows it again.
 */
package com.norletix.go_app.views.form

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentFormBinding
import com.norletix.go_app.databinding.FragmentFormBinding
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.validAttachableId
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.removeHtml
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.features.attachments.comments.list.local.LocalCommentListDialogFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.comments.CommentsFragmentEnded
import com.norletix.go_app.features.login.util.CustomUrls
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.compose.FormErrorView
import com.norletix.go_app.views.dialog.FullScreenDialogFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.utils.forms.CustomErrorKey
import com.norletix.go_app.views.utils.forms.CustomFieldModelUtils
import com.norletix.go_app.views.utils.forms.FormFieldApiErrorMapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.InternalSerializationApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Subclasses must assign formAdapter and then call setupRecyclerView; every callback here reads
 * the lateinit bindings, so none may run before onCreateView.
 */
@Suppress("TooManyFunctions", "UnusedPrivateProperty", "UnnecessaryAbstractClass")
abstract class ListDataDialogFormFragment :
    FullScreenDialogFragment(),
    DialogForm,
    PhraseSubstituter {
    /**
     * Callers listen for REFRESH_REQUEST_KEY and read the REFRESH_LIST_KEY boolean, which
     * formSubmissionSuccessful always sets to true.
     */
    companion object {
        const val REFRESH_LIST_KEY = "refresh_list_key"
        const val REFRESH_REQUEST_KEY = "refresh_request_key"
    }

    /**
     * Assigned only in onCreateView; other classes can read it but not replace it.
     */
    lateinit var binding: DialogFragmentFormBinding
        private set
    /**
     * The form layout nested inside binding; it holds the list, the progress bar and the error
     * panel.
     */
    protected lateinit var formBinding: FragmentFormBinding
    /**
     * Never assigned in this class, so a subclass must set it before setupRecyclerView or any
     * error callback, or access throws UninitializedPropertyAccessException.
     */
    protected lateinit var formAdapter: ListItemRecyclerViewAdapter<ListData>
    protected var calendar = Calendar.getInstance()
    /**
     * Scoped to the activity, so the attachable selected here is visible to other fragments of the
     * same activity.
     */
    protected val sharedAttachmentViewModel: AttachmentViewModel by activityViewModels()
    /**
     * Counts toolbar taps since the last reset; only a value of zero lets a tap reach save.
     */
    @Volatile
    protected var saveClickCounter: Int = 0

    /**
     * If true, the save menu item will be displayed in the toolbar.
     * If false, the save menu item will be hidden.
     * This is needed to allow a fragment to override the default behavior.
     */
    open val showSaveMenuItem: Boolean = true

    /**
     * Empty by default, so substitutePhrases has nothing to replace unless a subclass overrides
     * this map.
     */
    override val phraseSubstitutes: Map<String, String> = emptyMap()

    /**
     * Read in onCreateView, so injection has to be complete before the view is created.
     */
    @Inject lateinit var customUrls: CustomUrls

    /**
     * An empty list renders nothing in the Compose panel; any other value replaces the shown
     * errors wholesale.
     */
    private val errorsState = MutableStateFlow<List<FormError>>(emptyList())

    /**
     * With null errors the panel shows a single bulleted generic message; the counter reset lets
     * the user tap save again.
     */
    override fun formSubmissionFailed(errors: List<FormError>?) {
        formBinding.fragmentFormPb.visibility = View.GONE
        saveClickCounter = 0
        val genericError = "\u2022 ${getString(R.string.generic_form_error_message)}"

        val formErrors = errors ?: listOf(
            FormError(
                error = genericError
            )
        )

        errorsState.value = formErrors
        formBinding.fragmentFormLlErrorView.visibility = View.VISIBLE
        // Posted so the rows redraw after the current layout pass, picking up any error text set
        // on their models.
        formBinding.fragmentFormRv.post { formAdapter.notifyDataSetChanged() }
    }

    /**
     * Same flow as the list overload, but the errors come from parsing the raw response body.
     */
    override fun formSubmissionFailed(errorBody: ResponseBody?) {
        formBinding.fragmentFormPb.visibility = View.GONE
        saveClickCounter = 0
        val listOfErrors = getErrorMessageFromErrorBody(errorBody)

        errorsState.value = listOfErrors

        formBinding.fragmentFormLlErrorView.visibility = View.VISIBLE
        formBinding.fragmentFormRv.post { formAdapter.notifyDataSetChanged() }
    }

    /**
     * Finds the first form row whose key or displayed title matches the error key; for example,
     * custom_fields.<name> becomes custom_field_<name> and then matches a row key
     * custom_field_<name>_<type> once its data type suffix is stripped.
     */
    private fun findListDataItem(errorKey: String): BaseFormModel? {
        val errorKeyLC = errorKey.lowercase(Locale.ROOT)
        val lowercasePrefix = errorKeyLC.replace(
            "custom_fields.",
            "custom_field_"
        )
        return formAdapter.items.filterIsInstance<BaseFormModel>().find { item ->
            val baseKey = parseOriginalCustomFieldKey(item.key.lowercase(Locale.ROOT))
            // Titles are lowercased with the default locale while keys use Locale.ROOT; a row with
            // no title compares against an empty string.
            val title = item.title?.asString(binding.root.context)?.lowercase(Locale.getDefault()) ?: ""
            lowercasePrefix == baseKey || lowercasePrefix == title
        }
    }

    /**
     * Extracts the original form key from a prefixed custom field key
     *
     * Keys that start with [customFieldKeyPrefix] have every trailing "_<dataType>" suffix removed;
     * any other key is returned unchanged.
     *
     * @param prefixedKey The full prefixed custom field key
     * @param customFieldKeyPrefix with _ suffix to check key starts with
     * @param dataTypes list of custom field datatypes to check key ends with
     * @return The original form key without datatype suffix
     */
    private fun parseOriginalCustomFieldKey(
        prefixedKey: String,
        customFieldKeyPrefix: String = "${CustomFieldModelUtils.FormKey.CUSTOM_FIELD.key}_",
        dataTypes: List<String> = CustomField.DataType.values().map { dt -> dt.type }
    ): String {
        // Keys outside the custom field prefix are returned untouched.
        return if (!prefixedKey.startsWith(customFieldKeyPrefix)) {
            prefixedKey
        } else {
            var baseFormKey = prefixedKey
            // Data types are checked in enum order and each match is stripped, so stacked suffixes
            // can all come off; removeSuffix changes the key only when an underscore precedes the
            // type.
            dataTypes.forEach { toRemove ->
                if (baseFormKey.endsWith(toRemove)) {
                    baseFormKey = baseFormKey.removeSuffix("_$toRemove")
                }
            }
            baseFormKey
        }
    }

    /**
     * When canCancel is false the user must confirm before the form is discarded; with no context
     * attached, nothing happens at all.
     */
    override fun cancelForm(canCancel: Boolean) {
        if (!canCancel) {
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
        } else {
            hideKeyboard()
            dismiss()
        }
    }

    abstract fun createAdapter(): ListItemRecyclerViewAdapter<ListData>

    /**
     * Expects JSON shaped like {"errors": {"field": ["message", ...]}}; the body stream is read
     * once through string(), so it cannot be parsed a second time.
     */
    @InternalSerializationApi
    fun getErrorMessageFromErrorBody(errorBody: ResponseBody?): List<FormError> {
        val currentItems = formAdapter.items
        val formErrorList = mutableListOf<FormError>()
        // Custom field rows are collected in form order, which later fixes the order of their
        // errors.
        val customFields = currentItems.filter { item -> item is BaseFormModel && item.key.startsWith("custom_field") }

        val customErrors = LinkedHashMap<CustomErrorKey, FormError>()
        customFields.forEachIndexed { idx, listData ->
            val baseFormModelKey = (listData as BaseFormModel).key
            val baseFormKey = parseOriginalCustomFieldKey(baseFormModelKey)

            // Each custom row is seeded with an empty error keyed by its position among custom
            // rows; entries that stay empty are dropped at the end.
            customErrors[CustomErrorKey(idx, baseFormKey)] = FormError(error = "")
        }

        val genericError = "\u2022 ${getString(R.string.generic_form_error_message)}"
        // Malformed JSON, a missing "errors" object or a non-array value throws JSONException and
        // yields only the generic error.
        val formErrors = try {
            errorBody?.string()?.let { errorString ->
                val errorJSONObject = JSONObject(errorString)
                val errors = errorJSONObject.getJSONObject("errors")
                val keys = errors.keys()
                while (keys.hasNext()) {
                    val rawKey = keys.next()
                    // The normalized key drives row lookup, while rawKey is still used to read the
                    // array and is stored as FormError.key.
                    val key = FormFieldApiErrorMapper.formatErrorKeyWithAttributes(rawKey)
                    val errorArray = errors.getJSONArray(rawKey)
                    val listDataItem = findListDataItem(key)

                    // custom_fields.* keys get an empty name, so their FormError carries no title;
                    // other keys use the row title, falling back to the raw key.
                    val formName = when {
                        key.startsWith("custom_fields.") -> {
                            // this key is for custom consolidated error
                            // identifying error item by index
                            ""
                        }
                        listDataItem != null -> listDataItem.title?.asString(binding.root.context) ?: rawKey
                        else -> rawKey
                    }
                    // Underscores become spaces, so fuel_type becomes fuel type before
                    // capitalizeWords runs.
                    val modifiedErrorKey = formName.replace("_", " ").capitalizeWords()

                    // all messages of this key, joined for the matching form item
                    var errorText = ""
                    for (i in 0 until errorArray.length()) {
                        val errorMessage = errorArray.getString(i).removeHtml()
                        var formError = if (modifiedErrorKey.isNotEmpty()) {
                            FormError(error = errorMessage, title = modifiedErrorKey, key = rawKey)
                        } else {
                            FormError(error = errorMessage)
                        }
                        // Matches both custom_fields.* and custom_field_* keys; a key with no
                        // seeded row is not added to any list.
                        if (key.startsWith("custom_field")) { // custom field error handling
                            val newKey = key.replace("custom_fields.", "custom_field_")

                            val customErrorEntry = customErrors.filterKeys { key ->
                                key.key == newKey
                            }

                            // Each message overwrites the slot, so it ends up holding the last
                            // message in the array; when two rows share a base key, only the first
                            // gets the error.
                            customErrorEntry.keys.firstOrNull()?.let { key ->
                                customErrors[key] = formError
                            }
                        } else {
                            formErrorList.add(formError)
                        }

                        if (errorText.isNotEmpty()) {
                            errorText = "$errorText\n"
                        }

                        // The row text appends FormError's string form, with successive messages
                        // separated by newlines.
                        formError = if (modifiedErrorKey.isNotEmpty()) {
                            FormError(error = errorMessage, title = modifiedErrorKey, key = rawKey)
                        } else {
                            FormError(error = errorMessage, title = "")
                        }
                        errorText = "$errorText$formError"

                        // The row's error is rewritten with the accumulated text on every message,
                        // so after the loop it holds all messages for this key; the position is
                        // looked up again by key for setItem.
                        if (listDataItem != null) {
                            val formItemKey = listDataItem.key
                            val errorWithPhrase = substitutePhrases(errorText)
                            listDataItem.error = UiText.DynamicString(errorWithPhrase)
                            val position = formAdapter.items.indexOfFirst { (it as? BaseFormModel)?.key == formItemKey }
                            formAdapter.setItem(position, listDataItem)
                        }
                    }
                }

                // Row positions are unique, so sorting by idx restores form order without merging
                // any entries.
                val sortedCustomErrors = customErrors.toSortedMap(compareBy { key -> key.idx })

                // add custom field errors at the end of the list
                sortedCustomErrors.keys.forEach { index ->
                    val formError = sortedCustomErrors[index]
                    formError?.let {
                        if (!it.error.isNullOrEmpty()) {
                            formErrorList.add(it)
                        }
                    }
                }

                // The result of let: both message and title go through phrase substitution, with a
                // null title left null.
                formErrorList.map { formError ->
                    val modifiedError = substitutePhrases(formError.error)
                    val modifiedTitle = formError.title?.let { substitutePhrases(formError.title) }
                    formError.copy(error = modifiedError, title = modifiedTitle)
                }

            }
        } catch (e: JSONException) {
            listOf(FormError(error = genericError))
        }
        // A null body makes let return null, which falls back to the generic error.
        return formErrors ?: listOf(FormError(error = genericError))
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows with no bound holder, so only rows
     * currently laid out are checked.
     */
    @InternalSerializationApi
    protected fun getFocusedData(): FormFragment.FocusedData? {
        formAdapter.items.forEachIndexed { position, item ->
            if (item is FormViewHolder.Model || item is FormInlineViewHolder.Model) {
                val viewHolder = formBinding.fragmentFormRv.findViewHolderForAdapterPosition(position)
                if (viewHolder is FormViewHolder) {
                    val editTextFocused = viewHolder.binding.itemFormEt.isFocused
                    if (editTextFocused && item is FormViewHolder.Model) {
                        viewHolder.binding.itemFormEt.clearFocus()
                        // The first focused field wins; its focus is cleared and its current text
                        // is returned with the row key.
                        return FormFragment.FocusedData(key = item.key, value = viewHolder.binding.itemFormEt.text.toString())
                    }
                } else if (viewHolder is FormInlineViewHolder) {
                    val editTextFocused = viewHolder.binding.itemFormInlineEt.isFocused
                    if (editTextFocused && item is FormInlineViewHolder.Model) {
                        viewHolder.binding.itemFormInlineEt.clearFocus()
                        return FormFragment.FocusedData(key = item.key, value = viewHolder.binding.itemFormInlineEt.text.toString())
                    }
                }
            }
        }
        return null
    }

    /**
     * Passing false keeps the form open while still asking the caller to refresh.
     */
    override fun formSubmissionSuccessful(dismiss: Boolean) {
        formBinding.fragmentFormLlErrorView.visibility = View.GONE
        formBinding.fragmentFormPb.visibility = View.GONE
        saveClickCounter = 0
        val bundle = bundleOf(REFRESH_LIST_KEY to true)
        setFragmentResult(REFRESH_REQUEST_KEY, bundle)
        if (dismiss) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFormBinding.inflate(inflater, container, false)
        formBinding = binding.fragmentFormCl
        val toolbar = binding.dialogFragmentFormTb
        // The toolbar binding is nullable; without a toolbar, none of this wiring happens,
        // including the route to save.
        toolbar?.apply {
            setBackgroundColor(resources.getColor(R.color.paper, null))
            title = actionBarTitle
            subtitle = actionBarSubtitle
            inflateMenu(R.menu.menu_dialog_form)
            setNavigationOnClickListener {
                cancel()
            }
            setOnMenuItemClickListener {
                // The first tap sees zero and calls save; later taps see one or more and are
                // ignored until a callback resets the counter. This applies to any menu item, and
                // returning true consumes the click.
                if (saveClickCounter++ == 0) {
                    save()
                }
                true
            }
            if (!showSaveMenuItem) {
                // Relies on the save action being the first item of menu_dialog_form.
                this.menu.getItem(0).isVisible = false
            }
        }

        fsUnmask(binding.fragmentFormCl.fragmentFormRv.rootView)
        fsUnmask(binding.dialogFragmentFormAppBar)
        fsUnmask(binding.dialogFragmentFormTb)

        customUrls.updateCustomUrlBanner(binding.customUrlBanner)

        // The composition is disposed when the view detaches, and errors are collected only while
        // the lifecycle is at least STARTED.
        formBinding.fragmentFormErrorView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                val formErrors = errorsState.collectAsStateWithLifecycle().value
                if (formErrors.isNotEmpty()) {
                    FormErrorView(errors = formErrors)
                }
            }
        }

        return binding.root
    }

    /**
     * Paired with onResume, so events arrive only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Reverses the dialog?.hide() done in addComments.
     */
    @Subscribe
    fun handleEventBus(event: CommentsFragmentEnded) {
        dialog?.show()
    }

    /**
     * Either shows local comments in a dialog or navigates to the comments destination, passing
     * the asset the attachable belongs to.
     */
    protected fun addComments(attachable: Attachable, canCreate: Boolean) {
        var assetId: Int
        var assetName: String
        var assetType: String
        sharedAttachmentViewModel.attachableSelected(attachable)
        // Only TabActivity holds the nav graph. A side-menu host shows the local comments in a
        // dialog, as the hosts do for their own screens.
        (activity as? BaseActivity)?.takeIf { it !is TabActivity }?.let {
            it.sharedCommentViewModel.attachableSelected(attachable)
            LocalCommentListDialogFragment.newInstance().show(it.supportFragmentManager, "LocalCommentList")
            return
        }
        val currentAttachable = sharedAttachmentViewModel.selectedAttachable()?.attachableId()
        // An attachable with no id takes its asset from its parent record by type; -1 and empty
        // strings stand for no asset.
        if (currentAttachable == null) {
            val attachableType = sharedAttachmentViewModel.selectedAttachable()?.attachableType()
            when (attachableType) {
                Attachable.AttachableType.FuelEntry -> {
                    val fuelEntry = sharedAttachmentViewModel.selectedAttachable() as FuelEntry
                    assetId = fuelEntry.vehicleId ?: -1
                    assetName = fuelEntry.vehicleName ?: ""
                    assetType = "Vehicle"
                }
                Attachable.AttachableType.ServiceEntry -> {
                    val serviceEntry = sharedAttachmentViewModel.selectedAttachable() as ServiceEntry
                    assetId = serviceEntry.vehicleId ?: -1
                    assetName = ""
                    assetType = "Vehicle"
                }
                Attachable.AttachableType.WorkOrder -> {
                    // attachableId() was null a few lines above, so unless the selection changes
                    // in between, this yields -1.
                    assetId = sharedAttachmentViewModel.selectedAttachable()?.attachableId() ?: -1
                    assetName = ""
                    assetType = "Vehicle"
                }
                Attachable.AttachableType.Issue -> {
                    val issue = sharedAttachmentViewModel.selectedAttachable() as Issue
                    assetId = issue.assetId ?: -1
                    assetName = issue.assetName() ?: ""
                    assetType = issue.assetType ?: ""
                }
                else -> {
                    assetId = -1
                    assetName = ""
                    assetType = ""
                }
            }
        } else {
            // An attachable with an id is itself the asset, so its own id, name and type name are
            // passed.
            assetId = sharedAttachmentViewModel.selectedAttachable()?.attachableId() ?: -1
            assetName = sharedAttachmentViewModel.selectedAttachable()?.attachableName() ?: ""
            assetType = sharedAttachmentViewModel.selectedAttachable()?.attachableType()?.name ?: ""
        }
        val attachableType = attachable.attachableType().name
        val attachableId = attachable.validAttachableId
        // A null validAttachableId is sent as -1L.
        findNavController().safeNavigate(
            NavGraphDirections.actionGlobalViewMentionComments(attachableId ?: -1L, attachableType, localMode = true, localCanCreate = canCreate, localModeAssetName = assetName, localModeAssetId = assetId, localModeAssetType = assetType)
        )
        // Hidden rather than dismissed, so the form's state survives until the event handler shows
        // it again.
        dialog?.hide()
    }

    /**
     * Defaults of -1 and empty strings match the no-asset values that addComments passes.
     */
    data class LocalModeAsset(
        val localModeAssetId: Int = -1,
        val localModeAssetType: String = "",
        val localModeAssetName: String = ""
    )

    /**
     * formAdapter must be assigned first, since it is attached here as the adapter.
     */
    protected fun setupRecyclerView() {
        formBinding.fragmentFormRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = formAdapter
        }
        /**
         * A press outside a focused EditText or SearchView clears focus and hides the keyboard;
         * the raw touch point is compared with the field's global visible rect.
         */
        formBinding.fragmentFormRv.setOnTouchListener { _, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                val curFocus = dialog?.currentFocus
                if (curFocus != null && (curFocus is EditText || curFocus is SearchView)) {
                    val outRect = Rect()
                    curFocus.getGlobalVisibleRect(outRect)
                    if (outRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())) {
                        // user touched edittext, do nothing
                    } else {
                        curFocus.clearFocus()
                        hideKeyboard()
                    }
                }
            }
            // Returning false leaves the touch to the RecyclerView, so scrolling and row clicks
            // still work.
            false
        }
    }
}
