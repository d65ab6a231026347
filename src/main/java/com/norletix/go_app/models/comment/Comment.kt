/*
 * Data model for a comment that implements Attachment and overrides its createdAt, destroy and id
 * members. Gson maps destroy to the JSON key "_destroy". Fields declared in the class body are
 * left out of the generated equals, hashCode, copy and toString.
 */
package com.norletix.go_app.models.comment

import com.norletix.go_app.models.Attachment
import com.norletix.go_app.models.mention_comment.RichContent
import com.norletix.go_app.models.user.User
import com.google.gson.annotations.SerializedName

data class Comment(

    override var createdAt: String? = null,

    var comment: String? = null,

    var commentableId: Int? = null,

    var commentableType: String? = null,

    @SerializedName("_destroy")
    override var destroy: Boolean = false,

    override val id: Int? = null,

    var inspectionItemId: Int? = null,

    var submittedInspectionFormId: Int? = null,

    var title: String? = null,

    var userFullName: String? = null,

    var userId: Int? = null,

    var userImageUrl: String? = null,

    var vehicleId: Int? = null

) : Attachment {

    /**
     * These body fields can only be set after construction, and copy() does not carry them over.
     */
    var richContent: RichContent? = null

    var user: User? = null

    var htmlContent: String? = null

}
