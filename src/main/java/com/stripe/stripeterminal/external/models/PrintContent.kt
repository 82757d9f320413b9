/*
 * Wraps an Android bitmap as content to print; being sealed, its kinds are limited to those
 * declared in this package and module.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.PrintApi

@PrintApi
sealed interface PrintContent {
    data class Bitmap(val bitmap: android.graphics.Bitmap) : PrintContent {
        companion object {
            fun create(bitmap: android.graphics.Bitmap): Bitmap = Bitmap(bitmap)
        }
    }
}
