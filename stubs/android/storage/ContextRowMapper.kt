// Stand-in for datatransport's transport-context row mapper (R8-renamed storage.ContextRowMapper): maps
// rows (_id, backend_name, priority, extras) of the query in TaggedHolder to TransportInfo.
package storage

import android.database.Cursor
import android.util.Base64
import transport.TransportInfo

class ContextRowMapper : CursorFunction {
    override fun process(o: Any?): Any? {
        val cursor = o as Cursor
        val list = ArrayList<TransportInfo>()
        while (cursor.moveToNext()) {
            val extras = cursor.getString(3)
            list.add(
                TransportInfo(
                    cursor.getString(1),
                    cursor.getInt(2),
                    if (extras == null) null else Base64.decode(extras, Base64.DEFAULT),
                )
            )
        }
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = ContextRowMapper()
    }
}
