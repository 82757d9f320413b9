// Stand-in for a CameraX quirk type (R8-renamed quirks.CaptureQuirk), not served.
package quirks

interface CaptureQuirk : androidx.camera.core.impl.W_2
