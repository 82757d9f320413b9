package workshift

import android.content.Context
import android.content.Intent
import android.os.Build
import com.garsalia.shell.WorkTrackerService

/**
 * Starts and ends a work shift: `bizos_app/work_shift_active` (read by NativeBridge.workShiftActive)
 * and the foreground [WorkTrackerService].
 */
object WorkShiftController {
    @JvmStatic
    fun start(context: Context) {
        context.getSharedPreferences("bizos_app", Context.MODE_PRIVATE)
            .edit().putBoolean("work_shift_active", true).apply()
        val intent = Intent(context, WorkTrackerService::class.java)
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
    }

    @JvmStatic
    fun stop(context: Context) {
        context.getSharedPreferences("bizos_app", Context.MODE_PRIVATE)
            .edit().putBoolean("work_shift_active", false).apply()
        context.stopService(Intent(context, WorkTrackerService::class.java))
    }
}
