// Stand-in for the string helper R8 outlined into app.support.StringFormats: concat(builder, value, tail)
// appends the value and the tail and returns the string (ktor's PipelinePhase.toString in app.tasks.PhaseMatcher);
// concat(value, middle, tail, builder) is the same outline with the builder last (com.s.core.CodedException).
package app.support

object StringFormats {
    @JvmStatic
    fun concat(builder: StringBuilder, value: String?, tail: String): String = builder.append(value).append(tail).toString()

    @JvmStatic
    fun concat(value: String?, middle: String, tail: String?, builder: StringBuilder): String =
        builder.append(value).append(middle).append(tail).toString()
}
