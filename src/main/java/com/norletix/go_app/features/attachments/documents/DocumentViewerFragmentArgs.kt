/*
 * Holds the two optional arguments for the document viewer screen, a Document and an FlFile, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "document" and
 * "ai_invoice_doc". Each writer picks Parcelable or Serializable storage by checking the declared
 * class at runtime, and each reader accepts a missing key and leaves that field null. The write
 * and read paths must use the same key strings, or values written by one side are silently read
 * back as null.
 */
package com.norletix.go_app.features.attachments.documents

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import java.io.Serializable

data class DocumentViewerFragmentArgs(
    val document: Document? = null,
    val aiInvoiceDoc: FlFile? = null
) : NavArgs {
    /**
     * The casts below are only reached after the runtime check has confirmed the class implements
     * that interface, so the warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; a class implementing both is stored as Parcelable, and one
        // implementing neither is not written at all.
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
            // A null document is still put under the key, so fromBundle later finds the key
            // present and reads back null.
            result.putParcelable("document", this.document as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
            result.putSerializable("document", this.document as java.io.Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(FlFile::class.java)) {
            result.putParcelable("ai_invoice_doc", this.aiInvoiceDoc as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FlFile::class.java)) {
            result.putSerializable("ai_invoice_doc", this.aiInvoiceDoc as java.io.Serializable?)
        }

        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // As with toBundle, a null value is still stored, so contains() reports the key on the way
        // back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
            result.set("document", this.document as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
            result.set("document", this.document as java.io.Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(FlFile::class.java)) {
            result.set("ai_invoice_doc", this.aiInvoiceDoc as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FlFile::class.java)) {
            result.set("ai_invoice_doc", this.aiInvoiceDoc as java.io.Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentViewerFragmentArgs {
            // Without the app's class loader, unmarshalling an app-defined Parcelable from the
            // bundle can fail to find the class.
            bundle.setClassLoader(DocumentViewerFragmentArgs::class.java.classLoader)
            var document: Document? = null
            if (bundle.containsKey("document")) {
                // This error is raised only when the key is present and the type supports neither
                // form; an absent key just keeps the null default.
                if (!Parcelable::class.java.isAssignableFrom(Document::class.java) && !Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    throw UnsupportedOperationException("${Document::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // Bundle.get is untyped; a stored null casts to null, while a value of another
                // type throws ClassCastException here.
                document = bundle.get("document") as Document?
            }

            var aiInvoiceDoc: FlFile? = null
            if (bundle.containsKey("ai_invoice_doc")) {
                if (!Parcelable::class.java.isAssignableFrom(FlFile::class.java) && !Serializable::class.java.isAssignableFrom(FlFile::class.java)) {
                    throw UnsupportedOperationException("${FlFile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                aiInvoiceDoc = bundle.get("ai_invoice_doc") as FlFile?
            }

            // For an empty bundle both fields come back null, matching the constructor defaults.
            return DocumentViewerFragmentArgs(document, aiInvoiceDoc)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentViewerFragmentArgs {
            var document: Document? = null
            if (savedStateHandle.contains("document")) {
                if (!Parcelable::class.java.isAssignableFrom(Document::class.java) && !Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    throw UnsupportedOperationException("${Document::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The typed get is unchecked, so a wrongly typed value fails later, where the
                // field is first used, rather than here.
                document = savedStateHandle.get<Document?>("document")
            }

            var aiInvoiceDoc: FlFile? = null
            if (savedStateHandle.contains("ai_invoice_doc")) {
                if (!Parcelable::class.java.isAssignableFrom(FlFile::class.java) && !Serializable::class.java.isAssignableFrom(FlFile::class.java)) {
                    throw UnsupportedOperationException("${FlFile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                aiInvoiceDoc = savedStateHandle.get<FlFile?>("ai_invoice_doc")
            }

            return DocumentViewerFragmentArgs(document, aiInvoiceDoc)
        }
    }
}
