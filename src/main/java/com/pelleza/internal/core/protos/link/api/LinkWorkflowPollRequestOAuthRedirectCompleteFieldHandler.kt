/*
 * Saves field 1, the OAuth state id, into the single shared box; any other field number leaves the
 * box untouched.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowPollRequestOAuthRedirectCompleteFieldHandler(
    val oauthStateIdRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> oauthStateIdRef.element = fieldValue as String
        }
    }
}
