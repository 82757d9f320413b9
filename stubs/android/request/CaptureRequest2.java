// Stand-in for a CameraX capture request (R8-renamed request.CaptureRequest2); CameraX is not served.
package request;

public class CaptureRequest2 {
    public final Object tag;

    public CaptureRequest2(Object tag) {
        this.tag = tag;
    }
}
