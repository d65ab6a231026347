package database

/**
 * A row of one of the SDK's local tables (a session or a pending message), as the table mappers
 * read it back from a cursor.
 */
internal interface StoredRecord
