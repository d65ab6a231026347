/*
 * A mutable user record whose fields are all nullable; it serves both as an owner of comments,
 * documents and images and as an entry in a selection list. Each attachment kind has two lists, a
 * plain one and an "Attributes" one, as the Attachable interface requires. It has two name
 * builders with different fallbacks: displayName backs attachableName, and displayText backs the
 * selection list.
 */
package com.norletix.go_app.models.user

import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.document.Document
import com.norletix.go_app.models.image.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.views.dialog.select.Selectable
import java.io.Serializable

data class User(
    override var comments: List<Comment>? = null,
    override var commentsAttributes: List<Comment>? = null,
    var contactId: Int? = null,
    var currentPassword: String? = null,
    var defaultImageUrl: String? = null,
    var defaultImageAttributes: Image? = null,
    override var documents: List<Document>? = null,
    override var documentsAttributes: List<Document>? = null,
    var email: String? = null,
    var firstName: String? = null,
    var fuelEconomy: String? = null,
    var lastName: String? = null,
    var id: Int? = null,
    override var images: List<Image>? = null,
    override var imagesAttributes: List<Image>? = null,
    var name: String? = null,
    var password: String? = null,
    var passwordConfirmation: String? = null,
    var technician: Boolean? = null,
    var timeZoneName: String? = null,
    var timeZoneOffsetInSeconds: Int? = null,
    var username: String? = null
): Attachable, Serializable, Selectable {

    // Kept outside the constructor so it takes no part in equals, hashCode, toString or copy
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null

    /**
     * Trimming applies only to the emptiness checks, so the returned text keeps its spaces. For
     * example, "Ann" with " " gives "Ann", and " " with "Lee" gives "Lee". When firstName is
     * blank, any non-null lastName is returned, even a blank one. Only a null lastName falls
     * through to "".
     */
    fun displayName(): String {
        if (!firstName?.trim().isNullOrEmpty() && !lastName?.trim().isNullOrEmpty()) {
            return "$firstName $lastName"
        } else {
            if (!firstName?.trim().isNullOrEmpty()) {
                return firstName.orEmpty()
            } else if (lastName != null) {
                return lastName.orEmpty()
            }
        }

        return ""
    }

    override fun attachableId(): Int? {
        return id
    }

    override fun attachablePermissionType(): PermissionTypes {
        return PermissionTypes.VOID
    }

    override fun attachableType(): Attachable.AttachableType {
        return Attachable.AttachableType.User
    }

    override fun attachableName(): String {
        return displayName()
    }

    override fun id(): Int? {
        return id
    }

    /**
     * Unlike displayName, these checks do not trim, so firstName " " with lastName "Lee" gives "
     * Lee". If both names are not full, a non-null name wins over a lone first or last name, even
     * when that name is empty.
     */
    override fun displayText(): String {
        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty())
            return "$firstName $lastName"
        else if (name != null)
            return name!!
        else if (!firstName.isNullOrBlank())
            return firstName!!
        else if (lastName != null)
            return lastName!!

        return ""
    }

    override fun imageUrl(): String? {
        return defaultImageUrl
    }
}
