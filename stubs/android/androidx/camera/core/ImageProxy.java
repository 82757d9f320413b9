// Stand-in for CameraX androidx.camera.core.ImageProxy (camera-core is not served by the registry).
// Only the members the app calls. Frames come from StandInCamera (see there for the frame file).
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** The frame as an android.media.Image, or null when there is none. */
    Image getImage();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
