package com.pelleza.internal.example

import com.pelleza.internal.core.protos.link.api.LinkWorkflowNextRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartResponse
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

/**
 * A client's part of one step: it decodes the start reply that it reads as hex from standard
 * input, and builds the next request, which must carry the reply's session id and continuation
 * token for the server to go on with the same workflow.
 */
fun main() {
    val hex = generateSequence(::readLine).joinToString("").filterNot { it.isWhitespace() }
    val start = LinkWorkflowStartResponse.decodeFromByteArray(hex.hexToByteArray())
    println("start response: $start")
    val next = LinkWorkflowNextRequest(workflowSessionId = start.workflowSessionId, continuationToken = start.continuationToken)
    println("next request: $next")
    println("next request hex: ${next.encodeToByteArray().toHexString()}")
}
