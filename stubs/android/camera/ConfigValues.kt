// Stand-in for a CameraX config value holder (R8-renamed camera.ConfigValues); CameraX is not served. It is only
// read from camera.SessionConfig.defaults; the code reads no member of it.
package camera

open class ConfigValues
