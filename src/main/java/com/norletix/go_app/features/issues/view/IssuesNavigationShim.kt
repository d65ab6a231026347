/*
 * Bundles the view models, callbacks and activity that the issues screens need for navigation, so
 * they can be passed around as one value. navArgs defaults to null when no fragment arguments are
 * supplied.
 */
package com.norletix.go_app.features.issues.view

import androidx.fragment.app.FragmentActivity
import com.norletix.go_app.features.comments.CommentsNavViewModel
import com.norletix.go_app.features.comments.LocalCommentsViewModel
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

class IssuesNavigationShim(
    val navArgs: IssuesFragmentArgs? = null,
    val issuesNavViewModel: IssuesNavModel,
    val commentsNavViewModel: CommentsNavViewModel,
    val localCommentsViewModel: LocalCommentsViewModel,
    val attachmentViewModel: AttachmentViewModel,
    val onBackFromCompose: () -> Unit,
    val onAssetSelected: (Asset?) -> Unit,
    val activity: FragmentActivity,
)
