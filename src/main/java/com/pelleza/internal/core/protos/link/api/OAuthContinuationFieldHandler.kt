/*
 * Stores an OAuth continuation's redirect URI (field 1) and link token (field 2) as strings and
 * its legacy block (field 3) as a decoded LegacyContinuation; a later duplicate replaces the
 * earlier value and unknown numbers are ignored.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class OAuthContinuationFieldHandler(
    val responseRedirectUriRef: Ref.ObjectRef<String>,
    val linkTokenRef: Ref.ObjectRef<String>,
    val legacyRef: Ref.ObjectRef<LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> responseRedirectUriRef.element = fieldValue as String
            2 -> linkTokenRef.element = fieldValue as String
            3 -> legacyRef.element = fieldValue as LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation
        }
    }
}
