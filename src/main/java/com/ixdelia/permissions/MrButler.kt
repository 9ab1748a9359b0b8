package com.ixdelia.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.SingleSubject

/**
 * Checks and requests runtime permissions through the activity attached to permissionsHandler.
 */
class MrButler(
    private val permissionsHandler: PermissionsActivityDelegate,
    private val logger: (String) -> Unit
) {

    /**
     * The permission's current state; asks the user nothing.
     */
    fun checkSingle(permission: String): Single<PermissionCheckResult> =
        component().map { activity -> check(activity, permission) }

    /**
     * Asks the user for the permission unless it is already granted. Requests for a permission that
     * is already being asked for share that request's result.
     */
    fun requestSingle(permission: String): Single<PermissionCheckResult> =
        component()
            .flatMap { activity ->
                if (check(activity, permission) is PermissionGranted) {
                    Single.just(PermissionGranted(permission))
                } else {
                    val subjects = permissionsHandler.requestPermissionResultSubjects
                    subjects[permission] ?: SingleSubject.create<PermissionCheckResult>().also { subject ->
                        subjects[permission] = subject
                        logger("Requesting $permission")
                        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
                    }
                }
            }
            .doOnSuccess { logger("Request result: $it") }
            // The system dialog is started from the main thread.
            .subscribeOn(AndroidSchedulers.mainThread())

    /**
     * Completes when every permission is granted, asking for them first when request is true;
     * otherwise fails with PermissionsDeniedException.
     */
    fun require(request: Boolean, vararg permissions: String): Completable =
        Observable.fromArray(*permissions)
            .concatMapSingle { permission -> if (request) requestSingle(permission) else checkSingle(permission) }
            .concatMapCompletable { result ->
                when (result) {
                    is PermissionGranted -> Completable.complete()
                    is PermissionDenied -> Completable.error(PermissionsDeniedException("Denied permission ${result.permission}"))
                }
            }

    private fun check(activity: Activity, permission: String): PermissionCheckResult =
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionGranted(permission)
        } else {
            PermissionDenied(permission, ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }

    /**
     * The attached activity, or the next one to attach.
     */
    private fun component(): Single<Activity> = Single
        .defer {
            val component = permissionsHandler.componentRef?.get()
            if (component != null) Single.just(component) else permissionsHandler.attachComponentStream.firstOrError()
        }
        .map { it as Activity }

    companion object {
        // MainActivity.onRequestPermissionsResult handles the results of this request code.
        const val REQUEST_CODE = 17
    }
}
