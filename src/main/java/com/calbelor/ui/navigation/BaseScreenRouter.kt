package com.calbelor.ui.navigation

import androidx.fragment.app.FragmentActivity

interface BaseScreenRouter {

    fun onActivityCreated(activity: FragmentActivity)

    fun onActivityDestroyed()

    /**
     * Each onActivityCreated must be matched by one onActivityDestroyed, or the count never
     * reaches zero.
     */
    class Impl : BaseScreenRouter {
        // Number of screens currently attached; the activity is released when it drops to zero
        private var connectionsToScreens: Int = 0
        var activity: FragmentActivity? = null

        override fun onActivityDestroyed() {
            connectionsToScreens--
            if (connectionsToScreens == 0) {
                activity = null
            }
        }

        override fun onActivityCreated(activity: FragmentActivity) {
            this.activity = activity
            connectionsToScreens++
        }
    }
}
