package com.norletix.go.common.ui.delegates

/**
 * Combines state, UI event handling and one-shot effects in one view model contract.
 */
interface UdfContract<STATE, EVENT, EFFECT> : UnidirectionalViewModel<STATE, EVENT>,
    ViewModelWithEffect<EFFECT>
