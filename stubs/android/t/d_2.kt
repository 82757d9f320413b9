// Stand-in for Camera2's DynamicRangesCompat defaults as R8 renamed them (t.d_2): a = the SDR-only instance.
package t

import com.garsalia.shell.SignInListener

object d_2 {
    @JvmField val a = SignInListener(26, false)
}
