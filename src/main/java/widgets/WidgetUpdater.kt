package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.garsalia.shell.Data
import com.garsalia.shell.Kpi
import org.json.JSONObject

/**
 * Home-screen widget data: [refresh] asks one provider to redraw all its widgets, [readSnapshot]
 * parses the payload the web app stored in `bizos_widget/data`.
 */
object WidgetUpdater {
    @JvmStatic
    fun refresh(context: Context, provider: ComponentName) {
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    /** Missing, blank or malformed data gives the empty snapshot; a missing field reads as null. */
    @JvmStatic
    fun readSnapshot(context: Context): Data {
        val raw = context.getSharedPreferences("bizos_widget", Context.MODE_PRIVATE)
            .getString("data", null)
        if (raw.isNullOrBlank()) return Data()
        val o = try { JSONObject(raw) } catch (e: Exception) { return Data() }
        val kpis = ArrayList<Kpi>()
        val arr = o.optJSONArray("kpis")
        if (arr != null) {
            for (i in 0 until arr.length()) {
                val k = arr.optJSONObject(i) ?: continue
                kpis.add(Kpi(k.optString("label"), k.optString("value")))
            }
        }
        return Data(
            shoppingRemaining = if (o.isNull("shopping_remaining")) null else o.optInt("shopping_remaining"),
            steps = if (o.isNull("steps")) null else o.optInt("steps"),
            budgetSpent = if (o.isNull("budget_spent")) null else o.optDouble("budget_spent"),
            budgetLimit = if (o.isNull("budget_limit")) null else o.optDouble("budget_limit"),
            currency = if (o.isNull("currency")) null else o.optString("currency"),
            kpis = kpis,
            paid = o.optBoolean("paid", false),
        )
    }
}
