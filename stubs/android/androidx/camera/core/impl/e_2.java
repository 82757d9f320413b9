// Stand-in for a CameraX capture-request sink (R8-renamed androidx.camera.core.impl.e_2); CameraX is not served.
// m(request) records the request to submit.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<request.CaptureRequest2> submitted = new ArrayList<>();

    public void m(request.CaptureRequest2 request) {
        submitted.add(request);
    }
}
