// Stand-in for a CameraX class with static defaults (R8-renamed camera.SessionConfig; not app.camera.SessionConfig);
// CameraX is not served. SwitchCallback reads defaults only where R8 kept the class initialisation; the value is
// not used.
package camera

object SessionConfig {
    @JvmField val defaults: ConfigValues = ConfigValues()
}
