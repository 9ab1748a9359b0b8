/*
 * On attach, subscribes to the repository's hotel info stream and maps each emission into titled
 * groups of photo ids. It hands these groups to the view on the UI scheduler until the view
 * detaches. HotelPhotos yields one group titled from the property type. RoomPhotos yields the room
 * group first and the hotel group second. Errors are only logged through Timber, and nothing
 * reaches the view.
 */
package com.calbelor.ui.screen.hotel.gallery

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.dialog.toGalleryTitle
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class GalleryPresenter(
    private val galleryData: GalleryInitialData,
    private val stringProvider: StringProvider,
    private val infoRepository: HotelInfoRepository,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<GalleryView>() {

    override fun attachView(view: GalleryView) {
        super.attachView(view)

        when (galleryData) {
            is GalleryInitialData.HotelPhotos -> {
                // Each hotel info emission rebuilds the whole list, so the gallery follows
                // repository updates.
                infoRepository.hotelInfo
                    .map { info ->
                        val hotelPhotosTitle = info.hotel.propertyType.toGalleryTitle(stringProvider)
                        val hotelPhotos = info.hotel.photoIds

                        listOf(hotelPhotosTitle to hotelPhotos)
                    }
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach(
                        onNext = {
                            this.view?.bindTo(it)
                        },
                        onError = Timber::e
                    )
            }
            is GalleryInitialData.RoomPhotos -> {
                // Room data comes from the initial data and stays fixed; only the hotel group is
                // recomputed per emission.
                val roomType = galleryData.roomType
                val roomPhotos = galleryData.photos

                // A null room type falls back to the generic room photos string. The room group
                // comes first, so its title and photos show above the hotel's.
                infoRepository.hotelInfo
                    .map { info ->
                        val photosTitle = roomType?.name ?: stringProvider.getString(R.string.hl_room_photos)
                        val hotelPhotosTitle = info.hotel.propertyType.toGalleryTitle(stringProvider)
                        val hotelPhotos = info.hotel.photoIds

                        listOf(
                            photosTitle to roomPhotos,
                            hotelPhotosTitle to hotelPhotos
                        )
                    }
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach(
                        onNext = {
                            this.view?.bindTo(it)
                        },
                        onError = Timber::e
                    )
            }
        }
    }
}
