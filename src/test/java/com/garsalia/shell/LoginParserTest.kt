package com.garsalia.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginParserTest {
    @Test
    fun answersBecomeSuccessTwoStepOrError() {
        assertEquals(LoginResult(true, "t1"), LoginParser.parseResponse("""{"success":true,"token":"t1"}"""))
        val totp = LoginParser.parseResponse("""{"success":false,"error":"totp_required"}""")
        assertTrue(totp.needsTotp); assertFalse(totp.ok)
        assertEquals("Wrong login or password", LoginParser.parseResponse("""{"success":true}""").error)
        assertEquals("Empty response", LoginParser.parseResponse(" ").error)
        assertEquals("Unexpected server response", LoginParser.parseResponse("<html>").error)
    }

    @Test
    fun addressesAreNormalised() {
        assertEquals("https://myco.com", LoginParser.normalizeUrl(" myco.com/ "))
        assertEquals("http://localhost", LoginParser.normalizeUrl("http://localhost"))
        assertNull(LoginParser.normalizeUrl("intranet"))
        assertNull(LoginParser.normalizeUrl("  "))
    }
}
