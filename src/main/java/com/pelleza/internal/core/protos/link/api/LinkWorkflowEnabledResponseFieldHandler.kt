/*
 * A field callback for decoding: it stores field 1 as a Boolean and fields 2 and 3 as Strings in
 * the caller's reference cells, which the caller reads once decoding ends.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowEnabledResponseFieldHandler(
    val isEnabledRef: Ref.BooleanRef,
    val requestIdRef: Ref.ObjectRef<String>,
    val newQueryStringRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        // Other field numbers are ignored, and a number that comes again overwrites its cell, so
        // the last value read wins.
        when (fieldNumber) {
            1 -> isEnabledRef.element = fieldValue as Boolean
            2 -> requestIdRef.element = fieldValue as String
            3 -> newQueryStringRef.element = fieldValue as String
        }
    }
}
