/*
 * Compares a slice of text with a stored name and, on a match, changes the flags of the shared
 * match state. The same class also works as a labelled value. Which constructor ran sets the mode,
 * and toString uses that mode. Mode 3 reports whether the name exists as an alias in the Android
 * keystore. Mode 2 prints it as Phase('name'). Any other mode falls back to the default object
 * text.
 */
package app.tasks

import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils

import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

import app.support.StringFormats

class PhaseMatcher : BiometricCallback {
    val mode: Int
    val name: String?

    constructor(name: String?, mode: Int) {
        this.mode = mode
        this.name = name
    }

    constructor(name: String) {
        this.mode = 2
        this.name = name
    }

    /**
     * Sets mode 3 and keeps only the alias. The cast throws ClassCastException when spec is
     * non-null and not a KeyGenParameterSpec, and the spec itself is not stored.
     */
    constructor(alias: String?, spec: Any?) {
        this.mode = 3
        name = alias
        // The spec has to be a KeyGenParameterSpec
        spec as KeyGenParameterSpec?
    }

    override fun matches(text: CharSequence, start: Int, end: Int, state: MatchState): Boolean {
        if (!TextUtils.equals(text.subSequence(start, end), name)) {
            return true
        }
        // Keeps bits 0 and 1, sets bit 2 and clears everything above. For example, flags 11 become
        // (11 and 3) or 4 = 7.
        state.flags = (state.flags and 3) or 4
        return false
    }

    override fun unwrap(): Any = this

    override fun toString(): String {
        return when (mode) {
            3 -> {
                // Any failure while loading the keystore or looking up the alias is reported as
                // false instead of being thrown.
                val isKeyStoreBacked = try {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    keyStore.containsAlias(name)
                } catch (ignored: KeyStoreException) {
                    false
                } catch (ignored: CertificateException) {
                    false
                } catch (ignored: NoSuchAlgorithmException) {
                    false
                } catch (ignored: IOException) {
                    false
                }
                "MasterKey{keyAlias=$name, isKeyStoreBacked=$isKeyStoreBacked}"
            }
            2 -> StringFormats.concat(StringBuilder("Phase('"), name, "')")
            else -> super.toString()
        }
    }
}
