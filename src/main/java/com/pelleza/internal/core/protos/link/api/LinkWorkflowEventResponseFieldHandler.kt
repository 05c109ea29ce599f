/*
 * Keeps only field 1, the request id string, in requestIdRef; the when has no else branch, so
 * every other field number is ignored.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowEventResponseFieldHandler(
    val requestIdRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> requestIdRef.element = fieldValue as String
        }
    }
}
