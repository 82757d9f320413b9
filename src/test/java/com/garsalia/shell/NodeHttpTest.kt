package com.garsalia.shell

import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's unchanged OkHttpClients reach the backend replacement (stubs/node) under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class NodeHttpTest : NodeTest() {
    private fun get(client: OkHttpClient, url: String): Pair<Int, String> =
        client.newCall(Request.Builder().url(url).get().build()).execute().use { it.code to (it.body?.string() ?: "") }

    @Test
    fun plainClientTrustsTheNodeOnFixedAndSelfHostedNames() {
        val (code, body) = get(OkHttpClient(), "https://dev.app.example/api_user_workspaces?token=tok-ben-2a91e0")
        assertEquals(200, code)
        val ws = JSONObject(body).getJSONArray("workspaces")
        assertEquals(listOf("corvale", "harbour"), (0 until ws.length()).map { ws.getJSONObject(it).getString("slug") })
        assertEquals(401, get(OkHttpClient(), "https://node.selfhosted.example/api_user_workspaces?token=nope").first)
    }

    /** The first-commit login path of ApiTaskRunnable mode 2: its URL, LoginParser's client and parser. */
    private fun login(origin: String, user: String, pass: String, totp: String? = null): LoginResult {
        val base = LoginParser.normalizeUrl(origin)!!
        var url = "$base/api_auth_login?username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(pass, "UTF-8")
        if (totp != null) url += "&totp=" + URLEncoder.encode(totp, "UTF-8")
        val (code, body) = get(LoginParser.lazyRegex.value as OkHttpClient, url)
        assertEquals(200, code)
        return LoginParser.parseResponse(body)
    }

    @Test
    fun loginThroughLoginParser() {
        assertEquals(LoginResult(true, "tok-ana-7f3c91"), login("dev.app.example", "ana", "tulip-42"))
        assertEquals("Wrong login or password", login("https://dev.app.corvale.example", "ana", "wrong").error)
        val needs = login("https://corvale.app.corvale.example", "ben@corvale.example", "harbour-9")
        assertTrue(needs.needsTotp)
        assertFalse(needs.ok)
        assertEquals(LoginResult(true, "tok-ben-2a91e0"), login("https://corvale.app.corvale.example", "ben@corvale.example", "harbour-9", "314159"))
        assertEquals("Not a member of Corvale", login("https://corvale.app.corvale.example", "ana", "tulip-42").error)
    }
}
