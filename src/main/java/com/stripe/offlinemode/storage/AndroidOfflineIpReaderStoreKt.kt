/*
 * Adapts an OfflineRepository into an OfflineIpReaderStore whose lookup filters
 * discoverOfflineReaderList by device type and location; a null locationId keeps readers from
 * every location.
 */
package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineIpReaderStore
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions

val OfflineRepository.ipReaderStore: OfflineIpReaderStore
  get() = OfflineIpReaderStore { locationId ->
    // Android readers only, optionally restricted to the given location
    discoverOfflineReaderList().filter {
      DeviceTypeExtensions.isAndroidDevice(it.deviceType) && (locationId == null || locationId == it.location?.id)
    }
  }
