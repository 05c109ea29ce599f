/*
 * Holds the completion flag in a primitive BooleanRef, which keeps the caller's starting value
 * unless field 1 arrives and sets it.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowPollResponseOAuthRedirectCompleteFieldHandler(
    val isCompleteRef: Ref.BooleanRef
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> isCompleteRef.element = fieldValue as Boolean
        }
    }
}
