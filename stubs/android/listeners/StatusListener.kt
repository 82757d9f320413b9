// Stand-in for a library listener type R8 named listeners.StatusListener; its library is not served. A type only:
// calendar.CalendarItemStyle implements it and nothing calls through it here.
package listeners

interface StatusListener
