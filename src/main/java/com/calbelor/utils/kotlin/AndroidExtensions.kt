/*
 * Small Android helpers: fading views in and out, building fragment arguments, reading float
 * dimensions, saving and restoring child fragment snapshots, removing a child fragment, toggling
 * immersive flags and checking locale direction. The snapshot pair keys each savable child by
 * class name plus its position among savable children, so restore must see the same children in
 * the same order as the snapshot.
 */
package com.calbelor.utils.kotlin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.Fragment
import com.google.android.instantapps.InstantApps
import cyvatix.common.navigation.SavableFragment
import java.util.Locale

/**
 * Request code 1 and a null referrer go to InstantApps, whose result is returned unchanged.
 */
fun showInstallPrompt(activity: Activity): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("calbelor:/instantapp"))
    return InstantApps.showInstallPrompt(activity, intent, 1, null)
}

fun goneViewsWithAnimation(vararg views: View) {
    val animatorSet = AnimatorSet()
    // Hidden or fully transparent views are skipped here, but the end listener still sets every
    // passed view to GONE.
    val visibleViews = views.filter {
        it.visibility == View.VISIBLE && it.alpha != 0f
    }
    // Each fade starts from the view's current alpha, so a half-faded view continues from where it
    // is.
    val animators = visibleViews.map { view ->
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
    }
    animatorSet.playTogether(animators)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            views.forEach { it.visibility = View.GONE }
        }
    })
    animatorSet.start()
}

fun showViewsWithAnimation(vararg views: View) {
    val animatorSet = AnimatorSet()
    val viewsToAnimate = views.filter { view ->
        view.visibility != View.VISIBLE || view.alpha < 1
    }

    viewsToAnimate.forEach { view ->
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
    }
    // Alpha is read after the reset above, so formerly hidden views start at 0.
    val animators = viewsToAnimate.map { view ->
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f)
    }
    animatorSet.playTogether(animators)
    animatorSet.start()
}

inline fun <reified T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    arguments = bundleOf(*params)
    return this
}

fun Context.getFloatDimension(@DimenRes dimenRes: Int, resolveRefs: Boolean = true): Float {
    val value = TypedValue()
    resources.getValue(dimenRes, value, resolveRefs)
    return value.float
}

/**
 * Two savable children of class A give keys A0 and A1.
 */
fun Fragment.takeChildSnapshots(): Map<String, Any?> {
    return childFragmentManager.fragments
            .filterIsInstance<SavableFragment>()
            .withIndex()
            .map { (i, fragment) -> (fragment.javaClass.name + i) to fragment.takeSnapshot() }
            .toMap()
}

/**
 * Uses the same key scheme; a child with no matching entry gets null.
 */
fun Fragment.restoreChildSnapshots(childSnapshots: Map<String, Any?>) {
    childFragmentManager.fragments
            .filterIsInstance<SavableFragment>()
            .withIndex()
            .map { (i, fragment) -> fragment.setInitialSnapshot(childSnapshots[fragment.javaClass.name + i]) }
}

fun Fragment.removeFragment(@IdRes containerId: Int) {
    val fragment = childFragmentManager.findFragmentById(containerId)
    if (fragment != null) {
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        transaction.remove(fragment)
        transaction.commit()
    }
}

fun Activity.decorView() = window.decorView

/**
 * Only the hide-navigation bit is tested, not the other flags enterFullscreenMode sets.
 */
fun Activity.isFullscreenMode() = decorView().systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0

/**
 * Replaces all existing system UI flags instead of adding to them.
 */
fun Activity.enterFullscreenMode() { decorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE }

fun Locale.isRtl() = TextUtilsCompat.getLayoutDirectionFromLocale(this) == View.LAYOUT_DIRECTION_RTL
