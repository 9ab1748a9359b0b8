/*
 * Empty marker interface implemented by JetMapsInitializer; initialize exists only on the class.
 */
package com.ixdelia.maps

interface MapsInitializer
