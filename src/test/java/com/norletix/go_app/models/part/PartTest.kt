/*
 * Writes a Part into an Android Parcel, reads it back through its CREATOR and checks that the
 * custom-field map comes back equal, including a key whose value is null.
 */
package com.norletix.go_app.models.part

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Parts: a part handed between screens (parcelled and restored) keeps its custom fields, empty ones too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartTest {
    @Test
    fun aPartWithAnEmptyCustomFieldIsRestored() {
        val parcel = Parcel.obtain()
        Part(id = 3, customFields = hashMapOf("bin" to null, "color" to "red")).writeToParcel(parcel, 0)
        // Without rewinding to the start, the read would begin after the written data.
        parcel.setDataPosition(0)
        val restored = Part.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Maps compare by content, so a dropped or changed null entry fails here.
        assertEquals(hashMapOf("bin" to null, "color" to "red"), restored.customFields)
    }
}
