/*
 * Stores field 1 as the experiment key string in the shared box; other field numbers are dropped,
 * and a non-string value throws ClassCastException.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ActivateExperimentFieldHandler(
    val experimentKeyRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> experimentKeyRef.element = fieldValue as String
        }
    }
}
