// Stand-in for appcompat's AppCompatTextView.SuperCaller as R8 renamed it (k.Z_2; package-private in the served
// appcompat): the int/float setters this merged class implements as no-ops.
package k

interface Z_2 {
    fun n(i: Int)
    fun u(i: Int)
    fun v(i: Int, f: Float)
}
