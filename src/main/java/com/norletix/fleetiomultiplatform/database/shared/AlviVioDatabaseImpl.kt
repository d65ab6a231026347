/*
 * Implements AlviVioDatabase over a SqlDriver, and its Schema creates the contactEntity and
 * shortcutEntity tables at version 1. The database passes itself into ContactsQueriesImpl, so
 * inserts there can reach the contacts query listeners they must notify.
 */
package com.norletix.fleetiomultiplatform.database.shared

import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class AlviVioDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), AlviVioDatabase {
  /**
   * Built once per database instance, so every caller shares one listener list.
   */
  public override val contactsQueries: ContactsQueriesImpl = ContactsQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // Each CREATE runs with no statement identifier and zero bound parameters; only imageUrl may
      // be null among the contact columns.
      driver.execute(null, """
          |CREATE TABLE contactEntity(
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    firstName TEXT NOT NULL,
          |    lastName TEXT NOT NULL,
          |    fullName TEXT NOT NULL,
          |    imageUrl TEXT DEFAULT NULL
          |)
          """.trimMargin(), 0)
      // The app's saved shortcuts live in the same file (app.database.DatabaseProvider reads
      // them); one link per account and user, so inserting it again replaces the row.
      driver.execute(null, """
          |CREATE TABLE shortcutEntity(
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    remoteId INTEGER DEFAULT NULL,
          |    url TEXT NOT NULL,
          |    userId INTEGER NOT NULL,
          |    accountToken TEXT NOT NULL,
          |    sortOrder INTEGER NOT NULL,
          |    hidden INTEGER NOT NULL DEFAULT 0,
          |    UNIQUE(accountToken, userId, url)
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}
