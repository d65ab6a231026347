/*
 * Lets Room store an Image list in one text column as Gson JSON; null passes through as null in
 * both directions.
 */
package com.norletix.go_app.models.image

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter
import com.norletix.go.common.model.Image
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

@StabilityInferred(parameters = 1)
class ImageConverter {
    @TypeConverter
    fun fromImagesList(images: List<Image>?): String? {
        return images?.let { gson().toJson(it) }
    }

    @TypeConverter
    fun toImagesList(imagesString: String?): List<Image>? {
        // The anonymous TypeToken keeps the List<Image> element type, so Gson reads the elements
        // back as Image objects.
        return imagesString?.let { gson().fromJson<List<Image>>(it, object : TypeToken<List<Image>>() {}.type) }
    }
}
