/*
 * Lets Room store one LabelDto, or a list of them, as a JSON string using the shared gson()
 * instance. JSON that can't be parsed gives a placeholder label or an empty list instead of
 * throwing.
 */
package com.norletix.go_app.features.vehicles.list.data.model

import androidx.room.TypeConverter
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class LabelDtoTypeConverter {

	@TypeConverter
	fun fromLabelDto(label: LabelDto): String {
		return gson().toJson(label)
	}

	@TypeConverter
	fun toLabelDto(json: String): LabelDto {
		return try {
			gson().fromJson(json, LabelDto::class.java)
		} catch (ex: Exception) {
			LabelDto(0, "", "")
		}
	}

	@TypeConverter
	fun fromLabelDtoList(labels: List<LabelDto>): String {
		return gson().toJson(labels)
	}

	@TypeConverter
	fun toLabelDtoList(json: String): List<LabelDto> {
		// The TypeToken keeps the element type, so Gson builds LabelDto items rather than generic
		// maps.
		val type = object : TypeToken<List<LabelDto>>() {}.type
		return try {
			gson().fromJson(json, type)
		} catch (ex: Exception) {
			emptyList()
		}
	}
}
