/*
 * Provides an abstract full-screen form whose toolbar triggers save() and whose RecyclerView rows
 * come from formAdapter, which must be assigned before setupRecyclerView or any error handling
 * runs. A save starts only when saveClickCounter is zero, and the success and failure callbacks
 * reset it to zero, hide the progress bar and show or hide the error banner. A server error body
 * is parsed into FormError entries, and matching rows get their own error text. Custom-field
 * errors are sorted by the field's position in the form. errorsState feeds a Compose view that
 * redraws the banner on each new list, and addComments opens comments with asset details taken
 * from the selected attachable.
 */
package com.norletix.go_app.views.form

import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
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
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.compose.FormErrorView
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.utils.forms.CustomErrorKey
import com.norletix.go_app.views.utils.forms.CustomFieldModelUtils
import com.norletix.go_app.views.utils.forms.FormFieldApiErrorMapper
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
abstract class ListDataFragment : Hilt_ListDataFragment(),
    FullstoryWrapper by FullstoryWrapperDelegate(),
    ComposeAppBar by ComposeFragmentAppBar(),
    DialogForm,
    PhraseSubstituter {

    /**
     * Assigned in onCreateView, so reading it earlier throws the lateinit access exception; only
     * this class can reassign it.
     */
    lateinit var binding: DialogFragmentFormBinding
        private set
    /**
     * The included form layout inside binding, which holds the list, progress bar and error views.
     */
    protected lateinit var formBinding: FragmentFormBinding
    protected lateinit var formAdapter: ListItemRecyclerViewAdapter<ListData>
    abstract fun createAdapter(): ListItemRecyclerViewAdapter<ListData>

    /**
     * When false, the item at index 0 of the inflated toolbar menu is hidden.
     */
    open val showSaveMenuItem = true

    /**
     * Zero means a tap may start a save; any other value means a save is pending. For example, two
     * quick taps: the first reads 0, sets 1 and saves, and the second reads 1, sets 2 and is
     * ignored until a submission callback writes 0 back.
     */
    @Volatile
    protected var saveClickCounter = 0

    /**
     * Empty by default, so substitutePhrases has no phrases to swap unless a subclass overrides
     * this map.
     */
    override val phraseSubstitutes = mapOf<String, String>()

    override val supportActionBarTitle: String? get() = actionBarTitle
    override val supportActionBarSubtitle: String? get() = actionBarSubtitle

    /**
     * Holds the current time at the moment the fragment is constructed, not at the moment it is
     * read.
     */
    protected var calendar = Calendar.getInstance()

    /**
     * Scoped to the activity, so other fragments in the same activity see the same instance and
     * the same selected attachable.
     */
    protected val sharedAttachmentViewModel: AttachmentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFormBinding.inflate(inflater, container, false)
        formBinding = binding.fragmentFormCl

        // Any toolbar menu item click is routed to the save guard below.
        binding.dialogFragmentFormTb.apply {
            title = actionBarTitle
            subtitle = actionBarSubtitle
            inflateMenu(R.menu.menu_dialog_form)
            setNavigationOnClickListener { cancel() }
            setOnMenuItemClickListener {
                // Only the first click saves until the counter is reset
                if (saveClickCounter++ == 0) {
                    save()
                }
                true
            }

            // This runs after inflateMenu, so index 0 exists only if the menu resource defines at
            // least one item.
            if (!showSaveMenuItem) {
                menu.getItem(0).isVisible = false
            }

        }

        // Unmask the form root, app bar and toolbar through the delegated wrapper.
        fsUnmask(formBinding.fragmentFormRv.rootView)
        fsUnmask(binding.dialogFragmentFormAppBar)
        fsUnmask(binding.dialogFragmentFormTb)
        binding.dialogFragmentFormTb.run {
            formBinding.fragmentFormErrorView.run {
                // Disposes the composition when the view leaves the window or is released from a
                // pool, so it does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                setContent {
                    // Collects only while the view lifecycle is at least started; an empty list
                    // renders nothing, so the banner content disappears once errors are cleared.
                    val errors = errorsState.collectAsStateWithLifecycle().value
                    if (errors.isNotEmpty()) FormErrorView(errors)
                }
            }
        }
        return binding.root
    }

    override fun onPause() {
        // Disabled before super.onPause and enabled after super.onResume, so the compose app bar
        // config is on only while this fragment is resumed.
        useComposeAppbarConfig(enabled = false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
    }

    /**
     * With canCancel true the form closes at once; otherwise a discard or keep editing dialog is
     * shown, and nothing happens if the fragment has no context.
     */
    override fun cancelForm(canCancel: Boolean) {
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
     * Reads formAdapter, so the subclass must assign it first. Fixed size tells RecyclerView that
     * adapter changes do not alter its own dimensions.
     */
    protected fun setupRecyclerView() {
        formBinding.fragmentFormRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = formAdapter
        }
    }

    /**
     * Clearing the counter lets the next toolbar tap save again; the banner and progress bar are
     * hidden whether or not the screen is dismissed.
     */
    override fun formSubmissionSuccessful(dismiss: Boolean) {
        formBinding.fragmentFormLlErrorView.visibility = View.GONE
        formBinding.fragmentFormPb.visibility = View.GONE
        saveClickCounter = 0
        if (dismiss) dismiss()
    }

    /**
     * A null list becomes a single generic bulleted message. The refresh is posted so it runs on a
     * later pass of the list's message queue rather than during the current call.
     */
    override fun formSubmissionFailed(errors: List<FormError>?) {
        formBinding.fragmentFormPb.visibility = View.GONE
        saveClickCounter = 0
        val defaultError = "\u2022 " + getString(R.string.generic_form_error_message)
        errorsState.value = errors ?: listOf(FormError(defaultError))
        formBinding.fragmentFormLlErrorView.visibility = View.VISIBLE
        formBinding.fragmentFormRv.post {
            formAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same steps as the list variant, but the error list is built from the response body.
     */
    override fun formSubmissionFailed(errorBody: ResponseBody?) {
        formBinding.fragmentFormPb.visibility = View.GONE
        saveClickCounter = 0

        val errors = getErrorMessageFromErrorBody(errorBody)

        errorsState.value = errors

        formBinding.fragmentFormLlErrorView.visibility = View.VISIBLE
        formBinding.fragmentFormRv.post {
            formAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Expects a body shaped like {"errors": {"field": ["message", ...]}}. A null body, malformed
     * JSON or a missing errors object each yield one generic bulleted message. The body is read
     * with string(), which consumes it, so it cannot be read again afterwards.
     */
    private fun getErrorMessageFromErrorBody(errorBody: ResponseBody?): List<FormError> {
        val bulletPoint = "\u2022 " + getString(R.string.generic_form_error_message)

        // Pre-fills one empty placeholder per custom-field row, keyed by its order among those
        // rows, so later errors can be placed in form order. Placeholders that never receive a
        // message are dropped below.
        val customFieldErrorMap = formAdapter.items
            .filterIsInstance<BaseFormModel>()
            .filter { it.key.lowercase(Locale.ROOT).startsWith("custom_field") }
            .mapIndexed { idx, cf ->
                val originalCfKey = cf.key.parseOriginalCustomFieldKey()
                val sortedKey = CustomErrorKey(idx, originalCfKey)

                sortedKey to FormError(error = "")
            }.toMap().toMutableMap()

        errorBody?.let {
            try {
                val errorsPerFormElement = mutableListOf<FormError>()
                val errorBodyString = errorBody.string()
                val errors = JSONObject(errorBodyString)
                    .getJSONObject("errors")

                // Handles each field key in the errors object; one key may carry several messages.
                for (errorKey in errors.keys()) {

                    val formattedErrorKey = FormFieldApiErrorMapper.formatErrorKeyWithAttributes(errorKey)

                    val errorsPerModel = errors.getJSONArray(errorKey)

                    // May be null when no row matches; the message is still reported, just not
                    // attached to a row.
                    val listDataItem = findListDataItem(formattedErrorKey)

                    // Custom-field keys keep an empty heading, so their messages carry no title;
                    // other keys use the row's title or, without a row, the raw key.
                    var errorMessage = ""
                    if (!formattedErrorKey.startsWith("custom_fields.")) {
                        errorMessage = listDataItem?.title?.asString(binding.root.context) ?: errorKey
                    }

                    // Underscores become spaces before capitalising, so a raw key meter_value is
                    // turned into meter value first.
                    errorMessage = errorMessage.replace("_", " ").capitalizeWords()

                    var errorText = ""
                    for (i in 0 until errorsPerModel.length()) {

                        var errorFromBackend = errorsPerModel.getString(i)
                        errorFromBackend = errorFromBackend.removeHtml()

                        val errorItem = (if (errorMessage.isNotEmpty())
                            FormError(errorFromBackend, errorMessage)
                        else FormError(errorFromBackend))

                        // A key custom_fields.X is looked up as custom_field_X among the
                        // placeholders. Each message overwrites the last, so only the final
                        // message per custom field is kept in the list; other keys add one entry
                        // per message.
                        if (formattedErrorKey.startsWith("custom_field")) {
                            customFieldErrorMap.filterKeys {
                                it.key == formattedErrorKey.replace(
                                    "custom_fields.",
                                    "custom_field_"
                                )
                            }.keys.firstOrNull()?.let { customFieldKey ->
                                customFieldErrorMap[customFieldKey] = errorItem
                            }
                        } else {
                            errorsPerFormElement.add(errorItem)
                        }

                        // errorText grows with each message of this key, newline separated, so the
                        // row ends up showing all of them.
                        if (errorText.isNotEmpty()) errorText += "\n"

                        val errorData = if (errorMessage.isNotEmpty()) {
                            FormError(error = errorFromBackend, title = errorMessage)
                        } else {
                            FormError(error = errorFromBackend, title = "")
                        }

                        errorText += errorData

                        // The row is written back after every message, so after the last one its
                        // error holds the full accumulated text with phrases substituted.
                        listDataItem?.let { item ->
                            val key = item.key
                            val substitutedMessage = substitutePhrases(errorText)
                            item.error = UiText.DynamicString(substitutedMessage)

                            formAdapter.items.indexOfFirst { it is BaseFormModel && it.key == key }
                                .let { position ->
                                    formAdapter.setItem(position, item)
                                }
                        }
                    }

                }

                // Custom-field errors are appended after all other errors, sorted by form
                // position, and only if a message replaced the empty placeholder.
                errorsPerFormElement.addAll(
                    customFieldErrorMap.toSortedMap(compareBy { it.idx }).keys
                        .mapNotNull { customErrorKey ->
                            customFieldErrorMap[customErrorKey]?.takeIf { !it.error.isNullOrEmpty() }
                        }
                )

                // Substitution runs on both the message and the optional title of every entry.
                return errorsPerFormElement.map {
                    val title = it.title?.let { t -> substitutePhrases(t) }
                    FormError(substitutePhrases(it.error), title)
                }
            } catch (e: JSONException) {
                return listOf(FormError(bulletPoint))
            }
        } ?: run {
            return listOf(FormError(bulletPoint))
        }
    }

    /**
     * Returns the first row whose normalised key or lowercased title equals the normalised error
     * key, or null. For example, error key Custom_Fields.size becomes custom_field_size and
     * matches a row keyed custom_field_size_T when T is a data type value.
     */
    private fun findListDataItem(errorKey: String): BaseFormModel? {
        for (it in formAdapter.items) {
            if (it is BaseFormModel) {

                val sanitizedErrorKey = errorKey.lowercase(Locale.ROOT).replace("custom_fields.", "custom_field_")
                // Keys are lowercased with the root locale but titles with the default locale.
                val sanitizedKey = it.key.lowercase(Locale.ROOT).parseOriginalCustomFieldKey()
                val sanitizedTitle = it.title?.let { title ->
                    title.asString(binding.root.context)?.lowercase(Locale.getDefault())
                } ?: ""

                if (sanitizedErrorKey == sanitizedKey || sanitizedErrorKey == sanitizedTitle) {
                    return it
                }
            }
        }

        return null
    }

    /**
     * Only keys starting with the custom-field prefix are changed: each data type suffix preceded
     * by an underscore is removed and the result is lowercased. Any other key is returned
     * unchanged and keeps its case.
     */
    private fun String.parseOriginalCustomFieldKey(
        customFieldPrefix: String = "${CustomFieldModelUtils.FormKey.CUSTOM_FIELD.key}_",
        customFieldsInput: List<String> = CustomField.DataType.values().map { it.type },
    ): String {
        var result = this
        if (result.lowercase(Locale.ROOT).startsWith(customFieldPrefix)) {
            // Remove each data type suffix the key ends with
            customFieldsInput.forEach {
                // endsWith checks the bare type, but removeSuffix needs the underscore, so a key
                // ending in the type without an underscore is left as is.
                if (result.endsWith(it)) {
                    result = result.removeSuffix("_$it")
                }
            }

            return result.lowercase(Locale.ROOT)
        }
        return result
    }

    /**
     * Closes the form by popping the navigation back stack.
     */
    override fun dismiss() {
        findNavController().popBackStack()
    }

    /**
     * Only rows with a bound view holder are checked. The first focused text field loses focus and
     * its key and current text are returned; null if no field is focused.
     */
    protected fun getFocusedData(): FormFragment.FocusedData? {
        formAdapter.items.forEachIndexed { index, model ->
            if (model is FormViewHolder.Model || model is FormInlineViewHolder.Model) {
                formBinding.fragmentFormRv.findViewHolderForAdapterPosition(index)?.let { viewHolder ->

                    if (viewHolder is FormViewHolder) {
                        if (viewHolder.binding.itemFormEt.isFocused && model is FormViewHolder.Model) {
                            viewHolder.binding.itemFormEt.clearFocus()
                            return FormFragment.FocusedData(key = model.key, value = viewHolder.binding.itemFormEt.text.toString())
                        }
                    }

                    if (viewHolder is FormInlineViewHolder) {
                        if (viewHolder.binding.itemFormInlineEt.isFocused && model is FormInlineViewHolder.Model) {
                            viewHolder.binding.itemFormInlineEt.clearFocus()
                            return FormFragment.FocusedData(key = model.key, value = viewHolder.binding.itemFormInlineEt.text.toString())
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * The defaults -1 and empty strings stand for no known asset.
     */
    data class LocalModeAsset (
        val localModeAssetId: Int = -1,
        val localModeAssetType: String = "",
        val localModeAssetName: String = ""
    )

    protected fun addComments(attachable: Attachable, canCreate: Boolean) {
        // Share the attachable so its asset details can be read back
        sharedAttachmentViewModel.attachableSelected(attachable)

        /**
         * With no id on the selected attachable, asset details come from fields of the concrete
         * type; each cast relies on the reported type matching that class.
         */
        val localModeAsset = if (sharedAttachmentViewModel.selectedAttachable()?.attachableId() == null) {
            when (sharedAttachmentViewModel.selectedAttachable()?.attachableType()) {
                Attachable.AttachableType.FuelEntry -> {
                    val fuelEntry = sharedAttachmentViewModel.selectedAttachable() as FuelEntry
                    LocalModeAsset(
                        localModeAssetId = fuelEntry.vehicleId ?: -1,
                        localModeAssetType = "Vehicle",
                        localModeAssetName = fuelEntry.vehicleName ?: ""
                    )
                }
                Attachable.AttachableType.ServiceEntry -> {
                    val serviceEntry = sharedAttachmentViewModel.selectedAttachable() as ServiceEntry
                    // The service entry branch supplies no name, so the name stays empty.
                    LocalModeAsset(
                        localModeAssetId = serviceEntry.vehicleId ?: -1,
                        localModeAssetType = "Vehicle",
                    )
                }
                Attachable.AttachableType.WorkOrder -> {
                    LocalModeAsset(
                        localModeAssetId = sharedAttachmentViewModel.selectedAttachable()?.attachableId() ?: -1,
                        localModeAssetType = "Vehicle"
                    )
                }
                Attachable.AttachableType.Issue -> {
                    val issue = sharedAttachmentViewModel.selectedAttachable() as Issue
                    LocalModeAsset(
                        localModeAssetId = issue.assetId ?: -1,
                        localModeAssetType = issue.assetType ?: "",
                        localModeAssetName = issue.assetName() ?: ""
                    )
                }
                else -> {
                    // Any other type gets the all-default asset.
                    LocalModeAsset()
                }
            }
        } else {
            // With an id present, the attachable describes itself: its id, its type name and its
            // name.
            LocalModeAsset(
                localModeAssetId = sharedAttachmentViewModel.selectedAttachable()?.attachableId() ?: -1,
                localModeAssetType = sharedAttachmentViewModel.selectedAttachable()?.attachableType()?.name ?: "",
                localModeAssetName = sharedAttachmentViewModel.selectedAttachable()?.attachableName() ?: ""
            )
        }

        /**
         * Always opens comments in local mode, with -1L as the commentable id when no valid id
         * exists.
         */
        findNavController().safeNavigate(
            NavGraphDirections.actionGlobalViewMentionComments(
                commentableId = attachable.validAttachableId ?: -1L,
                commentableType = attachable.attachableType().name,
                localMode = true,
                localCanCreate = canCreate,
                localModeAssetName = localModeAsset.localModeAssetName,
                localModeAssetId = localModeAsset.localModeAssetId,
                localModeAssetType = localModeAsset.localModeAssetType,
            )
        )
    }

    /**
     * Starts empty, so the banner shows nothing. It is written only by the two failure callbacks
     * and read by the Compose content set up in onCreateView.
     */
    private val errorsState = MutableStateFlow<List<FormError>>(emptyList())
}
