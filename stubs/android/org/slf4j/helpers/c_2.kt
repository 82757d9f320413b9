// Stand-in for a CameraX executors helper that R8 placed in org.slf4j.helpers (c_2); it is not an slf4j class.
// j() is CameraXExecutors.directExecutor(); it is also the listener type SessionConfig.addListener takes.
// t() is CameraXExecutors.mainThreadExecutor(): posts to the main looper.
// H(map) is a merged Kotlin collections helper (meal.MealTypes): the map with keys and values swapped.
package org.slf4j.helpers

import java.util.concurrent.Executor

open class c_2 {
    companion object {
        private val DIRECT = Executor { it.run() }

        @JvmStatic fun j(): Executor = DIRECT

        private val MAIN = Executor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }

        @JvmStatic fun t(): Executor = MAIN

        @JvmStatic fun H(map: Map<*, *>): Map<Any?, Any?> = map.entries.associate { it.value to it.key }
    }
}
