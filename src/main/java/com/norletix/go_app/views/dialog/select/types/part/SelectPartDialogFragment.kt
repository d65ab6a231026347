/*
 * Shows a single-select list of parts and also lets the user pick a part by scanning a barcode.
 * onCreate reads the arguments that newInstance packed to choose the menu, and onCreateView
 * attaches observers to the part view model. A scan goes from the menu item to the scanner
 * activity, then through onActivityResult into the view model, whose getPart results drive the
 * progress dialog, the error alerts and the final hand-off to the listener. createAdapter and
 * convertToListData decide how each list row is built and displayed.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemTwoLineRoundedImageSingleSelectBinding
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.SelectableUsageRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.services.FileService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.views.dialog.progress.ProgressDialog
import com.norletix.go_app.views.dialog.progress.ProgressDialogListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Adds Hilt-injected services to the base select dialog, and acts as listener both for the
 * progress dialog's button and for the row view holders, which receive this fragment.
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SelectPartDialogFragment : Hilt_SelectPartDialogFragment(), ProgressDialogListener, SelectViewHolderListener {

    @Inject
    lateinit var partRepository: PartRepository
    @Inject
    lateinit var fileService: FileService
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * The part repository also serves as the usage repository the base class asks for.
     */
    override val selectableUsageRepository: SelectableUsageRepository
        get() = partRepository

    /**
     * Only one part can be chosen, and the listener receives it through onItemSelected.
     */
    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    // The view model has no @Inject constructor: it is made here from the injected services.
    private val selectPartViewModel: SelectPartViewModel by viewModels {
        // The factory lambda runs lazily on first access in setPartObservers, when the fragment is
        // attached and its injected fields are set.
        BaseViewModelFactory { SelectPartViewModel(requireActivity().application, partRepository, analyticsService) }
    }
    /**
     * Stays null until the first scan result arrives, and a fresh dialog replaces it on each scan.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one written in newInstance; with no arguments or no value the scan
        // button is shown.
        val hideScanButton = arguments?.getBoolean("com.norletix.go_app.hide_scan_button") ?: false
        val menuId = when (hideScanButton) {
            true -> R.menu.menu_selectable_part_no_scan
            false -> R.menu.menu_selectable_part
        }
        // The choice is stored in the base class's menuId during onCreate, before the view and its
        // menu exist.
        this.menuId = menuId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Observers bind to viewLifecycleOwner, so they are dropped when the view is destroyed and
        // attached again when it is recreated.
        setPartObservers()
        return view
    }

    override fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        // Only the barcode item is handled here, and returning true consumes the click; every
        // other item goes to the base class.
        if (menuItem.itemId == R.id.menu_item_selectable_barcode) {
            context?.let {
                // Request code NorletixConstants.LAUNCH_SCAN_BARCODE identifies the barcode scan
                // result in onActivityResult
                startActivityForResult(
                    Intent(it, BarcodeScannerActivity::class.java),
                    NorletixConstants.LAUNCH_SCAN_BARCODE
                )
            }
            return true
        }
        return super.onMenuItemClicked(menuItem)
    }

    private fun setPartObservers() {
        // Loading shows the progress dialog and Error shows the generic alert. Success always
        // closes the progress dialog, but the part goes to the listener under the base key, and
        // this dialog closes, only when data is non-null; a null part leaves the list open.
        selectPartViewModel.getPart.observe(viewLifecycleOwner) { networkResult: NetworkState<Part?> ->
            if (networkResult is NetworkState.Loading) progressDialog?.show(parentFragmentManager, "ProgressDialog")
            if (networkResult is NetworkState.Error) showErrorAlert()
            if (networkResult is NetworkState.Success) {
                progressDialog?.dismiss()
                networkResult.data?.let {
                    singleSelectListener?.onItemSelected(selectableViewModel.key(), it)
                    dismiss()
                }
            }
        }
        // A general lookup failure reported by the view model uses the same alert as a
        // NetworkState.Error.
        selectPartViewModel.showErrorAlert.observe(viewLifecycleOwner) { showErrorAlert() }
        // The emitted value is the barcode string, which is shown inside the inactive-part
        // message.
        selectPartViewModel.showInactiveErrorAlert.observe(viewLifecycleOwner) {
            showInactiveAlert(it)
        }
    }

    private fun showErrorAlert() {
        // The progress dialog is dismissed only when it is attached to a fragment manager.
        if (progressDialog?.isAdded ?: false) progressDialog?.dismiss()
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                    .setTitle(R.string.fragment_dialog_select_part_error_title)
                    .setMessage(R.string.fragment_dialog_select_part_error_message)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .show()
        }
    }

    /**
     * The scanned barcode is formatted into the message resource so the user sees which code
     * matched an inactive part.
     */
    private fun showInactiveAlert(barcode: String) {
        progressDialog?.dismiss()
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_dialog_select_part_inactive_error_title)
                .setMessage(getString(R.string.fragment_dialog_select_part_inactive_error_message, barcode))
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the barcode scanner started from the menu
        if (requestCode == NorletixConstants.LAUNCH_SCAN_BARCODE &&
            resultCode == NorletixConstants.BARCODE_SCANNED
        ) {
            // From API 33 the typed getParcelableExtra overload is used; older versions read an
            // untyped Parcelable and safe-cast it to ScannedBarcode.
            val barcode = data?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("com.norletix.go_app.barcode", BarcodeScannerActivity.ScannedBarcode::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("com.norletix.go_app.barcode") as? BarcodeScannerActivity.ScannedBarcode
                }
            } as BarcodeScannerActivity.ScannedBarcode
            // The lookup starts before the progress dialog is built; the getPart observer shows
            // that dialog once Loading arrives.
            selectPartViewModel.handleBarcode(barcode)
            // The button click on the progress dialog is routed to onButtonClick, and
            // setCancelable(false) means back or outside taps cannot close it.
            progressDialog = ProgressDialog.build(getString(R.string.fragment_dialog_select_part_looking), getString(R.string.cancel_plain_text), this)
            progressDialog?.setCancelable(false)
        }
    }

    /**
     * Only the progress dialog is closed here; no call reaches the view model.
     */
    override fun onButtonClick(button: Button) {
        progressDialog?.dismiss()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The layout id doubles as the RecyclerView view type, so section header models map to
             * the header layout and every other ListData maps to the two-line single-select row.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when(obj) {
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item_two_line_rounded_image_single_select
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // The view type is the layout id from getLayoutId, so for example
                // R.layout.item_section_header creates a SectionHeaderViewHolder, and any other id
                // creates a selectable row.
                return when (viewType) {
                    R.layout.item_section_header -> {
                        // The binding is inflated with attachToParent false because the
                        // RecyclerView adds the item view itself.
                        SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                    }
                    else -> TwoLineRoundedImageSingleSelectViewHolder(ItemTwoLineRoundedImageSingleSelectBinding.inflate(inflater, parent, false), this@SelectPartDialogFragment)
                }
            }
        }
    }

    /**
     * The image path goes through fileService only when it is non-null. A row is marked selected
     * when any already-selected item has the same id: with selected ids 3 and 7, an item with id 7
     * gives selected = true, and an item with id 5 gives false.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { item: Selectable, selectedItems: List<Selectable> ->
            val imageUrl = item.imageUrl()
            TwoLineRoundedImageViewHolder.Model(
                    imageUrl = imageUrl?.let { fileService.getFullFileUrl(it) },
                    title = item.displayText(),
                    subtitle = item.subtitle(),
                    selected = selectedItems.find { it.id() == item.id() } != null
            )
        }

    companion object {
        /**
         * Tag that callers can pass to show() and use to find this dialog.
         */
        const val TAG = "SelectPartDialog"

        /**
         * Creates a new instance of this DialogFragment using the arguments provided
         *
         * @param titleResourceId the string resource id of the title to show at the top of this DialogFragment
         * @param key the string value used to reference which type of data was selected in the [SingleSelectableItemListener]
         * (this should not be the TAG)
         * @param selectedItems the list of [Selectable] items that are already currently selected
         * @param searchKey the search key used to search on the search field
         * @param queryMap the list of possible filters that the user may select from
         * @param usageQueryMap the list of filters used as a replacement for normal filters if the user performs
         * a search with an empty string search field
         * @param hideScanButton hide the barcode scan button in the app bar
         *
         * @return a new instance of SelectPartDialogFragment that the user should call .show(...) on to display the fragment
         */
        fun newInstance(@StringRes titleResourceId: Int,
                        key: String,
                        selectedItems: ArrayList<Selectable>?,
                        searchKey: Searchable.Query,
                        queryMap: ArrayList<Searchable.QueryMap>,
                        usageQueryMap: ArrayList<Searchable.QueryMap>,
                        listener: SingleSelectableItemListener?,
                        hideScanButton: Boolean = false) : SelectPartDialogFragment {
            // Arguments go into a Bundle, while the listener is only assigned to a field and is
            // not stored in the arguments.
            return SelectPartDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("com.norletix.go_app.key", key)
                    putParcelableArrayList("com.norletix.go_app.query", queryMap)
                    putParcelableArrayList("com.norletix.go_app.usage_query", usageQueryMap)
                    putParcelable("com.norletix.go_app.query_key", searchKey)
                    // The full Selectable objects are stored under the selected_ids key, and a
                    // null list is stored as null.
                    putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                    putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                    putBoolean("com.norletix.go_app.hide_scan_button", hideScanButton)
                }
                singleSelectListener = listener
            }
        }
    }
}
