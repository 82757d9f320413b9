/*
 * Builds a MonitorLogSystem bound to the given Clock, so the caller can choose the implementation.
 */
package com.stripe.monitorlogsystem

import com.stripe.time.Clock

interface MonitorLogSystemFactory {
    fun create(clock: Clock): MonitorLogSystem
}
