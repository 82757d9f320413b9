// Stand-in for a library callback type R8 named functions.Callback (RxJava's Functions.EmptyAction kind of
// calendar.CalendarItemStyle); a type only: nothing calls through it here.
package functions

interface Callback
