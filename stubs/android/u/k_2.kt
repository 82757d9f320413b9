// Stand-in for Camera2's DeviceQuirks as R8 renamed it (u.k_2): a = the quirks loaded for this device.
package u

object k_2 {
    @JvmField val a = H2.d_2(emptyList())
}
