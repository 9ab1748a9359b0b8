/*
 * Exposes search progress to subscribers as an RxJava stream of Float values.
 */
package com.calbelor.core.search.progress

import io.reactivex.Observable

interface SearchProgressBarInteractor {

    val progressStream: Observable<Float>

}
