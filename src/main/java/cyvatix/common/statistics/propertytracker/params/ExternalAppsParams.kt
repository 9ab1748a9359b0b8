/*
 * Describes which known third-party apps are present on the device, sorted by the caller into four
 * groups: airlines, auth, messengers and rivals. Each ExternalApp pairs a readable name with an
 * Android package id. installedApps takes any chosen set of these entries and keeps only those
 * whose package id AppsOnDevice reports as installed.
 */
package cyvatix.common.statistics.propertytracker.params

import android.content.Context
import com.ixdelia.utils.AppsOnDevice

/**
 * Every group is nullable and defaults to null, so a group never set stays distinct from one that
 * was checked and found empty.
 */
data class ExternalAppsParams(
    val airlines: List<ExternalApp>? = null,
    val auth: List<ExternalApp>? = null,
    val messengers: List<ExternalApp>? = null,
    val rivals: List<ExternalApp>? = null
) {

    /**
     * No entry records its group; the caller decides grouping by which entries it passes. Only
     * packageId is checked against the device, and appName is just a label.
     */
    enum class ExternalApp(val appName: String, val packageId: String) {
        AEROFLOT("Aeroflot", "ru.aeroflot"),
        EMIRATES("Emirates", "com.emirates.ek.android"),

        FACEBOOK_MESSENGER("Facebook Messenger", "com.facebook.orca"),
        FACEBOOK_MESSENGER_LITE("Facebook Messenger Lite", "com.facebook.mlite"),
        LINE("Line", "jp.naver.line.android"),
        ODNOKLASSNIKI("Odnoklassniki", "ru.ok.android"),
        S7("S7", "ru.s7.android"),
        TWITTER("Twitter", "com.twitter.android"),
        VKARMANE("VKarmane", "me.vkarmane"),
        VKONTAKTE("VKontakte", "com.vkontakte.android"),
        WECHAT("WeChat", "com.tencent.mm"),

        POBEDA("Pobeda", "com.appkode.pobeda.aero"),
        UTAIR("Utair", "ru.utair.android"),
        URAL_AIRLINES("Ural Airlines", "pro.bacca.uralairlines"),

        CALBELOR("Calbelor", "com.calbelor"),
        ONETWOTRIP("OneTwoTrip", "com.onetwotrip.onetwotrip"),
        TRAVELATA("Travelata.ru", "ru.travelata.app"),
        TRIPADVISOR("Tripadvisor", "com.tripadvisor.tripadvisor"),
        YANDEX_FLIGHTS("Yandex Flights", "ru.yandex.mobile.avia"),
        KUPIBILET("Kupi.com", "ru.kupibilet"),
        TUTU_RU("Tutu.ru", "ru.tutu.tutu_emp"),
        OZON_TRAVEL("Ozon.Travel", "travel.ozon.mobile"),
        LEVEL_TRAVEL("Level.Travel", "level.travel"),
        SLETAT_RU("Слетать.ру", "ru.sletat"),
        BOOKING("Booking", "com.booking"),
        AGODA("Agoda", "com.agoda.mobile.consumer"),
        EXPEDIA("Expedia", "com.expedia.bookings"),
        OSTROVOK("Ostrovok", "ru.ostrovok.android"),
        OKTOGO("Oktogo", "ru.oktogo"),
        TRIVAGO("Trivago", "com.trivago"),
        ROOMGURU("Roomguru", "com.hotelscombined.mobile"),
        SKYSCANNER("SkyScanner", "net.skyscanner.android.main"),
        KAYAK("Kayak", "com.kayak.android"),
        AIRBN("AirBn", "com.airbnb.android"),
        HOTELTONIGHT("HotelTonight", "com.hoteltonight.android.prod"),
        WEGO("WeGo", "com.wego.android"),
        ANYWAY("AnyWay", "com.anywayanyday.android"),
        ZENHOTELS("ZenHotels", "com.zenhotels.android"),
        HRS("HRS", "com.hrs.android"),
        HRS_B2("HRS B2", "com.hrs.b2c.android"),
        HRS_HOLIDAYS("HRS Holidays", "com.hrs.holidays"),
        BOOKINGNOW("BookingNow", "com.booking.now"),
        HOTELSCOM("HotelsCom", "com.hcom.android"),
        MOMONDO("Momondo", "com.momondo.flightsearch")
    }

    companion object {

        @JvmStatic
        fun installedApps(
            context: Context,
            vararg apps: ExternalApp
        ): List<ExternalApp> = apps.filter { AppsOnDevice.isInstalled(context, it.packageId) }
    }
}
