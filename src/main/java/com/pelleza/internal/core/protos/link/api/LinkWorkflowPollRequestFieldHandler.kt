/*
 * Stores the session id from field 1 and wraps field 2 as the OauthRedirectComplete case of the
 * Poll choice held in pollRef; other field numbers are skipped.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowPollRequestFieldHandler(
    val workflowSessionIdRef: Ref.ObjectRef<String>,
    val pollRef: Ref.ObjectRef<LinkWorkflowPollRequest.Poll<*>?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> workflowSessionIdRef.element = fieldValue as String
            2 -> pollRef.element = LinkWorkflowPollRequest.Poll.OauthRedirectComplete(fieldValue as LinkWorkflowPollRequest.OAuthRedirectComplete)
        }
    }
}
