package com.garsalia.shell

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import widgets.WidgetUpdater

/**
 * Home-screen widget showing three metrics from the snapshot loaded by
 * WidgetUpdater; tapping the widget opens the app.
 */
class HomeWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, mgr: AppWidgetManager, ids: IntArray) {
        val snap = WidgetUpdater.readSnapshot(context)
        for (widgetId in ids) {
            val views = RemoteViews(context.packageName, R.layout.widget_home)

            // Tokens.
            views.setTextViewText(
                R.id.widget_tokens,
                snap.shoppingRemaining?.toString() ?: "—",
            )

            // Health trend, abbreviated to thousands from 1000 up.
            views.setTextViewText(
                R.id.widget_health,
                snap.steps?.toInt()?.let {
                    // Values of 1000 and up show one decimal of thousands, e.g. 12345 becomes
                    // "12.3k"; smaller values show as the integer.
                    if (it >= 1000) "%.1fk".format(it / 1000.0) else "$it"
                } ?: "—",
            )

            // Principal, prefixed with the symbol of the snapshot's currency
            // (dollar when none is set); whole amounts drop the decimals.
            val principal = snap.budgetSpent
            views.setTextViewText(
                R.id.widget_principal,
                principal?.let {
                    // Unknown currency codes get no symbol, so only the number is shown.
                    val sym = when (snap.currency) {
                        null -> "$"
                        "USD" -> "$"
                        "EUR" -> "€"
                        "GBP" -> "£"
                        "RUB" -> "₽"
                        else -> ""
                    }
                    // A value with no fractional part prints without decimals, e.g. 250.0 as
                    // "250"; others print two places, e.g. 12.5 as "12.50".
                    val nice = if (it == it.toLong().toDouble())
                        "${it.toLong()}" else "%.2f".format(it)
                    "$sym$nice"
                } ?: "—",
            )

            // Tap-to-launch.
            val openIntent = context.packageManager.getLaunchIntentForPackage(
                context.packageName,
            )
            // When the package has no launcher activity the tap handler is skipped and the widget
            // still updates.
            if (openIntent != null) {
                // FLAG_IMMUTABLE is needed on newer Android; request code 0 means every widget
                // shares one PendingIntent, refreshed by FLAG_UPDATE_CURRENT.
                val pi = PendingIntent.getActivity(
                    context, 0, openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                views.setOnClickPendingIntent(R.id.widget_root, pi)
            }

            mgr.updateAppWidget(widgetId, views)
        }
    }
}
