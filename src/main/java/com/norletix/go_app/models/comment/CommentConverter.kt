/*
 * Room type converters that store a list of Comment in one column as a Gson JSON string and parse
 * it back, mapping a null list and a null string to each other.
 */
package com.norletix.go_app.models.comment

import androidx.room.TypeConverter

import com.norletix.go.common.model.Comment
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class CommentConverter {

  @TypeConverter
  fun fromCommentsList(comments: List<Comment>?): String? {
    if (comments == null) {
      return null
    }

    return gson().toJson(comments)
  }

  @TypeConverter
  fun toCommentsList(commentsString: String?): List<Comment>? {
    if (commentsString == null) {
      return null
    }

    // The TypeToken keeps the generic element type so Gson builds Comment objects rather than
    // untyped maps.
    val listType = object : TypeToken<List<Comment>?>() {}.type

    return gson().fromJson<List<Comment>?>(commentsString, listType)
  }

}
