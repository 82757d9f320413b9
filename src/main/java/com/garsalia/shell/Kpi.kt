/*
 * Pairs a label with a value already kept as a string.
 */
package com.garsalia.shell

data class Kpi(val label: String, val value: String) { }
