/*
 * Wraps a ClientDeviceInfoParams and exposes it as its only property.
 */
package com.ixdelia.utils.network

public class ClientDeviceInfoHeaderBuilder(public val clientDeviceInfoParams: ClientDeviceInfoParams)
