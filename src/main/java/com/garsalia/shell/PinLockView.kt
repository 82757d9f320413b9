/*
 * A full-screen PIN pad that either creates an app-lock PIN or checks one. Key taps reach onKey
 * through KeyClickListener and build up enteredPin. Once the fourth digit is in, finalizeEntry
 * runs after a short delay. In CREATE mode the PIN must be typed twice before onCreated receives
 * it. In ENTER mode verifyPin hashes the candidate with the stored salt and compares it with the
 * stored hash; it also keeps a failure count and a lock-until time in the app-lock preferences.
 * showLockout reads that time to set lockedOut, and onKey checks lockedOut before accepting any
 * key.
 */
package com.garsalia.shell

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Full-screen PIN pad that creates the app-lock PIN or unlocks the app with it.
 * The PIN is checked on-device against a salted PBKDF2 hash kept in
 * EncryptedSharedPreferences; repeated failures lock input for a while.
 */
class PinLockView(
    ctx: Context,
    private val mode: Mode,
    private val onUnlocked: () -> Unit,
    private val onCreated: (String) -> Unit,
    private val biometricsAllowed: Boolean,
    @JvmField val onBiometric: () -> Unit,
) : LinearLayout(ctx) {
    enum class Mode { CREATE, ENTER }

    /**
     * Sets how many dots are drawn, the digit count shown in the CREATE subtitle, and the length
     * at which an entry is checked.
     */
    private val pinLength: Int = 4
    private val titleView: TextView = TextView(ctx)
    private val dotsView: TextView = TextView(ctx)
    private val subtitleView: TextView = TextView(ctx)
    /**
     * Digits typed so far. It is cleared after a first or a failed entry, but it stays full after
     * a success, so onKey drops any later taps.
     */
    private var enteredPin: StringBuilder = StringBuilder()
    /**
     * Main-thread handler that runs the delayed check, the lockout re-check and the subtitle reset
     * after an error.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set only by showLockout. While true, onKey ignores every key.
     */
    private var lockedOut: Boolean = false
    /**
     * In CREATE mode this is null until the first entry is stored. It is reset to null when the
     * confirmation does not match.
     */
    private var firstEntry: String? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(Color.parseColor("#0F1420"))
        setPadding(dp(24), dp(72), dp(24), dp(24))

        titleView.apply {
            textSize = 20f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = when (mode) {
                Mode.CREATE -> "Create a PIN"
                Mode.ENTER -> "Enter PIN"
            }
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dp(8)
        })

        subtitleView.apply {
            textSize = 13f
            setTextColor(Color.parseColor("#8AA0C6"))
            gravity = Gravity.CENTER
            text = when (mode) {
                Mode.CREATE -> "Set a $pinLength-digit PIN to unlock the app"
                Mode.ENTER -> "Unlock to continue"
            }
        }
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dp(28)
        })

        dotsView.apply {
            textSize = 30f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            letterSpacing = 0.4f
        }
        // Draws the starting row of empty circles before any key is pressed.
        updateDots()
        addView(dotsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dp(32)
        })

        val grid = GridLayout(context).apply {
            columnCount = 3
            rowCount = 4
        }
        // The twelve labels fill the 3×4 grid row by row. The blank label is disabled and
        // transparent and keeps the bottom-left slot, so 0 sits in the middle column.
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B").forEach { key ->
            val button = Button(context).apply {
                text = key
                textSize = 22f
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#1B2436"))
                isEnabled = key.isNotEmpty()
                if (key.isEmpty()) setBackgroundColor(Color.TRANSPARENT)
                // Kind 0 makes the listener cast the parent to PinLockView and call onKey with
                // this label.
                setOnClickListener(KeyClickListener(this@PinLockView, key, 0))
            }
            val params = GridLayout.LayoutParams().apply {
                width = dp(78)
                height = dp(64)
                setMargins(dp(8), dp(8), dp(8), dp(8))
            }
            grid.addView(button, params)
        }
        addView(grid)

        // Biometric prompt as an alternative to typing the PIN.
        if (mode == Mode.ENTER && biometricsAllowed) {
            val bioButton = Button(ctx).apply {
                text = "Use biometrics"
                setTextColor(Color.parseColor("#5B8DEF"))
                setBackgroundColor(Color.TRANSPARENT)
                setOnClickListener { onBiometric() }
            }
            addView(bioButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(20)
            })
        }

        // A lockout stored in preferences outlives this view, so a newly built ENTER pad starts
        // blocked if the lock time has not yet passed.
        if (mode == Mode.ENTER) {
            showLockout()
        }
    }

    /**
     * The deletion key removes the last digit and does nothing on an empty entry. Any other label
     * is appended.
     */
    internal fun onKey(key: String) {
        // A full entry waits for its check; keys tapped meanwhile are ignored.
        if (lockedOut || enteredPin.length == pinLength) return
        when (key) {
            "\u232B" -> if (enteredPin.isNotEmpty()) {
                enteredPin.deleteCharAt(enteredPin.length - 1)
            }
            else -> {
                if (enteredPin.length < pinLength) enteredPin.append(key)
            }
        }
        updateDots()
        if (enteredPin.length == pinLength) {
            // finalizeEntry runs 90 ms later on the main thread, after the full row of dots has
            // been set. Taps during that gap hit the full-length guard above and are ignored.
            uiHandler.postDelayed({ finalizeEntry() }, 90)
        }
    }

    /**
     * Works on the completed entry. In CREATE mode, a first entry is held in firstEntry, a
     * matching second entry goes to onCreated, and a mismatch starts over from the first entry. In
     * ENTER mode, a correct PIN calls onUnlocked, and a wrong one clears the pad.
     */
    private fun finalizeEntry() {
        val entered = enteredPin.toString()
        when (mode) {
            Mode.CREATE -> {
                val first = firstEntry
                if (first == null) {
                    firstEntry = entered
                    enteredPin.setLength(0)
                    updateDots()
                    titleView.text = "Confirm your PIN"
                    subtitleView.text = "Enter the same PIN again"
                } else if (first == entered) {
                    onCreated(entered)
                } else {
                    firstEntry = null
                    enteredPin.setLength(0)
                    updateDots()
                    titleView.text = "Create a PIN"
                    showError("PINs didn't match — try again")
                }
            }
            Mode.ENTER -> {
                if (verifyPin(entered)) {
                    onUnlocked()
                } else {
                    enteredPin.setLength(0)
                    updateDots()
                    // verifyPin may have just written a lock time on the fifth failure, so the
                    // lockout is re-read here. "Wrong PIN" is shown only when no lock is active,
                    // so it does not replace the countdown text.
                    showLockout()
                    if (!lockedOut) showError("Wrong PIN")
                }
            }
        }
    }

    /**
     * Turns the subtitle to the error colour, then moves the whole view right, left and back, 50
     * ms each. The subtitle colour and mode text are restored 900 ms after the second move ends.
     */
    private fun showError(message: String) {
        subtitleView.setTextColor(Color.parseColor("#E5484D"))
        subtitleView.text = message
        // Quick shake of the whole pane — error affordance without a dialog.
        animate().translationX(dp(8).toFloat()).setDuration(50).withEndAction {
            animate().translationX(-dp(8).toFloat()).setDuration(50).withEndAction {
                animate().translationX(0f).setDuration(50).start()
                uiHandler.postDelayed({
                    subtitleView.setTextColor(Color.parseColor("#8AA0C6"))
                    // After the shake, the subtitle resets to the mode's own text.
                    subtitleView.text = if (mode == Mode.CREATE) "Set a $pinLength-digit PIN to unlock the app" else "Unlock to continue"
                }, 900)
            }.start()
        }.start()
    }

    /** Shows the lockout countdown and blocks input while a lockout is active. */
    private fun showLockout() {
        // Reads the lock-until time. A missing value defaults to 0, which counts as no lock.
        val prefs = encryptedPrefs(context)
        val lockUntil = prefs.getLong("pin_lock_until", 0L)
        val remaining = lockUntil - System.currentTimeMillis()
        if (remaining <= 0) {
            lockedOut = false
            return
        }
        lockedOut = true
        // Rounds up, so the countdown never shows 0 s. For example, 899,950 ms remaining gives 899
        // + 1 = 900 s.
        val seconds = remaining / 1000 + 1
        subtitleView.setTextColor(Color.parseColor("#E0883A"))
        subtitleView.text = "Too many attempts. Try again in ${seconds}s"
        // The text is set once per call. The next call is scheduled for the moment the lock ends;
        // it then finds remaining ≤ 0 and clears lockedOut.
        uiHandler.postDelayed({ showLockout() }, remaining)
    }

    /**
     * Converts dp to pixels by truncating. At density 2.75, dp(24) gives 66.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun updateDots() {
        // With two digits entered, this shows two filled circles followed by two hollow ones.
        val filled = "\u25CF".repeat(enteredPin.length)
        val empty = "\u25CB".repeat(pinLength - enteredPin.length)
        dotsView.text = "$filled$empty"
    }

    companion object {
        /**
         * The three app-lock keys — pin_salt/pin_hash, pin_failures and pin_lock_until — are all
         * read and written through this preferences object.
         */
        private fun encryptedPrefs(ctx: Context): SharedPreferences = SessionStore.appLock(ctx)

        /**
         * If the salt or hash is missing, it returns false without counting a failure. A match
         * resets the failure count and the lock time. A miss adds one failure; the fifth failure
         * sets a lock 15 minutes (900,000 ms) from now and sets the count back to 0, so five more
         * misses are needed for the next lock. apply() writes the change asynchronously.
         */
        private fun PinLockView.verifyPin(candidate: String): Boolean {
            val prefs = encryptedPrefs(context)
            val salt = prefs.getString("pin_salt", null) ?: return false
            val hash = prefs.getString("pin_hash", null) ?: return false
            val saltBytes = Base64.decode(salt, Base64.NO_WRAP)
            val ok = hashPin(candidate, saltBytes) == hash
            if (ok) {
                prefs
                    .edit()
                    .putInt("pin_failures", 0)
                    .putLong("pin_lock_until", 0L)
                    .apply()
            } else {
                val failures = prefs.getInt("pin_failures", 0) + 1
                val editor = prefs.edit().putInt("pin_failures", failures)
                if (failures >= 5) {
                    editor.putLong("pin_lock_until", System.currentTimeMillis() + 15 * 60 * 1000)
                    editor.putInt("pin_failures", 0)
                }
                editor.apply()
            }
            return ok
        }

        internal fun hashPin(
            pin: String,
            salt: ByteArray,
        ): String {
            // PBKDF2 with HMAC-SHA256, 120,000 iterations and a 256-bit output. The 32-byte key
            // encodes to 44 Base64 characters, and the stored pin_hash must be in this same form
            // for the string equality in verifyPin to match.
            val spec = PBEKeySpec(pin.toCharArray(), salt, 120_000, 256)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec)
            return Base64.encodeToString(key.encoded, Base64.NO_WRAP)
        }
    }
}
