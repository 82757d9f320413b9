// Stand-in for a Camera2 capture-pipeline holder of one pending capture request (R8-renamed capture.PendingRequest);
// CameraX is not served.
package capture;

public class PendingRequest {
    public request.CaptureRequest2 request;
}
