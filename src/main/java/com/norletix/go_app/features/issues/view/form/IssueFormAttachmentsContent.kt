/*
 * Shows an attachments section for an issue whose number is -1, with one row each for comments,
 * photos and documents, and each row showing its count. A tap on any row first passes the current
 * field values from updatedFormData to onEvent as FormInProgress, and only then asks to open that
 * list. Comments open through navigateToComments, while photos and documents open through events
 * sent to onEvent. The caller owns updatedFormData and the callbacks, and Content only reads the
 * issue state and never changes it.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.LocalCommentsNavParams
import com.norletix.go_app.features.attachments.LocalDocumentsNavParams
import com.norletix.go_app.features.attachments.LocalPhotosNavParams
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.details.ItemDetailView
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.views.compose.ActionableSectionCard
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import com.norletix.go_app.views.compose.form.FormSectionHeader

/**
 * Holds one issue state and its callbacks. Content reads them again on each composition, so a new
 * IssueUiState shows up only when this object is built again with it.
 */
class IssueFormAttachmentsContent(
    private val issue: IssueUiState?,
    private val onEvent: (IssueFormEvent) -> Unit,
    private val navigateToComments: (LocalCommentsNavParams) -> Unit,
    private val updatedFormData: SnapshotStateMap<String, FieldModel>
) {
    /**
     * If issue is null or its number is anything other than -1, nothing is drawn at all: no
     * header, no row and no trailing spacer. For example, an issue numbered 42 leaves no trace
     * here.
     */
    @Composable
    fun Content() {
        // Attachments are only shown for an issue that has not been saved yet
        if (issue != null && issue.number == -1) {
            FormSectionHeader(titleResourceId = R.string.attachments_plain_text)

            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ActionableSectionCard(contentModifier = Modifier) {
                    // The trailing text is the plain count, so a commentCount of 3 shows as "3".
                    ItemDetailView(
                        modifier = Modifier.padding(bottom = 12.dp),
                        title = stringResource(id = R.string.comments_plain_text),
                        iconRes = R.drawable.ic_comment,
                        trailingText = issue.commentCount.toString()
                    ) {
                        // This is sent before the navigation call so that whatever handles
                        // FormInProgress receives the form values before the screen changes. The
                        // same order holds in all three rows.
                        onEvent(IssueFormEvent.FormInProgress(FormData(updatedFormData)))
                        // The id is -1 because the issue has no saved number yet, matching
                        // the check above. Comments travel as the issue's local list.
                        navigateToComments.invoke(
                            LocalCommentsNavParams(
                                id = -1,
                                assetId = issue.assetId,
                                assetType = issue.assetType,
                                comments = issue.localComments
                            )
                        )
                    }

                    // The photo count shows the same way, and its tap goes through onEvent instead
                    // of calling navigateToComments directly.
                    ItemDetailView(
                        modifier = Modifier.padding(vertical = 12.dp),
                        title = stringResource(id = R.string.photos_plain_text),
                        iconRes = R.drawable.ic_document_image,
                        trailingText = issue.photoCount.toString()
                    ) {
                        onEvent(IssueFormEvent.FormInProgress(FormData(updatedFormData)))
                        // Photos allow both creating and deleting here. Documents below set only
                        // canUpdate.
                        onEvent(
                            IssueFormEvent.ViewLocalPhotos(
                                LocalPhotosNavParams(
                                    canCreate = true,
                                    canDelete = true,
                                    asset = Asset(
                                        id = issue.assetId,
                                        name = issue.assetName,
                                        type = AssetType.getType(issue.assetType),
                                    ),
                                    photos = issue.localPhotos.toMutableList()
                                )
                            )
                        )
                    }

                    ItemDetailView(
                        modifier = Modifier.padding(top = 12.dp),
                        title = stringResource(id = R.string.document_plain_text),
                        iconRes = R.drawable.ic_documents,
                        trailingText = issue.documentCount.toString()
                    ) {
                        onEvent(IssueFormEvent.FormInProgress(FormData(updatedFormData)))
                        // This matches the photo event but sends ViewLocalDocuments, and it gives
                        // the documents its own copied list as well.
                        onEvent(
                            IssueFormEvent.ViewLocalDocuments(
                                LocalDocumentsNavParams(
                                    canUpdate = true,
                                    asset = Asset(
                                        id = issue.assetId,
                                        name = issue.assetName,
                                        type = AssetType.getType(issue.assetType),
                                    ),
                                    documents = issue.localDocuments.toMutableList()
                                )
                            )
                        )
                    }
                }

            }
            // The spacer sits inside the check, so no gap is left below when the section is
            // hidden.
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}
