// Stand-in for the BBPOS OTA controller bundled in the payment SDK (not on any registry). p() is the R8 lambda
// body that hands the firmware changelog for a device to the OTA result listener.
package com.stripe.bbpos.bbdevice.ota

open class BBDeviceOTAController {
    fun interface OTAResult {
        fun onChangelog(changelog: List<*>, deviceNo: String)
    }

    companion object {
        @JvmStatic
        fun p(result: OTAResult, changelog: List<*>, deviceNo: String) {
            result.onChangelog(changelog, deviceNo)
        }
    }
}
