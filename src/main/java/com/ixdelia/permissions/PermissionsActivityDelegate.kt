package com.ixdelia.permissions

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.subjects.SingleSubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared between the activity and MrButler. The activity attaches itself here, and in
 * onRequestPermissionsResult completes and removes the subject waiting for each permission.
 */
class PermissionsActivityDelegate {

    /**
     * The activity that asks for permissions; null while none is attached.
     */
    var componentRef: WeakReference<Any>? = null

    /**
     * Emits each activity as it attaches, so a request made while none is attached waits for one.
     */
    val attachComponentStream: PublishRelay<Any> = PublishRelay.create()

    /**
     * Requests waiting for their result, by permission.
     */
    val requestPermissionResultSubjects: MutableMap<String, SingleSubject<PermissionCheckResult>> =
        ConcurrentHashMap()
}
