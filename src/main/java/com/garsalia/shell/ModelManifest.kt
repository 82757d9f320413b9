/*
 * Holds a version, a sha256 string, a byte count, a url and an optional grammarUrl, and toString
 * prints all five.
 */
package com.garsalia.shell

data class ModelManifest(
    val version: String,
    val sha256: String,
    val bytes: Long,
    val url: String,
    val grammarUrl: String? = null,
) {
    override fun toString(): String =
        "Manifest(version=$version, sha256=$sha256, bytes=$bytes, url=$url, grammarUrl=$grammarUrl)"
}
