// Stand-in for a Camera2 device quirk as R8 renamed it (u.p_2); CameraX is not served.
package u

open class p_2
