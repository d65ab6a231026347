/*
 * Lists test actions. Each pairs a string resource id for its title with one for its description,
 * and an Event.TestActionsClicked carries one of these constants.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.annotation.StringRes
import com.norletix.go_app.R

enum class Action(@StringRes val title: Int, @StringRes val description: Int) {
  ShowUpdateRequiredForContentView(
    title = R.string.required_feature_update_ui_xml_based,
    description = R.string.shows_forced_update_xml_view_based_sheet,
  ),
  ShowUpdateRequiredForContentCompose(
    title = R.string.required_feature_ui_compose_based,
    description = R.string.shows_forced_update_compose_sheet,
  ),
  ShowAppWideUpdateRecommended(
    title = R.string.recommended_app_update_ui,
    description = R.string.shows_recomended_update_sheet,
  ),
  ShowAppWideUpdateRequired(
    title = R.string.required_app_update_ui,
    description = R.string.shows_required_update_sheet,
  ),
  ShowAppWideOSUpdateRecommended(
    title = R.string.recommended_os_update_ui,
    description = R.string.shows_recomended_os_update_sheet,
  ),
  ShowAppWideOSUpdateRequired(
    title = R.string.required_os_update_ui,
    description = R.string.shows_required_os_update_sheet,
  ),
  ShowAppWideAppAndOSUpdateRequired(
    title = R.string.os_update_required_app_update_required_title,
    description = R.string.shows_required_app_and_os_update_sheet,
  ),
}
