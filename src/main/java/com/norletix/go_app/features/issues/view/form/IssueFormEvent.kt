/*
 * Defines the closed set of events the issue form can emit: a payload-free reload, form snapshots
 * for progress, saving or single-field validation, and navigation requests to local documents or
 * photos.
 */
package com.norletix.go_app.features.issues.view.form

import com.norletix.go_app.features.attachments.LocalDocumentsNavParams
import com.norletix.go_app.features.attachments.LocalPhotosNavParams
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData

sealed class IssueFormEvent {
    object Reload : IssueFormEvent()

    data class FormInProgress(
        val form: FormData,
    ) : IssueFormEvent()

    data class Save(
        val form: FormData,
    ) : IssueFormEvent()

    /**
     * Carries the whole form along with the field being checked.
     */
    data class ValidateField(
        val field: FieldModel,
        val form: FormData,
    ) : IssueFormEvent()

    data class ViewLocalDocuments(
        val navParams: LocalDocumentsNavParams,
    ) : IssueFormEvent()

    data class ViewLocalPhotos(
        val navParams: LocalPhotosNavParams,
    ) : IssueFormEvent()
}
