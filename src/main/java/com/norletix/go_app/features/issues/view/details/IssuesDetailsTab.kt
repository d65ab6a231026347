package com.norletix.go_app.features.issues.view.details

/**
 * The tabs under an issue's details. `list` is the full order shown when single image upload is
 * enabled; without it the screen shows only the first two (asset and comments).
 */
enum class IssuesDetailsTab {
    ASSET,
    COMMENTS,
    ATTACHMENTS;

    companion object {
        val list: List<IssuesDetailsTab> = entries
    }
}
