/*
 * Checks how the enabled request and reply are written to protobuf bytes and read back. The
 * query-string oneof gets extra care, since it is written whenever it is set, even when empty.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class EnabledMessagesTest {
    @Test
    fun `a set empty query string is written and decodes back as set, an unset one is not`() {
        val withEmptyQuery = LinkWorkflowEnabledRequest("u", LinkWorkflowEnabledRequest.Configuration.QueryString(""))
        // The first constructor argument goes out as field 3 (1a0175, "u"). It comes after the
        // empty query string, which is field 1 with length 0 (0a00), because encoding sorts fields
        // by number.
        assertEncodes("0a00 1a0175", withEmptyQuery)
        val decoded = LinkWorkflowEnabledRequest.decodeFromByteArray(withEmptyQuery.encodeToByteArray())
        assertEquals(withEmptyQuery, decoded)
        assertEquals("", decoded.queryString)

        val withoutQuery = LinkWorkflowEnabledRequest("u")
        assertEncodes("1a0175", withoutQuery)
        assertNull(LinkWorkflowEnabledRequest.decodeFromByteArray(withoutQuery.encodeToByteArray()).queryString)
    }

    @Test
    fun `an enabled reply is written by field number and decodes back equal`() {
        val response = LinkWorkflowEnabledResponse(isEnabled = true, requestId = "r", newQueryString = "q")
        assertEncodes("0801 120172 1a0171", response)
        assertEquals(response, LinkWorkflowEnabledResponse.decodeFromByteArray(response.encodeToByteArray()))
    }
}
