/*
 * Public entry point to the SQLDelight database: the companion's Schema and invoke hand off to
 * extension functions in the shared package, so callers get the internal implementation by writing
 * AlviVioDatabase(driver).
 */
package com.norletix.fleetiomultiplatform.database

import com.norletix.fleetiomultiplatform.database.shared.newInstance
import com.norletix.fleetiomultiplatform.database.shared.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface AlviVioDatabase : Transacter {
    val contactsQueries: ContactsQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = AlviVioDatabase::class.schema

        operator fun invoke(driver: SqlDriver): AlviVioDatabase =
            AlviVioDatabase::class.newInstance(driver)
    }
}
