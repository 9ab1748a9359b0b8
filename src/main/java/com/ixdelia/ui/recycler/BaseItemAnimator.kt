package com.ixdelia.ui.recycler

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The default add, remove, move and change animations, with their durations open to subclasses.
 */
open class BaseItemAnimator : DefaultItemAnimator() {

    protected var mAddDuration: Long
        get() = addDuration
        set(value) {
            addDuration = value
        }

    protected var mRemoveDuration: Long
        get() = removeDuration
        set(value) {
            removeDuration = value
        }
}
