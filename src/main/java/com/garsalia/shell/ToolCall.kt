/*
 * Names a tool together with its JSON arguments.
 */
package com.garsalia.shell

import org.json.JSONObject

data class ToolCall(val tool: String, val args: JSONObject) {
    companion object {
        /**
         * A sentinel for no tool. JSONObject compares by identity, so a new ToolCall("none",
         * JSONObject()) does not equal NONE.
         */
        val NONE = ToolCall("none", JSONObject())
    }
}
