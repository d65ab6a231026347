/*
 * Runs the contacts SQL through the driver. getContacts builds a listenable Query that maps each
 * cursor row through a caller's mapper. insertContactEntity writes a row and then notifies the
 * queries registered in the getContacts list, so they re-run.
 */
package com.norletix.fleetiomultiplatform.database.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.norletix.fleetiomultiplatform.database.ContactEntity
import com.norletix.fleetiomultiplatform.database.ContactsQueries

internal class ContactsQueriesImpl(
  private val database: AlviVioDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ContactsQueries {
  /**
   * Holds the live Query objects for getContacts; being copy-on-write, it can be iterated during
   * notification while queries add or remove themselves.
   */
  internal val getContacts: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> getContacts(mapper: (
    id: Long,
    firstName: String,
    lastName: String,
    fullName: String,
    imageUrl: String?
  ) -> T): Query<T> = Query(1144167593, getContacts, driver, "contacts.sq", "getContacts", """
  |SELECT *
  |FROM contactEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)
    )
  }

  /**
   * Default mapper that packs the five columns into a ContactEntity in table order.
   */
  public override fun getContacts(): Query<ContactEntity> = getContacts { id, firstName, lastName,
      fullName, imageUrl ->
    ContactEntity(
      id,
      firstName,
      lastName,
      fullName,
      imageUrl
    )
  }

  public override fun insertContactEntity(
    id: Long?,
    firstName: String,
    lastName: String,
    fullName: String,
    imageUrl: String?
  ) {
    // INSERT OR REPLACE: a row that already has this id is replaced instead of raising a
    // constraint error.
    driver.execute(1728371914, """
        |INSERT OR REPLACE
        |INTO contactEntity(
        |    id,
        |    firstName,
        |    lastName,
        |    fullName,
        |    imageUrl
        |)
        |VALUES(?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          // Bind indices start at 1 and follow the column list above.
          bindLong(1, id)
          bindString(2, firstName)
          bindString(3, lastName)
          bindString(4, fullName)
          bindString(5, imageUrl)
        }
    // Runs after the write, so every Query taken from getContacts re-executes and sees the new
    // row.
    notifyQueries(1728371914) { database.contactsQueries.getContacts }
  }
}
