// Stand-in for Health Connect's SharedMemory27Impl (R8-renamed androidx.health.platform.client.impl.data.c_2; the
// connect-client internals are not served): a.a(parcel, parse) reads the SharedMemory that a large proto was
// written to and hands its bytes to parse (storage type 1 of parcel.DefaultFactory).
package androidx.health.platform.client.impl.data

import android.os.Parcel
import android.os.SharedMemory

object c_2 {
    @JvmField val a = Reader()

    class Reader {
        fun <T> a(parcel: Parcel, parse: (ByteArray) -> T): T {
            val memory = parcel.readParcelable<SharedMemory>(SharedMemory::class.java.classLoader)
                ?: throw IllegalArgumentException("Null shared memory")
            memory.use {
                val buffer = it.mapReadOnly()
                try {
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    return parse(bytes)
                } finally {
                    SharedMemory.unmap(buffer)
                }
            }
        }
    }
}
