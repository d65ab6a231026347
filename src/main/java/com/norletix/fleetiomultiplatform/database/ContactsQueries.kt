/*
 * Declares the contactEntity queries, and through Transacter lets callers group several inserts in
 * one transaction. Reads come back either as ContactEntity rows or through a caller's own mapper.
 */
package com.norletix.fleetiomultiplatform.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The queries of contacts.sq (table contactEntity), as SQLDelight declares them.
 */
interface ContactsQueries : Transacter {
    /**
     * The mapper gets each row's five columns in table order, and a null imageUrl passes through
     * as null.
     */
    fun <T : Any> getContacts(
        mapper: (
            id: Long,
            firstName: String,
            lastName: String,
            fullName: String,
            imageUrl: String?
        ) -> T
    ): Query<T>

    fun getContacts(): Query<ContactEntity>

    /**
     * Only id and imageUrl may be null here.
     */
    fun insertContactEntity(
        id: Long?,
        firstName: String,
        lastName: String,
        fullName: String,
        imageUrl: String?
    )
}
