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
        val json = try { JSONObject(raw) } catch (e: Exception) { return Data() }
        val kpis = ArrayList<Kpi>()
        val kpiArray = json.optJSONArray("kpis")
        if (kpiArray != null) {
            for (i in 0 until kpiArray.length()) {
                val kpi = kpiArray.optJSONObject(i) ?: continue
                kpis.add(Kpi(kpi.optString("label"), kpi.optString("value")))
            }
        }
        return Data(
            shoppingRemaining = if (json.isNull("shopping_remaining")) null else json.optInt("shopping_remaining"),
            steps = if (json.isNull("steps")) null else json.optInt("steps"),
            budgetSpent = if (json.isNull("budget_spent")) null else json.optDouble("budget_spent"),
            budgetLimit = if (json.isNull("budget_limit")) null else json.optDouble("budget_limit"),
            currency = if (json.isNull("currency")) null else json.optString("currency"),
            kpis = kpis,
            paid = json.optBoolean("paid", false),
        )
    }
}
