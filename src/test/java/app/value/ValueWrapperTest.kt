package app.value

import app.cash.sqldelight.db.QueryResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ValueWrapper is the first commit's copy of SQLDelight's served QueryResult.Value: same text, value equality. */
@RunWith(RobolectricTestRunner::class)
class ValueWrapperTest {
    @Test
    fun printsAndComparesLikeQueryResultValue() {
        assertEquals(QueryResult.Value(5L).toString(), ValueWrapper(5L).toString())
        assertEquals("Value(value=null)", ValueWrapper(null).toString())
        assertEquals(ValueWrapper("a"), ValueWrapper("a"))
        assertNotEquals(ValueWrapper("a"), ValueWrapper("b"))
        assertEquals(7L, ValueWrapper(7L).value)
    }
}
