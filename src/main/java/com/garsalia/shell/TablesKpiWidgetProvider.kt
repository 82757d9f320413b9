package com.garsalia.shell

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import widgets.WidgetUpdater

/**
 * Home-screen widget listing the snapshot's KPIs, one "label: value" line each.
 */
class TablesKpiWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, mgr: AppWidgetManager, ids: IntArray) {
        val snap = WidgetUpdater.readSnapshot(context)
        val text = if (snap.kpis.isEmpty()) "—"
            else snap.kpis.joinToString("\n") { "${it.label}: ${it.value}" }
        for (widgetId in ids) {
            val views = RemoteViews(context.packageName, R.layout.widget_tables_kpi)
            views.setTextViewText(R.id.widget_kpi_list, text)
            mgr.updateAppWidget(widgetId, views)
        }
    }
}
