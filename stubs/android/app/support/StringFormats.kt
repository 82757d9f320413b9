// Stand-in for the string helper R8 outlined into app.support.StringFormats: concat(builder, value, tail)
// appends the value and the tail and returns the string (ktor's PipelinePhase.toString in app.tasks.PhaseMatcher).
package app.support

object StringFormats {
    @JvmStatic
    fun concat(builder: StringBuilder, value: String?, tail: String): String = builder.append(value).append(tail).toString()
}
