/*
 * Declares a single shared Model instance that holds no data of its own.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.Model

object ErrorModel: Model()
