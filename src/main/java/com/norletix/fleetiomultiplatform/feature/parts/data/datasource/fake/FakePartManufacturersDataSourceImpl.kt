/*
 * Builds part manufacturers from the letters a to z, one per letter with that letter as its name,
 * and returns them a page at a time wrapped in KResource. The params map is never read, so the
 * only failure is an invalid page or size.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_manufacturer.KPartManufacturerDto
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartManufacturerDataSource
import kotlin.math.min

class FakePartManufacturersDataSourceImpl : PartManufacturerDataSource {
    override suspend fun getPartManufacturers(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartManufacturerDto>> {
        val manufacturerParts = mutableListOf<KPartManufacturerDto>()

        // Both must be at least 1, or an Error with code 500 is returned.
        if(page >= 1 && loadSize >= 1) {
            val alphabet = ('a' .. 'z').toList()
            val startIndex = (page - 1) * loadSize
            // For page 2 with loadSize 20, startIndex is 20 and endIndex is min(40, 26) = 26,
            // giving the six letters u to z.
            val endIndex = min(page * loadSize, alphabet.size)

            // Without this check, a start past the end would make subList throw; here the Success
            // list just stays empty.
            if (startIndex < alphabet.size) {
                val pageLetters = alphabet.subList(startIndex, endIndex)

                // The id is the position within the whole alphabet, not within this page.
                pageLetters.forEachIndexed { index, letter ->
                    val manufacturerPart = KPartManufacturerDto(
                        id = startIndex + index,
                        name = letter.toString()
                    )
                    manufacturerParts.add(manufacturerPart)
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

        return KResource.Success(manufacturerParts)
    }
}
