/*
 * Passes a contacts request straight to the injected repository and fills in defaults for the
 * paging arguments.
 */
package com.norletix.go_app.features.contacts.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetContacts @Inject constructor(
  private val repository: ContactsRepository,
) {

  /**
   * page defaults to 1, since the string parses to 1, and loadSize defaults to 10; params go
   * through unchanged.
   */
  suspend operator fun invoke(
    params: Map<String, String>,
    page: Int = "1".toIntOrNull() ?: 1,
    loadSize: Int = 10,
  ): Flow<PagingData<Contact>> {
    return repository.getContacts(params, page = page, loadSize)
  }
}
