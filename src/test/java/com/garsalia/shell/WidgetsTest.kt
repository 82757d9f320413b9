package com.garsalia.shell

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: bridge updateWidgets → WidgetUpdater.refresh → HomeWidgetProvider and TablesKpiWidgetProvider. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val main = startMain()
    private val widgets = shadowOf(AppWidgetManager.getInstance(main))
    private val home = widgets.createWidget(HomeWidgetProvider::class.java, R.layout.widget_home)
    private val kpi = widgets.createWidget(TablesKpiWidgetProvider::class.java, R.layout.widget_tables_kpi)

    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id)!!.text.toString()
    /** The home widget's three figures: tokens, health trend, principal. */
    private fun homeFigures() = listOf(text(home, R.id.widget_tokens), text(home, R.id.widget_health), text(home, R.id.widget_principal))

    /**
     * The page's updateWidgets, then the system's part: each update broadcast goes to the provider it names
     * (Robolectric would hand it to every receiver whose filter has its action, redrawing the other
     * provider's widgets with the wrong provider).
     */
    private fun update(json: String) {
        val sent = shadowOf(main.application).broadcastIntents.size
        main.bridge.updateWidgets(json)
        val updates = shadowOf(main.application).broadcastIntents.drop(sent)
        assertEquals(listOf(HomeWidgetProvider::class.java.name, TablesKpiWidgetProvider::class.java.name), updates.map { it.component!!.className })
        for (u in updates) (Class.forName(u.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(main, u)
    }

    @Test
    fun updateWidgetsRedrawsBothWidgets() {
        update("""{"shopping_remaining":3,"steps":12345,"budget_spent":250.0,"budget_limit":400.0,"currency":"GBP",
            "kpis":[{"label":"Tables","value":"12/20"},{"label":"Covers","value":"48"}]}""")
        assertEquals(listOf("3", "12.3k", "£250"), homeFigures())
        assertEquals("Tables: 12/20\nCovers: 48", text(kpi, R.id.widget_kpi_list))
        // A tap on the home widget opens the app.
        val tap = widgets.getViewFor(home).findViewById<View>(R.id.widget_root)!!
        tap.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeFiguresFormatsAndMissingValues() {
        // Before any payload, and with missing, null or malformed figures: "—".
        assertEquals(listOf("—", "—", "—"), homeFigures())
        assertEquals("—", text(kpi, R.id.widget_kpi_list))
        update("""{"steps":null,"kpis":[]}""")
        assertEquals(listOf("—", "—", "—"), homeFigures())
        assertEquals("—", text(kpi, R.id.widget_kpi_list))
        update("not json")
        assertEquals(listOf("—", "—", "—"), homeFigures())

        // Steps below 1000 as they are, from 1000 in thousands with one decimal; whole amounts without
        // decimals, others with two; the currency's symbol, "$" when none is given, none for unknown codes.
        update("""{"shopping_remaining":0,"steps":999,"budget_spent":12.5}""")
        assertEquals(listOf("0", "999", "$12.50"), homeFigures())
        update("""{"steps":1000,"budget_spent":3,"currency":"EUR"}""")
        assertEquals(listOf("—", "1.0k", "€3"), homeFigures())
        update("""{"steps":45600,"budget_spent":1999.999,"currency":"CHF"}""")
        assertEquals(listOf("—", "45.6k", "2000.00"), homeFigures())
    }
}
