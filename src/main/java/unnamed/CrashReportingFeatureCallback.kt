/*
 * Acts on the result of a FeatureManager check, choosing the behaviour by variant. With enabled
 * true, variant 0 installs a CrashHandler that wraps the previous default uncaught-exception
 * handler. If CrashShield is also on, it uploads valid stored instrument reports as one
 * asynchronous batch of Graph POST requests. With enabled true, variant 1 gathers stored error
 * reports and sends up to 1000 of them. The directory scans in both variants read
 * InstrumentUtility's report directory, and they run only when automatic app-event logging is on
 * and data processing is not restricted. A false result does nothing in either variant.
 */
package unnamed

import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.`ExceptionAnalyzer$sendExceptionAnalysisReports$request$1`
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.`InstrumentUtility$listExceptionAnalysisReportFiles$reports$1`
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.`ErrorReportHandler$listErrorReportFiles$1`
import com.facebook.internal.instrument.errorreport.`ErrorReportHandler$sendErrorReports$1`
import com.facebook.internal.instrument.errorreport.`ErrorReportHandler$sendErrorReports$2`

import io.reactivex.android.plugins.RxAndroidPlugins

import java.io.File
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The variant is fixed at construction and onCompleted dispatches on it, so an instance keeps the
 * same behaviour for its whole life.
 */
class CrashReportingFeatureCallback(private val variant: Int) : FeatureManager.Callback {

    companion object {

        /**
         * Shared callback for the crash-handler and crash-shield path.
         */
        val instance0 = CrashReportingFeatureCallback(0)

        /**
         * Shared callback for the error-report path.
         */
        val instance1 = CrashReportingFeatureCallback(1)
    }

    override fun onCompleted(enabled: Boolean) {
        when (variant) {
            // Installs the crash handler and sends stored exception analysis reports
            0 -> if (enabled) {
                // Locking on CrashHandler makes the check of instance and the install one step, so
                // concurrent callbacks cannot both install a handler.
                synchronized(CrashHandler) {
                    if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
                        CrashHandler.sendExceptionReports()
                    }
                    val instance = CrashHandler.instance
                    if (instance != null) {
                        Log.w(CrashHandler.TAG, "Already enabled!")
                    } else {
                        // The current default handler is read before it is replaced, so the new
                        // CrashHandler wraps it. On a later call instance is already set, and only
                        // the warning above is logged.
                        CrashHandler.instance = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                    }
                }
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    ExceptionAnalyzer.enabled = true
                    if (UserSettingsManager.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                        // A missing report directory yields an empty array, so no requests are
                        // built.
                        val exceptionRecords = InstrumentUtility.getInstrumentReportDir()
                                ?.listFiles(`InstrumentUtility$listExceptionAnalysisReportFiles$reports$1`.INSTANCE) ?: emptyArray()
                        val requestList = ArrayList<GraphRequest>()
                        for (file in exceptionRecords) {
                            val instrumentData = InstrumentData(file, null)
                            // Files whose data is not valid get no request and are left out of the
                            // batch.
                            if (instrumentData.isValid()) {
                                val params = JSONObject()
                                try {
                                    params.put("crash_shield", instrumentData.toString())
                                    Validate.sdkInitialized()
                                    // For an application id of 123, this gives the path
                                    // 123/instruments.
                                    val requestPath = String.format("%s/instruments", FacebookSdk.applicationId)
                                    val request = GraphRequest.newPostRequest(null, requestPath, params,
                                            `ExceptionAnalyzer$sendExceptionAnalysisReports$request$1`(instrumentData))
                                    requestList.add(request)
                                } catch (e: JSONException) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }
                        // With no valid reports nothing is sent; otherwise every request goes out
                        // together in one asynchronous batch.
                        if (!requestList.isEmpty()) {
                            GraphRequestBatch(requestList).executeAsync()
                        }
                    }
                    // Set whenever CrashShield is on, whether or not any report was built or sent.
                    CrashShieldHandler.enabled = true
                }
                FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
            }

            // Sends up to 1000 stored error reports
            1 -> if (enabled) {
                if (UserSettingsManager.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                    val reportDir = InstrumentUtility.getInstrumentReportDir()
                    // A missing directory gives an empty array, and the flow still reaches
                    // sendReports below with an empty reportArray.
                    val errorReportFiles: Array<File> = if (reportDir != null) {
                        reportDir.listFiles(`ErrorReportHandler$listErrorReportFiles$1`.INSTANCE)
                    } else {
                        emptyArray()
                    }
                    val errorReportDataList = ArrayList<ErrorReportData>()
                    for (file in errorReportFiles) {
                        val errorReport = ErrorReportData(file)
                        // Reports without both a message and a timestamp are dropped before
                        // ordering and the cap.
                        if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                            errorReportDataList.add(errorReport)
                        }
                    }
                    // RxAndroidPlugins.sortWith runs on the list before the cap below, so the
                    // order it leaves decides which reports land in reportArray.
                    RxAndroidPlugins.sortWith(errorReportDataList, `ErrorReportHandler$sendErrorReports$1`.INSTANCE)
                    val reportArray = JSONArray()
                    for (i in 0 until errorReportDataList.size) {
                        // Caps the array at 1000 entries: with 1500 reports, indices 0 to 999 are
                        // added and the loop stops at index 1000.
                        if (i >= 1000) {
                            break
                        }
                        reportArray.put(errorReportDataList[i])
                    }
                    // The callback object is built from errorReportDataList, the whole filtered
                    // list, not only the entries placed in reportArray.
                    InstrumentUtility.sendReports("error_reports", reportArray,
                            `ErrorReportHandler$sendErrorReports$2`(errorReportDataList))
                }
            }

            else -> throw NullPointerException()
        }
    }
}
