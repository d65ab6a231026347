/*
 * Serves part categories from an in-memory alphabet, sliced into pages with no network use. Each
 * letter becomes one category whose name and categoryId are that letter, and params are never
 * read.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_category.KPartCatergoryDto
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartCategoryDataSource
import kotlin.math.min

class FakePartCategoriesDataSourceImpl: PartCategoryDataSource {
    override suspend fun getPartCategories(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartCatergoryDto>> {
        val parts = mutableListOf<KPartCatergoryDto>()

        // Pages start at 1; a page or load size below 1 gives an Error with code 500 instead of a
        // list.
        if (page >= 1 && loadSize >= 1) {
            val alphabet = ('a'..'z').toList()
            val startIndex = (page - 1) * loadSize
            // Clamped so the last page can be short: page 3 of size 10 gives startIndex 20 and
            // endIndex min(30, 26) = 26, the letters u to z.
            val endIndex = min(page * loadSize, alphabet.size)

            // A page starting past z, such as page 4 of size 10, skips the slice and returns an
            // empty Success.
            if (startIndex < alphabet.size) {
                val pageLetters = alphabet.subList(startIndex, endIndex)

                // Ids continue from startIndex, so they are unique across pages.
                pageLetters.forEachIndexed { index, letter ->
                    val partCategory = KPartCatergoryDto(
                        id = startIndex + index,
                        name = letter.toString(),
                        categoryId = letter.toString()
                    )
                    parts.add(partCategory)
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
