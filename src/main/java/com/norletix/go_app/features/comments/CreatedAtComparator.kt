/*
 * Orders comments by parsed createdAt. A null createdAt sorts first because compareValues ranks
 * null below any value.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Comment
import kotlin.comparisons.compareValues

internal class CreatedAtComparator : Comparator<Comment> {
    override fun compare(a: Comment, b: Comment): Int =
        compareValues(a.createdAt?.parseTimeStamp(), b.createdAt?.parseTimeStamp())
}
