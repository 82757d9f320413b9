// Stand-in for androidx.fragment.app.strictmode.Violation (real name). The served fragment is 1.3.6 (via
// appcompat 1.6.1), which predates FragmentStrictMode (fragment 1.4.0), so the class is not on the classpath.
package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

abstract class Violation(val fragment: Fragment, message: String?) : RuntimeException(message)
