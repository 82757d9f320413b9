/*
 * Builds the whole sign-in screen in code as a scrolling column: a title, a three-tab bar, one
 * panel of fields per tab, an error line and a progress spinner. Each panel's button runs
 * SignInAction with a kind that selects which of the public fields it reads. showTab keeps one
 * panel visible and highlights its button. showError, clearError and setLoading are the hooks the
 * sign-in flow uses to report state. The cloud and team tabs have separate user, password and code
 * fields, so switching tabs keeps what was typed in each.
 */
package com.garsalia.shell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

@SuppressLint("SetTextI18n")
class SignInView(ctx: Context, val listener: SignInListener) : ScrollView(ctx) {
    enum class Tab { CLOUD, SELF, TEAM }

    companion object {
        /**
         * Matches the parent's width and wraps the content's height; each call returns a new
         * instance, so callers can set margins without affecting one another.
         */
        fun fullWidthParams(): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Lives in the companion so init can call it with this. It registers the button in
         * view.tabButtons, which showTab later recolors, so tabButtons must already exist when it
         * runs.
         */
        fun makeTabButton(view: SignInView, tab: Tab, title: String): Button {
            val b: Button = Button(view.getContext())
            b.setText(title)
            b.setTextSize(12.0f)
            b.setAllCaps(false)
            b.setPadding(view.dp(4), view.dp(10), view.dp(4), view.dp(10))
            b.setOnClickListener(KeyClickListener(view, tab, 1))
            view.tabButtons.put(tab, b)
            return b
        }
    }

    val codeField: EditText
    /**
     * The tab whose panel is visible; after init only showTab changes it.
     */
    var currentTab: Tab
    val errorView: TextView
    val orgField: EditText
    val passField: EditText
    val progressBar: ProgressBar
    val serverField: EditText
    val tabButtons: MutableMap<Tab, Button>
    val tabPanels: MutableMap<Tab, View>
    val teamCodeField: EditText
    val teamPassField: EditText
    val teamUserField: EditText
    val userField: EditText

