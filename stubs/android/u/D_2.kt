// Stand-in for a Camera2 device quirk as R8 renamed it (u.D_2); CameraX is not served.
package u

open class D_2
