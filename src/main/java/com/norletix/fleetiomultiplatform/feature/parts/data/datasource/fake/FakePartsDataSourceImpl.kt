/*
 * Produces parts in memory from the letters a to z, with each part's number and description set to
 * its letter, and returns the requested page wrapped in KResource. Filters in params have no
 * effect, so every call with the same page and size gives the same list.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part.KPartDto
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartsDataSource
import kotlin.math.min

class FakePartsDataSourceImpl : PartsDataSource {
    override suspend fun getParts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): KResource<List<KPartDto>> {
        // Simulate a list of parts with pagination
        val parts = mutableListOf<KPartDto>()

        // Invalid paging, meaning a page or loadSize below 1, is reported as an Error with code
        // 500 rather than thrown.
        if (page >= 1 && loadSize >= 1) {
            val alphabet = ('a'..'z').toList()
            val startIndex = (page - 1) * loadSize
            // min keeps the slice inside the alphabet: page 6 of size 5 spans 25 to min(30, 26) =
            // 26, the single part z.
            val endIndex = min(page * loadSize, alphabet.size)

            // Ensure the startIndex is valid
            if (startIndex < alphabet.size) {
                val pageLetters = alphabet.subList(startIndex, endIndex)

                // Ids continue from startIndex, so parts on different pages never share ids.
                pageLetters.forEachIndexed { index, letter ->
                    val part = KPartDto(
                        id = startIndex + index,
                        number = letter.toString(),
                        description = letter.toString()
                    )
                    parts.add(part)
                }
            }
        } else {
            return KResource.Error(
                KException(
                    500,
                    "Invalid page number or load size"
                )
            )
        }

        return KResource.Success(parts)
    }
}
