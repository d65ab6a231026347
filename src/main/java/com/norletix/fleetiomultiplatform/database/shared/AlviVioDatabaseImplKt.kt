@file:JvmName("AlviVioDatabaseImplKt")

package com.norletix.fleetiomultiplatform.database.shared

import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * These extensions are how AlviVioDatabase's companion reaches the internal implementation.
 */
public val KClass<AlviVioDatabase>.schema: SqlDriver.Schema
  get() = AlviVioDatabaseImpl.Schema

public fun KClass<AlviVioDatabase>.newInstance(driver: SqlDriver): AlviVioDatabase =
    AlviVioDatabaseImpl(driver)
