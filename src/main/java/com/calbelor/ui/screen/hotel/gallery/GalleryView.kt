/*
 * Gallery screen contract: it receives titled groups of photo ids to display.
 */
package com.calbelor.ui.screen.hotel.gallery

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.view.recycler.ItemView

interface GalleryView : MvpView, ItemView<List<Pair<String, List<Long>>>>
