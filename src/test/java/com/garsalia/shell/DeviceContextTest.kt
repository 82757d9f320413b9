package com.garsalia.shell

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.BatteryManager
import android.os.PowerManager
import android.speech.RecognitionService
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowBuild

/** J6: the page reads the device context and the capabilities through the bridge. */
@RunWith(RobolectricTestRunner::class)
class DeviceContextTest {
    private val zone: TimeZone = TimeZone.getDefault()

    @After fun restoreZone() = TimeZone.setDefault(zone)

    private fun output(type: Int): AudioDeviceInfo = AudioDeviceInfoBuilder.newBuilder().setType(type).build()

    @Test
    fun deviceContextFollowsTheHostServices() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        ShadowBuild.setModel("Pixel 9")
        val audioManager = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audio = shadowOf(audioManager)
        audio.setOutputDevices(listOf(output(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER), output(AudioDeviceInfo.TYPE_WIRED_HEADSET)))
        audio.setStreamMaxVolume(20)
        audio.setStreamVolume(5)
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT)
        main.getSystemService(NotificationManager::class.java)!!.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        shadowOf(main.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(false)
        val battery = shadowOf(main.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        battery.setIsCharging(true)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))

        val c = JSONObject(main.bridge.deviceContext())
        assertEquals("android", c.getString("platform"))
        assertEquals("Pixel 9", c.getString("model"))
        assertEquals("headphones", c.getString("audio_route"))
        assertEquals(0.25, c.getDouble("volume"), 1e-6)
        assertTrue(c.getBoolean("muted"))
        assertTrue(c.getBoolean("dnd"))
        assertFalse(c.getBoolean("screen_on"))
        assertEquals(57, c.getInt("battery"))
        assertTrue(c.getBoolean("on_mains"))
        assertEquals("Europe/London", c.getString("tz"))
        assertFalse(c.getBoolean("tz_changed"))
        assertTrue(c.getBoolean("can_alarm") && c.getBoolean("voice_bg") && c.getBoolean("experimental"))

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        val moved = JSONObject(main.bridge.deviceContext())
        assertEquals("Asia/Tokyo", moved.getString("tz"))
        assertTrue(moved.getBoolean("tz_changed"))

        assertEquals(6, main.bridge.version())
        assertEquals("com.garsalia.app", main.bridge.appId())
        assertTrue(main.bridge.payAvailable())
        assertTrue(main.bridge.workTrackerAvailable())
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        assertTrue(main.bridge.nfcAvailable())
        assertFalse(main.bridge.voiceAvailable())
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(main.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(main.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        assertTrue(main.bridge.voiceAvailable())
    }

    @Test
    fun routeMuteDndAndTimeZoneChangeRules() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val audioManager = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audio = shadowOf(audioManager)
        audio.setStreamMaxVolume(10)
        audio.setStreamVolume(4)
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL)
        main.getSystemService(NotificationManager::class.java)!!.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)

        // only the built-in speaker: the speaker route; sound on and no do-not-disturb
        audio.setOutputDevices(listOf(output(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)))
        var c = JSONObject(main.bridge.deviceContext())
        assertEquals("speaker", c.getString("audio_route"))
        assertFalse(c.getBoolean("muted"))
        assertFalse(c.getBoolean("dnd"))

        // the first headset or Bluetooth output found decides; a zero volume is muted whatever the ringer
        audio.setOutputDevices(listOf(output(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP), output(AudioDeviceInfo.TYPE_WIRED_HEADPHONES)))
        audio.setStreamVolume(0)
        c = JSONObject(main.bridge.deviceContext())
        assertEquals("bluetooth", c.getString("audio_route"))
        assertTrue(c.getBoolean("muted"))
        audio.setOutputDevices(listOf(output(AudioDeviceInfo.TYPE_USB_HEADSET)))
        assertEquals("headphones", JSONObject(main.bridge.deviceContext()).getString("audio_route"))

        // the zone change is told once, at the readout after the change
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        assertTrue(JSONObject(main.bridge.deviceContext()).getBoolean("tz_changed"))
        assertFalse(JSONObject(main.bridge.deviceContext()).getBoolean("tz_changed"))
    }
}
