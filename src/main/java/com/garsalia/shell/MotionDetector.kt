package com.garsalia.shell

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import kotlin.math.sqrt

/**
 * Accelerometer gesture detector running on its own thread. A throw is a hard push (more than
 * [THROW_PEAK] m/s²) followed within [FALL_WINDOW_MS] by near free fall (less than [FREE_FALL]
 * m/s²). After reporting a gesture the detector stops listening until [enable] re-arms it.
 */
class MotionDetector(
    context: Context,
    private val onEvent: (MotionEvent) -> Unit
) : SensorEventListener {
    @Volatile var active = false
    val handlerThread = HandlerThread("motion")
    lateinit var handler: Handler
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var peakAt = 0L

    fun start() {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        active = true
        handler.post { enable() }
    }

    /** Registers for accelerometer updates on the detector thread; without the sensor it does nothing. */
    fun enable() {
        if (!active) return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        peakAt = 0L
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!active || event.values.size < 3) return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val magnitude = sqrt(x * x + y * y + z * z)
        val now = SystemClock.elapsedRealtime()
        if (magnitude > THROW_PEAK) {
            peakAt = now
        } else if (magnitude < FREE_FALL && peakAt != 0L && now - peakAt <= FALL_WINDOW_MS) {
            peakAt = 0L
            sensorManager.unregisterListener(this)
            onEvent(MotionEvent.PHONE_THROWN)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        const val THROW_PEAK = 25f
        const val FREE_FALL = 3f
        const val FALL_WINDOW_MS = 600L
    }
}
