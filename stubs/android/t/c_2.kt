// Stand-in for Camera2's DynamicRangesCompat API-33 impl as R8 renamed it (t.c_2); CameraX is not served.
package t

import android.hardware.camera2.params.DynamicRangeProfiles

open class c_2(@JvmField val profiles: DynamicRangeProfiles)
