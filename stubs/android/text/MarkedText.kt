// Stand-in for a library text type R8 named text.MarkedText (a spannable text builder); its library is not served.
// A type only: calendar.CalendarItemStyle.isMarkedText checks for it.
package text

open class MarkedText(source: CharSequence) : android.text.SpannableStringBuilder(source)
