/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.ixdelia.maps

interface MapView
