/*
 * Shows one meter entry's details on a Compose screen hosted in a Fragment, and lets users with
 * permission open an edit form. onCreateView builds a ComposeView that observes the view model's
 * details LiveData, which starts at Loading, and renders DetailListContent for the Loading,
 * Success and Error states. The options menu shows the edit item only when the selected asset in
 * the activity-shared asset view model grants update permission for meter entries. Tapping that
 * item calls edit, which registers a result listener on the activity's fragment manager and then
 * shows the form dialog. A saved MeterEntry sent back under the result key is passed to the view
 * model's refreshMeterEntry, and the app bar title and subtitle come from the entry's date and the
 * selected asset's name.
 */
package com.norletix.go_app.features.meter_entries.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.meter_entry.MeterEntryDetailViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.compose.SectionHeader
import com.norletix.go_app.views.compose.elements.IndentDivider
import com.norletix.go_app.views.compose.table_cells.FLListItem
import com.norletix.go_app.views.compose.table_cells.FlLabelValueStackedCell
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

/**
 * Fragment for displaying the details of a meter entry
 **/
@AndroidEntryPoint
class MeterEntryDetailFragment : Hilt_MeterEntryDetailFragment(), ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Guards onOptionsItemSelected against running edit while a previous edit call is still in
     * progress; it is read and raised on each edit tap, then lowered again after edit returns, so
     * at rest it holds 0.
     */
    @Volatile
    private var editClickCounter = 0

    /**
     * Scoped to this fragment; it supplies the details LiveData, the current meterEntry and
     * vehicle, and refreshMeterEntry.
     */
    internal val meterEntryDetailViewModel: MeterEntryDetailViewModel by viewModels()

    /**
     * Shared with the host activity, so the selected asset here is the one chosen elsewhere in
     * that activity; it drives the subtitle and the edit permission.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Renders one state: a 4dp progress bar while loading, the detail sections on success, or an
     * error alert built from the response body on error. The caller's modifier is applied to the
     * outer Column and reused on the inner rows and on the progress bar.
     */
    @Composable
    fun DetailListContent(state: MeterEntryDetailViewModel.State, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(NorletixTheme.color.clipboard)
                .focusable(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only one branch renders per state, and the Loading branch is what appears first
            // because the observer in onCreateView starts at Loading.
            when (state) {
                is MeterEntryDetailViewModel.State.Loading -> {
                    LinearProgressIndicator(
                        modifier = modifier
                            .fillMaxWidth()
                            .height(4.dp),
                    )
                }

                is MeterEntryDetailViewModel.State.Success -> {
                    Column {
                        SectionHeader(stringRes = R.string.details_plain_text)
                        Row(
                            modifier = modifier
                                .background(NorletixTheme.color.clipboard)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The date row shows the already formatted parsedDate from the UI
                            // state, not the raw entry date.
                            FLListItem(
                                iconRes = R.drawable.ic_calendar_date,
                                titleRes = R.string.date_plain_text,
                                description = state.uiState.parsedDate,
                            )
                        }
                        IndentDivider()
                        Row(
                            modifier = modifier
                                .background(NorletixTheme.color.clipboard)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // This row has no title resource, so the meter display name goes in as
                            // the fallback title and the entry description below it.
                            FLListItem(
                                iconRes = R.drawable.ic_line_meter,
                                fallbackTitle = state.uiState.meterDisplayName,
                                description = state.uiState.meterEntryDescription,
                            )
                        }
                        // The source section appears only when the entry has a meterable id; a
                        // missing title then becomes an empty string while the id is still shown.
                        if (state.uiState.meterableId != null) {
                            SectionHeader(stringRes = R.string.fragment_meter_entry_detail_source)
                            FlLabelValueStackedCell(
                                state.uiState.meterableTitle ?: "",
                                state.uiState.meterableId,
                            )
                        }
                    }
                }

                is MeterEntryDetailViewModel.State.Error -> {
                    showErrorAlert(state.responseBody)
                }
            }
        }
    }

    /**
     * Preview only: feeds a fixed Success state through DetailListContent so the success layout
     * can be seen without a view model; the five strings fill the UiState constructor in order.
     */
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @ExperimentalUnitApi
    @Preview(showBackground = true)
    @Composable
    fun PreviewMeterEntryDetailFragment() {
        GoTheme {
            DetailListContent(
                MeterEntryDetailViewModel.State.Success(
                    uiState = MeterEntryDetailViewModel.UiState(
                        "Thu, Nov 18, 2021",
                        "Odometer",
                        "900,283",
                        "#26742214",
                        "Fuel Entry",
                    ),
                ),
            )
        }
    }

    /**
     * Registers the result listener first and then shows the form on the same fragment manager,
     * tied to viewLifecycleOwner so the listener goes away with this fragment's view. Does nothing
     * when the fragment has no activity.
     */
    fun edit() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                "meter_entry_saved",
                viewLifecycleOwner,
            ) { _, bundle ->
                (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and up, the typed overload returns a MeterEntry or null
                        // directly.
                        bundle.getParcelable(
                            "com.norletix.go_app.meter_entry",
                            MeterEntry::class.java,
                        )
                    } else {
                        // Older APIs only have the untyped call, so the value is cast with as?,
                        // and any other type becomes null.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(
                            "com.norletix.go_app.meter_entry",
                        ) as? MeterEntry
                    }
                    )?.let {
                    // Only a non-null MeterEntry reaches the view model; a missing or wrongly
                    // typed extra is ignored.
                    meterEntryDetailViewModel.refreshMeterEntry(
                        it,
                    )
                }
            }

            // The form receives the entry and vehicle currently held by the view model and is
            // shown as a dialog under its TAG.
            MeterEntryFormFragment.newInstance(
                meterEntryDetailViewModel.meterEntry,
                meterEntryDetailViewModel.vehicle,
            ).show(fragmentManager, MeterEntryFormFragment.TAG)
        }
    }

    /**
     * Null when no asset is selected.
     */
    override val supportActionBarSubtitle: String? get() {
        return sharedAssetViewModel.selectedAsset()?.name
    }

    /**
     * Parses the stored date and reformats it for the title format string. If the entry has no
     * date, or parsing yields null, null is passed into the format; a ParseException falls back to
     * the plain meter entry title.
     */
    override val supportActionBarTitle: String? get() {
        try {
            val dateResult = meterEntryDetailViewModel.meterEntry.date
            val date = dateResult?.let { it.parseYearMonthDay()?.formatToMonthDayYear() }
            return getString(R.string.fragment_meter_entry_detail_meter_entry_title_format, date)
        } catch (e: ParseException) {
            return getString(R.string.meter_entry_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu is called for this fragment and the edit item can
        // be added.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu before inflating the detail menu, so only this
        // menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.menu_detail, menu)
        // Edit stays hidden unless the selected asset allows updating meter entries, and also when
        // no asset is selected.
        menu.findItem(R.id.detail_menu_btn_edit).isVisible = showEditButton()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Builds a ComposeView instead of inflating XML; its composition is disposed when the view
     * tree's lifecycle is destroyed, which follows the fragment's view rather than the fragment
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                GoTheme {
                    Scaffold { paddingValues ->
                        val details by meterEntryDetailViewModel.details.observeAsState(
                            initial = MeterEntryDetailViewModel.State.Loading,
                        )
                        // The Scaffold padding is applied and then consumed, so nested content
                        // does not pad again for the same insets.
                        val listModifier = Modifier
                            .padding(paddingValues)
                            .consumeWindowInsets(paddingValues)
                        when (val it = details) {
                            else -> DetailListContent(it, listModifier)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for the edit item whether or not edit ran, and false for any other item so it
     * can be handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.detail_menu_btn_edit) {
            // The post-increment compares the old value, so only a tap that finds the counter at 0
            // calls edit; the decrement afterwards puts it back to 0.
            if ((editClickCounter++) == 0) {
                edit()
                editClickCounter--
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the delegated ComposeAppBar configuration with false each time the fragment
        // resumes.
        useComposeAppbarConfig(false)
    }

    /**
     * Also drives the menu item's visibility; returns false when no asset is selected or the asset
     * lacks the meter entries update permission.
     */
    fun showEditButton(): Boolean {
        return sharedAssetViewModel.selectedAsset()?.canUpdate(PermissionTypes.METER_ENTRIES) ?: false
    }
}
