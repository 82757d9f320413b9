package com.garsalia.shell

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * J20: the on-device function caller. libllama_fc is not here, so the server's function calling
 * is what runs; on a device that passes the spec check the model is downloaded from the manifest
 * and its SHA-256 checked first.
 */
@RunWith(RobolectricTestRunner::class)
class FunctionCallerTest : NodeTest() {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val modelDir get() = File(app.filesDir, "fc/2026.05.1")

    /** A device that passes the spec check (arm64, 4 GiB) and whose libllama_fc would have loaded. */
    private fun capableDevice() {
        ShadowBuild.setSupported64BitAbis(arrayOf("arm64-v8a"))
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        app.applicationInfo.nativeLibraryDir = File(app.filesDir, "lib").path
        GgufFunctionCaller.nativeAvailable = true
    }

    @After fun reset() {
        GgufFunctionCaller.nativeAvailable = false
        node.corruptModel = false
    }

    @Test
    fun theServiceDownloadsAndChecksTheModelThenFallsBackToTheServer() {
        capableDevice()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        startMain("tok-ana-7f3c91")
        val controller = Robolectric.buildService(VoiceService::class.java, shadowOf(app).nextStartedService).create()
        val model = File(modelDir, "model.gguf")
        val end = System.currentTimeMillis() + 10_000
        while (!model.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertArrayEquals(node.data.fcModel!!.bytes, model.readBytes())
        assertFalse(File(modelDir, "model.gguf.part").exists())
        // The native library can't load the model here, so the server's function calling stays.
        Thread.sleep(200)
        assertSame(TapToPayDevice, controller.get().functionCaller)
        controller.destroy()
    }

    @Test
    fun belowSpecNothingIsFetchedADamagedDownloadIsDroppedAndOldVersionsGo() {
        // As shipped (no native library): the server does the function calling, nothing is downloaded.
        assertNull(TapToPayDevice.loadFunctionCaller(app))
        assertFalse(File(app.filesDir, "fc").exists())
        capableDevice()
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 2L shl 30 })
        assertNull(TapToPayDevice.loadFunctionCaller(app))
        assertFalse(File(app.filesDir, "fc").exists())

        capableDevice()
        node.corruptModel = true
        assertNull(TapToPayDevice.loadFunctionCaller(app))
        assertFalse(File(modelDir, "model.gguf").exists())
        assertFalse(File(modelDir, "model.gguf.part").exists())

        node.corruptModel = false
        val old = File(app.filesDir, "fc/2025.11.0").apply { mkdirs() }
        File(old, "model.gguf").writeText("old")
        assertNull(TapToPayDevice.loadFunctionCaller(app))
        assertArrayEquals(node.data.fcModel!!.bytes, File(modelDir, "model.gguf").readBytes())
        assertFalse(old.exists())
    }
}
