/*
 * Builds the rows of the offline inspections settings screen as a flat list of row models wrapped
 * in LiveData. build reads the offline toggle preference once, always adds a top header, the
 * toggle, its explainer, a learn-more link and a beta notice, and only when the toggle is on
 * appends the uploads row, spacers, the resync row, the last sync line and the resync explainer.
 * Each call produces a new list, so the screen must call build again to reflect a changed
 * preference.
 */
package com.norletix.go_app.features.settings.offline_inspections

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.Text
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.TextViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime
import javax.inject.Inject

class OfflineInspectionsSettingsBuilder @Inject constructor(
    @ApplicationContext val context: Context,
    val userPreferencesService: UserPreferencesService
) {

    /**
     * Only the toggle, resync and learn-more rows carry one of these keys, so these are the rows
     * that click handling can tell apart by key.
     */
    enum class FormKey(val key: String) {
        OFFLINE_INSPECTIONS("offline_inspections"),
        RESYNC_DATA("resync_data"),
        LEARN_MORE("learn_more")
    }

    private fun generateOfflineInspectionsToggle(toggle: Boolean): ListData {
        return FormSwitchViewHolder.Model(
            key = FormKey.OFFLINE_INSPECTIONS.key,
            title = UiText.StringResource(R.string.fragment_offline_inspections_settings_offline_inspections),
            titleTextColor = R.color.fl_gray_900,
            isChecked = toggle,
            showDivider = false
        )
    }

    private fun generateResyncData() : ListData {
        return ListViewHolder.FormModel(
            key = FormKey.RESYNC_DATA.key,
            title = UiText.StringResource(R.string.fragment_offline_inspections_settings_resync_data),
            chevron = false)
    }

    private fun generateResyncDataExplainer() : ListData {
        return SectionHeaderViewHolder.Model(
            title = R.string.fragment_offline_inspections_settings_resync_data_explainer,
            allCaps = false
        )
    }

    private fun generateInspectionsUploads(): ListData {
        return ListViewHolder.ListModel(
            title = UiText.StringResource(R.string.fragment_offline_inspections_settings_inspection_uploads),
            showDivider = false
        )
    }

    private fun generateOfflineInspectionsExplainer() : ListData {
        return SectionHeaderViewHolder.Model(
            title = R.string.fragment_offline_inspections_settings_offline_inspections_explainer,
            allCaps = false
        )
    }

    private fun generateBetaNotice() : ListData {
        return SectionHeaderViewHolder.Model(
            title = R.string.fragment_offline_inspections_settings_beta_notice,
            allCaps = false
        )
    }

    private fun generateLastSync(): ListData {
        // A new SessionService is created on each call, so the last sync line always reflects the
        // stored resync date at build time.
        val sessionService = SessionService(context)

        // Falls back to "not available" when there is no date, it cannot be parsed, or it cannot be formatted
        val dateTimeString = sessionService.lastResyncDate?.parseTimeStamp()?.let { PrettyTime().format(it) }
            ?: context.getString(R.string.fragment_issue_details_not_available)

        // The relative phrase from PrettyTime, such as one for a date two hours ago, or the "not
        // available" text, fills the placeholder of the format string.
        return SectionHeaderViewHolder.Model(context.getString(
            R.string.fragment_offline_inspections_settings_last_successful_sync_format, dateTimeString),
            allCaps = false)
    }

    private fun generateLearnMore() : ListData {
        return TextViewHolder.Model(
            key = FormKey.LEARN_MORE.key,
            text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_offline_inspections_settings_learn_more),
            0,
            textColor = R.color.fl_blue_500,
            textSize = 12f,
            backgroundColor = R.color.fl_gray_50,
        )
    }

    fun build() : LiveData<ArrayList<ListData>> {
        val listData = ArrayList<ListData>()

        // A header built with default arguments comes before the toggle.
        listData.add(SectionHeaderViewHolder.Model())

        // The preference is read once, so the toggle's checked state and whether the sync section
        // is added always agree within one build.
        val toggle = userPreferencesService.isOfflineInspectionsToggledOn()

        listData.addAll(listOf(
            generateOfflineInspectionsToggle(toggle),
            generateOfflineInspectionsExplainer(),
            generateLearnMore(),
            generateBetaNotice()
        ))

        // The sync rows come after the beta notice, and the two default headers separate the
        // uploads row from the resync row.
        if (toggle) {
            listData.addAll(listOf(
                generateInspectionsUploads(),
                SectionHeaderViewHolder.Model(),
                SectionHeaderViewHolder.Model(),
                generateResyncData(),
                generateLastSync(),
                generateResyncDataExplainer()
            ))
        }
        // The LiveData holds this single list and is not tied to the preference, so later changes
        // do not reach observers unless build runs again.
        return MutableLiveData(listData)
    }
}
