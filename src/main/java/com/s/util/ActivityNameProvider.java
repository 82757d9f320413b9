package com.s.util;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the name of the pin input activity.
 */
public interface ActivityNameProvider
{

    /**
     * Returns the name of the pin input activity
     */
    @NotNull
    String getPinActivityName();

}
