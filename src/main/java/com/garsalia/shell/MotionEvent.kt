package com.garsalia.shell

/** Gestures reported by [MotionDetector]. */
enum class MotionEvent {
    PHONE_THROWN,
}
