package com.garsalia.shell

import android.util.Log

import org.json.JSONObject

// Tool-call parsing backed by a native GGUF model (libllama_fc). The model output is expected to be
// a JSON object with "tool" and "args"; anything else yields ToolCall.NONE.
class GgufFunctionCaller : RequestFactory {

    @Volatile @JvmField var modelLoaded = false
    @Volatile @JvmField var warmedUp = false

    companion object {
        // True only when libllama_fc could be loaded.
        @JvmField @Volatile var nativeAvailable: Boolean = try {
            System.loadLibrary("llama_fc")
            true
        } catch (t: Throwable) {
            Log.w("GgufFC", "libllama_fc not present (native FC disabled): " + t.message)
            false
        }
    }

    private external fun nativeLoad(modelPath: String, libDir: String, threads: Int): Boolean
    private external fun nativeParse(text: String, maxTokens: Int): String
    private external fun nativeFree()

    // Load the model and run a tiny warm-up generation. Returns true only when the load succeeded
    // and the warm-up did not throw.
    fun load(nativeThreads: Int, modelPath: String, libDir: String): Boolean {
        // A throw from nativeLoad counts as a failed load. This includes the link error when the
        // library is absent.
        modelLoaded = try { nativeLoad(modelPath, libDir, nativeThreads) } catch (t: Throwable) { Log.e("GgufFC", "nativeLoad threw", t); false }
        if (modelLoaded) {
            try {
                // The 4-token limit keeps the warm-up short. Its output is ignored; only whether
                // it throws matters.
                nativeParse("hello", 4)
                warmedUp = true
            } catch (t: Throwable) {
                Log.e("GgufFC", "warmUp", t)
            }
        }
        return modelLoaded && warmedUp
    }

    fun release() {
        try { nativeFree() } catch (e: Throwable) {}
        // The flags are reset even if nativeFree throws, so create returns NONE after release.
        modelLoaded = false; warmedUp = false
    }

    // Parses a tool call out of a natural-language request.
    // Returns ToolCall.NONE when the model is not loaded and warmed up, or the output is not a tool call.
    override fun create(text: String): ToolCall {
        if (!modelLoaded || !warmedUp) return ToolCall.NONE  // never resolve a tool with an unverified model
        // Generation is capped at 96 tokens. A native failure becomes "", which returns NONE.
        val raw = try { nativeParse(text, 96) } catch (t: Throwable) { Log.e("GgufFC", "parse", t); "" }
        if (raw.isBlank()) return ToolCall.NONE
        return try {
            val json = JSONObject(raw)
            // A missing "tool" becomes "none", and missing or non-object "args" becomes an empty
            // object. Output that is not JSON yields NONE.
            val tool = json.optString("tool", "none")
            val args = json.optJSONObject("args")
            ToolCall(tool, args ?: JSONObject())
        } catch (e: Exception) {
            ToolCall.NONE
        }
    }
}
