/*
 * Names the logging framework that a monitoring callback reports on.
 */
package com.stripe.monitorlogsystem

enum class LoggingFramework {
    SQLITE,
    SQLITE_MONITOR,
    TAPE,
}
