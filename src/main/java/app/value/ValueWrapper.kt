/*
 * Holds one nullable value; toString prints it as Value(value=...).
 */
package app.value

data class ValueWrapper(val value: Any?) {
    override fun toString(): String = "Value(value=" + value + ")"
}
