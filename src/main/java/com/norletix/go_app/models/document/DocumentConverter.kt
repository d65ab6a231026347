/*
 * Converts a nullable list of Document to and from a JSON string so Room can store it in one
 * column, using the shared gson() serializer. Room calls these two TypeConverter methods, and null
 * passes through as null in both directions.
 */
package com.norletix.go_app.models.document

import androidx.room.TypeConverter
import com.norletix.go.common.model.Document
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class DocumentConverter {
    @TypeConverter
    fun fromDocumentsList(documents: List<Document>?): String? {
        return when {
            documents != null -> gson().toJson(documents)
            else -> null
        }
    }

    @TypeConverter
    fun toDocumentsList(documentsString: String?): List<Document>? {
        return when {
            documentsString != null -> {
                // The anonymous TypeToken subclass keeps the full List<Document> type, which
                // erasure would otherwise drop, so Gson builds Document elements instead of
                // generic maps.
                val typeToken = object : TypeToken<List<Document>>() {}.type
                gson().fromJson(documentsString, typeToken)
            }
            else -> null
        }
    }
}
