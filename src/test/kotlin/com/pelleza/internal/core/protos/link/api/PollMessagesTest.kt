/*
 * Round-trips the poll request and reply, each carrying its OAuth redirect oneof case, through
 * exact bytes.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.Test
import kotlin.test.assertEquals

class PollMessagesTest {
    @Test
    fun `poll request and reply with their oauth redirect cases are written by field number and decode back equal`() {
        val request = LinkWorkflowPollRequest("s", LinkWorkflowPollRequest.Poll.OauthRedirectComplete(LinkWorkflowPollRequest.OAuthRedirectComplete("t")))
        assertEncodes("0a0173 12030a0174", request)
        assertEquals(request, LinkWorkflowPollRequest.decodeFromByteArray(request.encodeToByteArray()))

        val response = LinkWorkflowPollResponse("s", "r", LinkWorkflowPollResponse.Response.OauthRedirectComplete(LinkWorkflowPollResponse.OAuthRedirectComplete(true)))
        // The reply's case is field 3, holding a message whose bool true is 0801. It is therefore
        // wrapped as 1a02 0801 after the session and request id.
        assertEncodes("0a0173 120172 1a020801", response)
        assertEquals(response, LinkWorkflowPollResponse.decodeFromByteArray(response.encodeToByteArray()))
    }
}