    /**
     * Order matters here: both maps must exist before makeTabButton and panel registration, every
     * field must exist before its panel is built, and showTab runs last, once all buttons and
     * panels are registered.
     */
    init {
        this.currentTab = Tab.CLOUD
        // LinkedHashMap keeps insertion order, so panels are added to root and buttons are
        // recolored in CLOUD, SELF, TEAM order.
        this.tabButtons = LinkedHashMap()
        this.tabPanels = LinkedHashMap()
        this.errorView = TextView(ctx)
        this.progressBar = ProgressBar(ctx)
        this.userField = makeField("Email or username", false)
        this.passField = makeField("Password", true)
        this.codeField = makeField("2FA code", false)
        this.serverField = makeField("Server address (e.g. myco.com)", false)
        this.orgField = makeField("Organization name", false)
        this.teamUserField = makeField("Email or username", false)
        this.teamPassField = makeField("Password", true)
        this.teamCodeField = makeField("2FA code", false)
        // Both 2FA fields start hidden; SignInAction sends a code only while its field is visible.
        this.codeField.setVisibility(View.GONE)
        this.codeField.setInputType(2)
        this.serverField.setInputType(17)
        this.teamCodeField.setVisibility(View.GONE)
        this.teamCodeField.setInputType(2)
        setBackgroundColor(Color.parseColor("#101820"))
        setFillViewport(true)
        val root: LinearLayout = LinearLayout(ctx)
        root.setOrientation(LinearLayout.VERTICAL)
        root.setPadding(dp(24), dp(56), dp(24), dp(24))
        addView(root)
        val title: TextView = TextView(ctx)
        title.setText("Corvale")
        title.setTextSize(26.0f)
        title.setTextColor(Color.WHITE)
        title.setGravity(Gravity.CENTER)
        title.setTypeface(title.getTypeface(), Typeface.BOLD)
        val params: LinearLayout.LayoutParams = fullWidthParams()
        params.bottomMargin = dp(4)
        root.addView(title, params)
        val subtitle: TextView = TextView(ctx)
        subtitle.setText("Sign in to your workspace")
        subtitle.setTextSize(13.0f)
        subtitle.setTextColor(Color.parseColor("#9AA5B1"))
        subtitle.setGravity(Gravity.CENTER)
        val subParams: LinearLayout.LayoutParams = fullWidthParams()
        subParams.bottomMargin = dp(24)
        root.addView(subtitle, subParams)
        val tabBar: LinearLayout = LinearLayout(getContext())
        tabBar.setOrientation(LinearLayout.HORIZONTAL)
        // Zero width with weight 1 splits the bar into three equal buttons, whatever their titles.
        val cloudParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        cloudParams.setMargins(dp(2), 0, dp(2), 0)
        tabBar.addView(makeTabButton(this, Tab.CLOUD, "Cloud"), cloudParams)
        val selfParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        selfParams.setMargins(dp(2), 0, dp(2), 0)
        tabBar.addView(makeTabButton(this, Tab.SELF, "Self-hosted"), selfParams)
        val teamParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        teamParams.setMargins(dp(2), 0, dp(2), 0)
        tabBar.addView(makeTabButton(this, Tab.TEAM, "Team member"), teamParams)
        // tabWrap carries the top and bottom margins, while the bar inside it fills the full
        // width.
        val tabWrap: LinearLayout = LinearLayout(getContext())
        val tabWrapParams: LinearLayout.LayoutParams = fullWidthParams()
        tabWrapParams.topMargin = dp(4)
        tabWrapParams.bottomMargin = dp(20)
        tabWrap.addView(tabBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        tabWrap.setLayoutParams(tabWrapParams)
        root.addView(tabWrap)
        val cloudPanel: LinearLayout = LinearLayout(getContext())
        cloudPanel.setOrientation(LinearLayout.VERTICAL)
        cloudPanel.addView(this.userField)
        cloudPanel.addView(this.passField)
        cloudPanel.addView(this.codeField)
        // Kind 2 reads userField, passField and codeField.
        cloudPanel.addView(makeButton("Sign in", SignInAction(this, 2)))
        val divider: TextView = TextView(getContext())
        divider.setText("")
        divider.setTextSize(12.0f)
        divider.setGravity(Gravity.CENTER)
        divider.setTextColor(Color.parseColor("#9AA5B1"))
        divider.setPadding(0, dp(12), 0, dp(12))
        cloudPanel.addView(divider)
        val googleButton: Button = Button(getContext())
        googleButton.setText("Sign in with Google")
        googleButton.setAllCaps(false)
        googleButton.setTextSize(15.0f)
        googleButton.setTextColor(Color.WHITE)
        googleButton.setBackgroundColor(Color.parseColor("#37474F"))
        googleButton.setPadding(0, dp(12), 0, dp(12))
        // This button goes through FunctionClickListener with a first argument of 0, where
        // makeButton passes 1.
        googleButton.setOnClickListener(FunctionClickListener(0, SignInAction(this, 3)))
        googleButton.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        cloudPanel.addView(googleButton)
        // Panels are only registered here; all three are added to root together further down.
        this.tabPanels.put(Tab.CLOUD, cloudPanel)
        val selfPanel: LinearLayout = LinearLayout(getContext())
        selfPanel.setOrientation(LinearLayout.VERTICAL)
        val selfHint: TextView = TextView(getContext())
        selfHint.setText("Enter the address of your self-hosted Corvale server.")
        selfHint.setTextSize(12.0f)
        selfHint.setTextColor(Color.parseColor("#9AA5B1"))
        selfHint.setPadding(0, 0, 0, dp(8))
        selfPanel.addView(selfHint)
        selfPanel.addView(this.serverField)
        // Kind 0 normalizes serverField and stores the resulting target URL.
        selfPanel.addView(makeButton("Connect", SignInAction(this, 0)))
        this.tabPanels.put(Tab.SELF, selfPanel)
        val teamPanel: LinearLayout = LinearLayout(getContext())
        teamPanel.setOrientation(LinearLayout.VERTICAL)
        teamPanel.addView(this.orgField)
        teamPanel.addView(this.teamUserField)
        teamPanel.addView(this.teamPassField)
        teamPanel.addView(this.teamCodeField)
        // Kind 1 reads the organization plus the team-only user, password and code fields.
        teamPanel.addView(makeButton("Sign in", SignInAction(this, 1)))
        this.tabPanels.put(Tab.TEAM, teamPanel)
        // Every panel is added at once; the showTab call at the end hides all but the Cloud panel.
        for (view in this.tabPanels.values) {
            root.addView(view, fullWidthParams())
        }
        this.errorView.setTextSize(13.0f)
        this.errorView.setTextColor(Color.parseColor("#FF6B6B"))
        this.errorView.setGravity(Gravity.CENTER)
        // The error line stays hidden until showError, so while empty it takes no space.
        this.errorView.setVisibility(View.GONE)
        val errParams: LinearLayout.LayoutParams = fullWidthParams()
        errParams.topMargin = dp(14)
        root.addView(this.errorView, errParams)
        // The spinner stays hidden until setLoading(true).
        this.progressBar.setVisibility(View.GONE)
        val progParams: LinearLayout.LayoutParams = fullWidthParams()
        progParams.topMargin = dp(14)
        progParams.gravity = Gravity.CENTER
        root.addView(this.progressBar, progParams)
        // Also clears the error and colors the Cloud button as selected.
        showTab(Tab.CLOUD)
    }

    /**
     * Hides and empties the error line; SignInAction calls it before each attempt, and showTab
     * calls it on every tab switch.
     */
    fun clearError() {
        this.errorView.setVisibility(View.GONE)
        this.errorView.setText("")
    }

    /**
     * Converts density-independent pixels to pixels, truncating toward zero: at density 2.75,
     * dp(14) is 38.5 and returns 38.
     */
    fun dp(value: Int): Int {
        return (value * getResources().getDisplayMetrics().density).toInt()
    }

    /**
     * Builds a full-width blue button with a 4dp top margin that runs action through
     * FunctionClickListener(1, action).
     */
    fun makeButton(label: String, action: () -> Unit): Button {
        val b: Button = Button(getContext())
        b.setText(label)
        b.setAllCaps(false)
        b.setTextSize(16.0f)
        b.setTextColor(Color.WHITE)
        b.setBackgroundColor(Color.parseColor("#1E88E5"))
        b.setPadding(0, dp(12), 0, dp(12))
        b.setOnClickListener(FunctionClickListener(1, action))
        val p: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        p.topMargin = dp(4)
        b.setLayoutParams(p)
        return b
    }

    /**
     * Builds a dark single-line input with a 12dp bottom margin, where isPassword picks the masked
     * input type. Callers may override the type afterwards, as init does for the code and server
     * fields.
     */
    fun makeField(hint: String, isPassword: Boolean): EditText {
        val e: EditText = EditText(getContext())
        e.setHint(hint)
        e.setHintTextColor(Color.parseColor("#7B8794"))
        e.setTextColor(Color.WHITE)
        e.setTextSize(15.0f)
        e.setPadding(dp(14), dp(14), dp(14), dp(14))
        e.setBackgroundColor(Color.parseColor("#1F2933"))
        e.setInputType(if (isPassword) 129 else 1)
        val p: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        p.bottomMargin = dp(12)
        e.setLayoutParams(p)
        return e
    }

    /**
     * Records the tab, clears any error, shows only that tab's panel, and paints its button blue
     * and the others grey.
     */
    fun showTab(tab: Tab): Unit {
        this.currentTab = tab
        clearError()
        for (entry in this.tabPanels.entries) {
            entry.value.setVisibility(if (entry.key == tab) View.VISIBLE else View.GONE)
        }
        for (b in this.tabButtons.entries) {
            b.value.setBackgroundColor(Color.parseColor(if (b.key == tab) "#1E88E5" else "#323F4B"))
            b.value.setTextColor(Color.WHITE)
        }
    }

    /**
     * Only shows or hides the spinner; no field or button is disabled while loading.
     */
    fun setLoading(loading: Boolean): Unit {
        this.progressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    /**
     * Stops the spinner first, so a failure reported after setLoading(true) does not leave it
     * spinning, then resets the text color and shows msg.
     */
    fun showError(msg: String): Unit {
        setLoading(false)
        this.errorView.setTextColor(Color.parseColor("#FF6B6B"))
        this.errorView.setText(msg)
        this.errorView.setVisibility(View.VISIBLE)
    }
}
