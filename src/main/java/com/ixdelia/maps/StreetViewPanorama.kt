/*
 * Empty marker interface implemented by JetStreetViewPanorama; setPosition exists only on the
 * class.
 */
package com.ixdelia.maps

interface StreetViewPanorama
