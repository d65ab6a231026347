/*
 * Holds the eight arguments of the comments screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same literal keys in each direction. Each reader falls back to the
 * constructor's defaults (-1, "" or false) when a key is absent, so writing with toBundle and
 * reading with fromBundle yields an equal instance. A key that is present but holds null throws
 * IllegalArgumentException. Renaming a key means changing it in the writer and reader of the same
 * pair, or values silently revert to defaults.
 */
package com.norletix.go_app.features.comments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults are the same values the readers assign for absent keys, so CommentsFragmentArgs()
 * equals the result of reading an empty Bundle or an empty SavedStateHandle.
 */
data class CommentsFragmentArgs(
    val commentableId: Long = -1,
    val commentableType: String = "",
    val localMode: Boolean = false,
    val localCanCreate: Boolean = false,
    val localModeAssetName: String = "",
    val localModeAssetId: Int = -1,
    val localModeAssetType: String = "",
    val focusKeyboard: Boolean = false,
) : NavArgs {
    /**
     * Writes every field, including ones still at their default, so fromBundle finds every key and
     * never takes its default branch; keys must match fromBundle letter for letter.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("commentableId", this.commentableId)
        result.putString("commentableType", this.commentableType)
        result.putBoolean("localMode", this.localMode)
        result.putBoolean("localCanCreate", this.localCanCreate)
        result.putString("localModeAssetName", this.localModeAssetName)
        result.putInt("localModeAssetId", this.localModeAssetId)
        result.putString("localModeAssetType", this.localModeAssetType)
        result.putBoolean("focusKeyboard", this.focusKeyboard)
        return result
    }

    /**
     * Stores each field under the same keys fromSavedStateHandle reads; the primitives are boxed
     * into the handle, which is why that reader has to guard against null for them.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["commentableId"] = this.commentableId
        result["commentableType"] = this.commentableType
        result["localMode"] = this.localMode
        result["localCanCreate"] = this.localCanCreate
        result["localModeAssetName"] = this.localModeAssetName
        result["localModeAssetId"] = this.localModeAssetId
        result["localModeAssetType"] = this.localModeAssetType
        result["focusKeyboard"] = this.focusKeyboard
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            // Gives the Bundle this class's class loader before any get call, so it is in place
            // when the Bundle unparcels its contents.
            bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
            val __commentableId: Long
            val __commentableType: String?
            val __localMode: Boolean
            val __localCanCreate: Boolean
            val __localModeAssetName: String?
            val __localModeAssetId: Int
            val __localModeAssetType: String?
            val __focusKeyboard: Boolean
            // Each argument is read only when its key is present, otherwise the default is used;
            // for example, a Bundle holding only commentableId=42L and localMode=true gives (42,
            // "", true, false, "", -1, "", false).
            if (bundle.containsKey("commentableId")) {
                __commentableId = bundle.getLong("commentableId")
            } else {
                __commentableId = -1L
            }
            if (bundle.containsKey("commentableType")) {
                __commentableType = bundle.getString("commentableType")
                // getString can return null for a key that exists, for example one written with
                // putString(key, null); that case is rejected rather than replaced by the ""
                // default.
                if (__commentableType == null) {
                    throw IllegalArgumentException("Argument \"commentableType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __commentableType = ""
            }
            if (bundle.containsKey("localMode")) {
                __localMode = bundle.getBoolean("localMode")
            } else {
                __localMode = false
            }
            if (bundle.containsKey("localCanCreate")) {
                __localCanCreate = bundle.getBoolean("localCanCreate")
            } else {
                __localCanCreate = false
            }
            if (bundle.containsKey("localModeAssetName")) {
                __localModeAssetName = bundle.getString("localModeAssetName")
                if (__localModeAssetName == null) {
                    throw IllegalArgumentException("Argument \"localModeAssetName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __localModeAssetName = ""
            }
            if (bundle.containsKey("localModeAssetId")) {
                __localModeAssetId = bundle.getInt("localModeAssetId")
            } else {
                __localModeAssetId = -1
            }
            if (bundle.containsKey("localModeAssetType")) {
                __localModeAssetType = bundle.getString("localModeAssetType")
                if (__localModeAssetType == null) {
                    throw IllegalArgumentException("Argument \"localModeAssetType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __localModeAssetType = ""
            }
            if (bundle.containsKey("focusKeyboard")) {
                __focusKeyboard = bundle.getBoolean("focusKeyboard")
            } else {
                __focusKeyboard = false
            }
            // Passed positionally, so the order here must follow the constructor's parameter
            // order; swapping two String or two Boolean arguments would still compile.
            val result = CommentsFragmentArgs(__commentableId,
                    __commentableType, __localMode, __localCanCreate, __localModeAssetName,
                    __localModeAssetId, __localModeAssetType, __focusKeyboard)
            return result
        }

        /**
         * Mirrors fromBundle, but the handle's indexed get returns a nullable value, so even the
         * Long, Boolean and Int arguments need an explicit null check; a key set to null throws
         * instead of taking the default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommentsFragmentArgs {
            val __commentableId: Long
            val __commentableType: String?
            val __localMode: Boolean
            val __localCanCreate: Boolean
            val __localModeAssetName: String?
            val __localModeAssetId: Int
            val __localModeAssetType: String?
            val __focusKeyboard: Boolean
            if (savedStateHandle.contains("commentableId")) {
                // The elvis throw covers a key that exists but maps to null; an absent key never
                // reaches this line because the contains check sends it to the -1 default.
                __commentableId = savedStateHandle["commentableId"] ?: throw
                        IllegalArgumentException("Argument \"commentableId\" of type long does not support null values")
            } else {
                __commentableId = -1L
            }
            if (savedStateHandle.contains("commentableType")) {
                __commentableType = savedStateHandle["commentableType"]
                if (__commentableType == null) {
                    throw IllegalArgumentException("Argument \"commentableType\" is marked as non-null but was passed a null value")
                }
            } else {
                __commentableType = ""
            }
            if (savedStateHandle.contains("localMode")) {
                __localMode = savedStateHandle["localMode"] ?: throw
                        IllegalArgumentException("Argument \"localMode\" of type boolean does not support null values")
            } else {
                __localMode = false
            }
            if (savedStateHandle.contains("localCanCreate")) {
                __localCanCreate = savedStateHandle["localCanCreate"] ?: throw
                        IllegalArgumentException("Argument \"localCanCreate\" of type boolean does not support null values")
            } else {
                __localCanCreate = false
            }
            if (savedStateHandle.contains("localModeAssetName")) {
                __localModeAssetName = savedStateHandle["localModeAssetName"]
                if (__localModeAssetName == null) {
                    throw IllegalArgumentException("Argument \"localModeAssetName\" is marked as non-null but was passed a null value")
                }
            } else {
                __localModeAssetName = ""
            }
            if (savedStateHandle.contains("localModeAssetId")) {
                __localModeAssetId = savedStateHandle["localModeAssetId"] ?: throw
                        IllegalArgumentException("Argument \"localModeAssetId\" of type integer does not support null values")
            } else {
                __localModeAssetId = -1
            }
            if (savedStateHandle.contains("localModeAssetType")) {
                __localModeAssetType = savedStateHandle["localModeAssetType"]
                if (__localModeAssetType == null) {
                    throw IllegalArgumentException("Argument \"localModeAssetType\" is marked as non-null but was passed a null value")
                }
            } else {
                __localModeAssetType = ""
            }
            if (savedStateHandle.contains("focusKeyboard")) {
                __focusKeyboard = savedStateHandle["focusKeyboard"] ?: throw
                        IllegalArgumentException("Argument \"focusKeyboard\" of type boolean does not support null values")
            } else {
                __focusKeyboard = false
            }
            val result = CommentsFragmentArgs(__commentableId,
                    __commentableType, __localMode, __localCanCreate, __localModeAssetName,
                    __localModeAssetId, __localModeAssetType, __focusKeyboard)
            return result
        }
    }
}
