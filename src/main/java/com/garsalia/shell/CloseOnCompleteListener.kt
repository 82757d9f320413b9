/*
 * Closes the camera frame once the task finishes, whether it succeeded or failed, so the frame is
 * released in either case.
 */
package com.garsalia.shell

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CloseOnCompleteListener<T>(val image: ImageProxy, val mode: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        image.close()
    }
}
