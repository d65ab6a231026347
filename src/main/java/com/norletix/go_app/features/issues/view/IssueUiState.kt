package com.norletix.go_app.features.issues.view

import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.features.selectors.contacts.Contact

/**
 * UI state for a single issue.
 */
data class IssueUiState(
    val id: Int,
    val number: Int,
    val summary: String,
    val reportedBy: Contact? = null,
    val reportedOn: String,
    val reportedOnRelative: String,
    val dueDate: String,
    var duePrimaryMeter: String? = null,
    var dueSecondaryMeter: String? = null,
    val overdue: Boolean = false,
    val resolution: ResolutionClosureUiState? = null,
    val assignedTo: List<Contact> = emptyList(),
    val description: String,
    val assetId: Int,
    val assetName: String,
    val assetType: String,
    val assetImageUrl: String? = null,
    val state: IssueState,
    val priority: IssuePriorityUiState? = null,
    val primaryMeter: String? = null,
    val secondaryMeter: String? = null,
    val watchersCount: Int = 0,
    val documentsReadable: Boolean = false,
    val photoCount: Int = 0,
    val documentCount: Int = 0,
    val commentCount: Int = 0,
    val localComments: List<Comment> = emptyList(),
    val localPhotos: List<Image> = emptyList(),
    val localDocuments: List<Document> = emptyList(),
    val linkedWorkOrders: List<LinkedWorkOrderUiState> = emptyList(),
    val customFields: List<CustomFieldUiState> = emptyList(),
    val permissions: IssuePermissions = IssuePermissions(),
    val preferences: List<Preference<String>> = emptyList(),
)
