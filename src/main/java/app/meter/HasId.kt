/*
 * Interface for types exposing a Long id, implemented by MeterEntryRecord.
 */
package app.meter

interface HasId {
    val id : Long
}
