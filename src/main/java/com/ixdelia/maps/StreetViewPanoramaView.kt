/*
 * Empty marker interface implemented by JetStreetViewPanoramaView; lifecycle methods exist only on
 * the class.
 */
package com.ixdelia.maps

interface StreetViewPanoramaView
