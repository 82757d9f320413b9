package com.garsalia.shell

import android.os.Looper
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.node.Node

/** J8: the page runs a server tool through the bridge against the backend replacement; intent parse. */
@RunWith(RobolectricTestRunner::class)
class ToolExecuteTest : NodeTest() {
    /** The JSON the page callback [cb] was last called with, or null. */
    private fun MainActivity.answer(cb: String): JSONObject? {
        val js = shadowOf(web).lastEvaluatedJavascript ?: return null
        val call = "window['$cb'] && window['$cb']("
        if (!js.startsWith(call)) return null
        return JSONObject(JSONTokener(js.removePrefix(call).removeSuffix(")")).nextValue() as String)
    }

    /** Calls toolExecute as the page does (on the WebView's bridge thread) and runs the UI thread
     *  until the callback [cb] has its answer. */
    private fun MainActivity.tool(args: String, cb: String): JSONObject {
        Thread({ bridge.toolExecute(args, cb) }, "JavaBridge").start()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            answer(cb)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer for $cb")
    }

    @Test
    fun toolExecuteHandsTheServerAnswerToTheCallback() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val workspaces = main.tool("""{"tool":"list_workspaces","args":{}}""", "onWorkspaces")
        assertEquals(1, workspaces.getInt("ok"))
        assertEquals("garsalia", workspaces.getJSONObject("result").getJSONArray("workspaces").getJSONObject(0).getString("slug"))
        assertEquals("You have 1 workspace: Garsalia.", workspaces.getString("speak"))
        // The session token goes only in the Authorization header.
        assertNull(lastRequest("/api_tool_execute").requestUrl!!.queryParameter("token"))

        val oats = main.tool("""{"tool":"ingredient_lookup","args":{"barcode":"4006381333931"}}""", "onLookup")
        assertEquals("Oat drink", oats.getJSONObject("result").getString("name"))
        assertEquals("Oat drink: contains oats.", oats.getString("speak"))
    }

    @Test
    fun parseIntentAnswersNoTool() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        main.bridge.parseIntent("look up oat drink", "onIntent")
        shadowOf(Looper.getMainLooper()).idle()
        val answer = main.answer("onIntent")
        assertNotNull(answer)
        assertEquals("none", answer!!.getString("tool"))
        assertEquals(0, answer.getJSONObject("args").length())
    }

    @Test
    fun serverErrorsPassThroughAndAnUnreachableServerGivesTheFallback() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val unknown = main.tool("""{"tool":"order_pizza","args":{"size":"L"}}""", "onUnknown")
        assertEquals("unknown_tool", unknown.getString("error"))
        assertEquals("order_pizza", unknown.getString("tool"))

        // the request goes to the page's own origin: a page from a host no server answers gets the fallback
        val offline = startMain("tok-ana-7f3c91", "https://offline.example/app")
        assertEquals(JSONObject("""{"ok":0,"error":"endpoint_unavailable","fallback":true}""").toString(),
            offline.tool("""{"tool":"list_workspaces","args":{}}""", "onOffline").toString())

        node.close()
        try {
            assertEquals(JSONObject("""{"ok":0,"error":"endpoint_unavailable","fallback":true}""").toString(),
                main.tool("""{"tool":"list_workspaces","args":{}}""", "onStopped").toString())
        } finally {
            node = Node.start()
        }
    }
}
