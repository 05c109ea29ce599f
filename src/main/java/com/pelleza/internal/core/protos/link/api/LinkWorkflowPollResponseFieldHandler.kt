/*
 * Writes the session id and request id from fields 1 and 2 as plain strings, and wraps field 3 as
 * the OauthRedirectComplete case of the Response choice held in responseRef; unknown numbers are
 * ignored.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowPollResponseFieldHandler(
    val workflowSessionIdRef: Ref.ObjectRef<String>,
    val requestIdRef: Ref.ObjectRef<String>,
    val responseRef: Ref.ObjectRef<LinkWorkflowPollResponse.Response<*>?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> workflowSessionIdRef.element = fieldValue as String
            2 -> requestIdRef.element = fieldValue as String
            3 -> responseRef.element = LinkWorkflowPollResponse.Response.OauthRedirectComplete(fieldValue as LinkWorkflowPollResponse.OAuthRedirectComplete)
        }
    }
}
