package com.calbelor.ui.screen.searchform.root

/**
 * What the root search form does by itself once its view is up: nothing, or look up the user's
 * location for tonight's search nearby.
 */
enum class AutoStartAction {
    NONE,
    MY_LOCATION
}
