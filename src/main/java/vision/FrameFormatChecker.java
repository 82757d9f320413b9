/*
 * Watches incoming frames and logs a warning when bitmap frames arrive quickly. It keeps the times
 * of the last five bitmap frames and warns when all five fall within five seconds. Warnings are
 * rate-limited to one every five seconds through lastWarningTime. Non-bitmap frames are ignored
 * and not recorded.
 */
package vision;

import android.os.SystemClock;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class FrameFormatChecker {
    public static final GmsLogger logger = new GmsLogger("StreamingFormatChecker", "");
    /**
     * Holds at most five elapsedRealtime readings, oldest first.
     */
    public final LinkedList frameTimestamps = new LinkedList();
    /**
     * -1 means no warning has been logged yet.
     */
    public long lastWarningTime = -1;

    // Warns at most once every 5 seconds when 5 bitmap frames arrive within 5 seconds.
    public final void checkFrame(InputImage frame) {
        if (frame.getFormat() != InputImage.IMAGE_FORMAT_BITMAP) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        LinkedList timestamps = this.frameTimestamps;
        timestamps.add(Long.valueOf(now));
        // Dropping the oldest reading keeps the window at five frames.
        if (timestamps.size() > 5) {
            timestamps.removeFirst();
        }
        // Example: frames at 0, 1000, 2000, 3000 and 4000 ms fill the window, and 4000 minus 0 is
        // below 5000, so the check passes.
        if (timestamps.size() == 5 && now - ((Long) Preconditions.checkNotNull((Long) timestamps.peekFirst())).longValue() < 5000) {
            long warningTime = this.lastWarningTime;
            // Continuing that example, a warning at 4000 means a frame at 4500 logs nothing,
            // because only 500 ms have passed since the last warning.
            if (warningTime == -1 || now - warningTime >= TimeUnit.SECONDS.toMillis(5)) {
                this.lastWarningTime = now;
                logger.w("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
            }
        }
    }
}
