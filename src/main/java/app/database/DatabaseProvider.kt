package app.database

import app.database.impl.newInstance
import app.database.impl.schema
import app.db.ContactQueries
import app.db.DataSource

interface DatabaseProvider {
    fun queries(): ContactQueries

    fun dataSource(): DataSource

    /**
     * Builds providers from a driver and exposes the schema.
     */
    companion object DatabaseFactory {
        fun schema(): na.c.b_2 = DatabaseProvider::class.schema

        /**
         * Each call creates a new provider bound to the given driver.
         */
        fun create(driver: na.c): DatabaseProvider = DatabaseProvider::class.newInstance(driver)
    }
}
