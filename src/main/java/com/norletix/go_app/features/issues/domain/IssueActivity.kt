/*
 * Domain model of one activity entry on an issue. It is Parcelable, so it can be passed between
 * Android components, and it converts back to its transfer object field by field.
 */
package com.norletix.go_app.features.issues.domain

import android.os.Parcelable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.issues.data.IssueActivityDto
import com.norletix.go_app.features.issues.data.IssueActivityStatus
import com.norletix.go_app.features.issues.data.IssueActivityType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class IssueActivity(
    val comments: List<Comment>? = null,
    val date: String? = null,
    val images: List<Image>? = null,
    val resource: @RawValue Any? = null,
    val order: Int? = null,
    val prettyDate: String? = null,
    val status: IssueActivityStatus? = null,
    val title: String? = null,
    val type: IssueActivityType? = null,
    val resolver: String? = null,
    val source: String? = null
) : Mappable<IssueActivityDto>, Parcelable {

    /**
     * Each property is copied under the same name, so a property added to the class must also be
     * added here or it is lost on conversion.
     */
    override fun mapTo(): IssueActivityDto =
        IssueActivityDto(
            comments = comments,
            date = date,
            images = images,
            resource = resource,
            order = order,
            prettyDate = prettyDate,
            status = status,
            title = title,
            type = type,
            resolver = resolver,
            source = source
        )
}
