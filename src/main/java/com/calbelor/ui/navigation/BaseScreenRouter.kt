package com.calbelor.ui.navigation

import androidx.fragment.app.FragmentActivity

interface BaseScreenRouter {

    /**
     * Each onActivityCreated must be matched by one onActivityDestroyed, or the count never
     * reaches zero.
     */
    class Impl : BaseScreenRouter {
        // Number of screens currently attached; the activity is released when it drops to zero
        private var connectionsToScreens: Int = 0
        var activity: FragmentActivity? = null

        fun onActivityDestroyed() {
            connectionsToScreens--
            if (connectionsToScreens == 0) {
                activity = null
            }
        }

        fun onActivityCreated(activity: FragmentActivity) {
            this.activity = activity
            connectionsToScreens++
        }
    }
}
