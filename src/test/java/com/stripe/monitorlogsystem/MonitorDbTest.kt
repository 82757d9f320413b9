package com.stripe.monitorlogsystem

import android.app.Application
import app.cash.sqldelight.db.QueryResult
import com.stripe.monitorlogsystem.data.MonitorDb
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the monitor database needs only a Context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonitorDbTest {
    @Test
    fun monitorQueriesInsertRowsThatAQueryReadsBack() {
        val driver = DriverFactory(RuntimeEnvironment.getApplication()).createDriver()
        val queries = MonitorDb(driver).monitorQueries
        queries.insertHealthMetric(byteArrayOf(1, 2, 3), 1_000L, 3L)
        queries.insertHealthMetric(byteArrayOf(9), 2_000L, 1L)
        queries.insertTrace(byteArrayOf(7, 7), 3_000L, 2L)

        val events = driver.executeQuery(null, "SELECT data, timestamp, size_bytes FROM MonitorProxyEventPb WHERE timestamp >= ? ORDER BY id", { c ->
            val rows = mutableListOf<Triple<ByteArray, Long, Long>>()
            while (c.next().value) rows += Triple(c.getBytes(0)!!, c.getLong(1)!!, c.getLong(2)!!)
            QueryResult.Value(rows)
        }, 1) { bindLong(0, 0L) }.value
        assertEquals(listOf(1_000L to 3L, 2_000L to 1L), events.map { it.second to it.third })
        assertArrayEquals(byteArrayOf(1, 2, 3), events[0].first)

        val spans = driver.executeQuery(null, "SELECT count(*), sum(size_bytes) FROM MonitorProxySpanPb", { c ->
            c.next()
            QueryResult.Value(c.getLong(0) to c.getLong(1))
        }, 0).value
        assertEquals(1L to 2L, spans)
        driver.close()
    }
}
