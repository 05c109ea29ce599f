/*
 * Writes field 1 into delayMsRef as a String, not a number, so any parsing is left to whoever
 * reads the box; other field numbers are ignored.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ClientOpenDelayFieldHandler(
    val delayMsRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> delayMsRef.element = fieldValue as String
        }
    }
}
