package com.norletix.fleetiomultiplatform.feature.contacts.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.fleetiomultiplatform.feature.contacts.domain.datasource.ContactDataSource

class FakeContactDataSourceImpl : ContactDataSource {
    // Pages through the letters a..z, turning each letter into a contact.
    override suspend fun getContacts(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KContactDto>> {
        val contactDtoList = mutableListOf<KContactDto>()
        // Page numbers start at 1. A page or load size below 1 returns an Error with code 500
        // rather than an empty list.
        if (page < 1 || loadSize < 1) return KResource.Error(KException(500, "Invalid page number or load size"))
        // For page 2 with loadSize 10, start is 10 and end is 20, which gives the letters k..t.
        val start = (page - 1) * loadSize
        // end is clamped to 26, so the last page can be short. For example, page 3 with loadSize
        // 10 gives u..z.
        var end = page * loadSize
        ('a'..'z').toList().let { if (end >= it.size) end = it.size }
        // A page that starts past z returns Success with an empty list. Ids continue from start, so
        // they are unique across pages.
        if (start < ('a'..'z').toList().size) {
            ('a'..'z').toList().subList(start, end).forEachIndexed { index: Int, char ->
                contactDtoList.add(KContactDto(
                    id = start + index,
                    defaultImageUrl = char.toString(),
                    firstName = char.toString(),
                    firstInitial = "#${index}",
                    fullName = char.toString(),
                    lastName = char.toString(),
                    email = char.toString(),
                    groupId = index,
                ))
            }
        }
        return KResource.Success(contactDtoList)
    }

    override suspend fun insertContactItem(item: KContactDto) {
    }
}
