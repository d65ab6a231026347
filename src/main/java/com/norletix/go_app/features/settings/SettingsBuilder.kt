/*
 * Assembles the settings screen as one flat list of row models (an avatar header, section headers,
 * tappable rows and version lines) in a fixed top-to-bottom order. The single build call reads
 * feature flags, the session's user, stored user preferences and the passed account to decide
 * which optional rows appear and what their descriptions say. Text that needs the context is
 * resolved during the call, so the result is a snapshot. The LiveData returned holds that list,
 * and nothing here posts to it again.
 */
package com.norletix.go_app.features.settings

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToBuildTimestamp
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.views.list.AvatarViewHolder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.VersionViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.util.Date
import javax.inject.Inject

/**
 * context is used only to resolve description strings during build. The other three dependencies
 * decide which rows appear and what they say.
 */
class SettingsBuilder @Inject constructor(
    @ApplicationContext val context: Context,
    val featureFlags: FeatureFlags,
    val sessionService: SessionService,
    val userPreferencesService: UserPreferencesService,
) {

    /**
     * Read on each build call, so the photo quality row shows the preference as it stood at that
     * moment.
     */
    private fun getPhotoUploadQualityName(): UiText =
        userPreferencesService.photoUploadQuality.displayName()

    /**
     * Rows come back in display order, and the positions of later rows shift as optional rows come
     * and go. A null user or account leaves the avatar fields null and hides the offline row.
     * hasMultipleAccounts alone controls the account-switching section.
     */
    fun build(user: User?, account: Account?, hasMultipleAccounts: Boolean): LiveData<ArrayList<ListData>> {
        val list: ArrayList<ListData> = arrayListOf()

        // Labs entry is shown when the flag is on, or for users with an internal e-mail address
        val showLabs = featureFlags.labs.enabled || sessionService.getUser()?.email?.endsWith("@company.example") == true
        // showLabs takes the e-mail from the session's user, not the user argument, so the two can
        // differ. The suffix match is case-sensitive, and a missing user or e-mail counts as
        // false. When labs is off, the notifications row ends the section with its divider still
        // on.
        list.addAll(listOfNotNull(
            AvatarViewHolder.Model(
                user?.imageUrl(),
                user?.displayName(),
                account?.name
            ),
            SectionHeaderViewHolder.Model(
                titleResourceId = R.string.fragment_settings_user,
                backgroundColorId = R.color.fl_white,
                hasBottomMargin = false
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_user_circle,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_edit_profile),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_padlock,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_update_password),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_settings_alt,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_user_settings),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_notification,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_notifications),
                showDivider = true
            ),
            if (showLabs) {
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_lab,
                    iconColor = R.color.fl_gray_600,
                    title = UiText.StringResource(R.string.fragment_settings_go_labs),
                    showDivider = false
                )
            } else {
                // listOfNotNull drops this null, so no placeholder row is left behind.
                null
            }
        ))

        // This section is collected separately because its middle row is optional. The header is
        // always its first entry.
        val supportSectionList = mutableListOf<ListData>(
            SectionHeaderViewHolder.Model(
                titleResourceId = R.string.settings_support_title,
                backgroundColorId = R.color.fl_white,
                hasBottomMargin = false
            )
        )
        // With the feedback flag off, the section holds only the header and the contact row.
        if (featureFlags.appFeedback.enabled) {
            supportSectionList.add(
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_megaphone,
                    iconColor = R.color.fl_gray_600,
                    title = UiText.StringResource(R.string.fragment_settings_provide_app_feedback),
                    showDivider = true
                )
            )
        }

        // Contact support always closes the section and has no divider, which marks where the
        // section ends.
        supportSectionList.add(
            ListViewHolder.ListModel(
                icon = R.drawable.ic_contact_us,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_contact_support),
                showDivider = false
            )
        )
        list.addAll(supportSectionList)

        // The caller decides this flag. The header and the switch row are added together or not at
        // all.
        if (hasMultipleAccounts) {
            list.addAll(listOf(
                SectionHeaderViewHolder.Model(
                    titleResourceId = R.string.fragment_settings_account,
                    backgroundColorId = R.color.fl_white,
                    hasBottomMargin = false
                ),
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_icon_switch,
                    iconColor = R.color.fl_gray_600,
                    title = UiText.StringResource(R.string.fragment_settings_switch_accounts),
                    showDivider = false
                )
            ))
        }

        // Unlike the titles, which stay UiText, this description is turned into a plain String
        // now. A later change of quality needs a fresh build to show.
        list.addAll(listOf(
            SectionHeaderViewHolder.Model(
                titleResourceId = R.string.fragment_settings_cellular_data_usage,
                backgroundColorId = R.color.fl_white,
                hasBottomMargin = false
            ),
            ListViewHolder.ListModel(
                icon = R.drawable.ic_photo_upload_quality,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_photo_upload_quality),
                description = getPhotoUploadQualityName().asString(context),
                showDivider = false
            )
        ))

        list.add(
            SectionHeaderViewHolder.Model(
                titleResourceId = R.string.fragment_settings_inspections,
                backgroundColorId = R.color.fl_white,
                hasBottomMargin = false
            ),
        )
        list.add(
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_feather_pen,
                iconColor = R.color.fl_gray_600,
                title = UiText.StringResource(R.string.fragment_settings_saved_signature),
                showDivider = true
            )
        )
        // The account must be non-null and its offlineInspections must be true. A null account, or
        // a false or null flag, leaves out the row and nothing takes its place.
        if (account?.offlineInspections == true) {
            list.add(
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_cloud_off,
                    iconColor = R.color.fl_gray_600,
                    title = UiText.StringResource(R.string.fragment_settings_offline_inspections),
                    description = if (userPreferencesService.isOfflineInspectionsToggledOn()) {
                        // The description shows the on/off toggle as it stood when build ran.
                        context.getString(R.string.fragment_settings_on)
                    } else {
                        context.getString(R.string.fragment_settings_off)
                    },
                    showDivider = false
                )
            )
        }

        // No titleResourceId is passed, so these headers use that parameter's default. They
        // separate the icon-less link rows below from the sections above.
        list.addAll(listOf(
            SectionHeaderViewHolder.Model(
                backgroundColorId = R.color.fl_white,
                hasBottomMargin = false
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_settings_help_center),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_settings_tutorial_videos),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_settings_give_feedback),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_settings_release_notes),
                showDivider = true
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_settings_privacy_policy),
                showDivider = false
            )
        ))

        // The version text joins the localized label with a literal written in the source, not a
        // value read from the package at runtime.
        val versionString = context.getString(R.string.fragment_settings_version) + " 6.26.1"
        list.addAll(listOf(
            SectionHeaderViewHolder.Model(
                backgroundColorId = R.color.fl_white,
                hasBottomMargin = false
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_settings_log_out),
                titleTextColor = R.color.fl_red_700,
                showDivider = false
            ),
            VersionViewHolder.Model(versionString)
        ))
        // The build time row follows the version row only when this flag is on. The timestamp is a
        // fixed millisecond constant, so every run shows the same moment, formatted by
        // formatToBuildTimestamp.
        if (featureFlags.showBuildTime.enabled) {
            list.add(
                VersionViewHolder.Model(
                    context.getString(R.string.fragment_settings_build_time) +
                    " " +
                    Date(1751570497388L).formatToBuildTimestamp()
                )
            )
        }
        // The MutableLiveData is created already holding the list. The builder keeps no reference
        // to it, so the only way to refresh the rows is to call build again.
        return MutableLiveData(list)
    }
}
