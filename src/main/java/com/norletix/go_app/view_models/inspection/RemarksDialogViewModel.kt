/*
 * Holds the fixed inputs of the remarks dialog, which come in through the constructor. It exposes
 * them through getters, plus one LiveData that picks which remark prompt to show.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norletix.go_app.R
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult

class RemarksDialogViewModel(
  markedAsFailure: Boolean,
  private val requireLivePhoto: Boolean,
  private val selectedValue: SubmittedInspectionItemResult.Value?,
  private val assetName: String?,
  private val submittedInspectionItem: SubmittedInspectionItem
) : ViewModel() {

  /**
   * Nothing here writes to this after construction, so requireRemarkText emits a single string
   * resource id. It is the fail prompt when markedAsFailure is true and the pass prompt otherwise.
   */
  private val _requireRemarkText = MutableLiveData(markedAsFailure)
  val requireRemarkText: LiveData<Int> = _requireRemarkText.map { markedAsFailure ->
    if (markedAsFailure) R.string.fragment_inspection_item_require_remark_fail
    else R.string.fragment_inspection_item_require_remark_pass
  }

  fun assetName(): String? {
    return assetName
  }

  fun requireLivePhoto(): Boolean {
    return requireLivePhoto
  }

  fun selectedValue(): SubmittedInspectionItemResult.Value? {
    return selectedValue
  }

  fun submittedInspectionItem(): SubmittedInspectionItem {
    return submittedInspectionItem
  }
}
