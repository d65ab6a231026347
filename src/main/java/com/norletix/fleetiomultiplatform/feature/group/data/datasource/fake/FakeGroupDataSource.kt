/*
 * Serves an in-memory group list, one group per lowercase letter, paged by page and loadSize and
 * ignoring params. Each id is the letter's zero-based position in the alphabet.
 */
package com.norletix.fleetiomultiplatform.feature.group.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto
import com.norletix.fleetiomultiplatform.feature.group.domain.datasource.GroupDataSource

class FakeGroupDataSource : GroupDataSource {
    override suspend fun getContactGroups(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KGroupDto>> {
        val groups = mutableListOf<KGroupDto>()
        // Checked before slicing because a page or loadSize below 1 would give a negative
        // startIndex, which subList rejects.
        if (page < 1 || loadSize < 1) {
            return KResource.Error(KException(500, "Invalid page number or load size"))
        }
        val alphabet = ('a'..'z').toList()
        val startIndex = (page - 1) * loadSize
        // Capping at the alphabet size keeps subList in range when the final page is shorter than
        // loadSize.
        val endIndex = minOf(page * loadSize, alphabet.size)
        if (startIndex < alphabet.size) {
            // Page 2 with loadSize 10 gives letters k–t with ids 10–19. Page 3 gives u–z, and page 4
            // is empty.
            alphabet.subList(startIndex, endIndex).forEachIndexed { index, char ->
                groups.add(KGroupDto(startIndex + index, char.toString()))
            }
        }
        return KResource.Success(groups)
    }
}
