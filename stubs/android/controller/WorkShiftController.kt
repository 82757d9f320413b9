// Stand-in for the library base class R8 named controller.WorkShiftController (unrelated to the shell's
// workshift.WorkShiftController), which args.BundledFragment extends with a (name, arguments) constructor.
// The code calls only that constructor; the values are kept as given.
package controller

import android.os.Bundle

open class WorkShiftController(@JvmField val name: String?, @JvmField val args: Bundle?)
