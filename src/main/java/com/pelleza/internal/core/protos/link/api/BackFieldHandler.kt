/*
 * Copies field 1 into currentPaneIdRef and field 2 into previousPaneIdRef for the caller to read
 * after decoding; a repeated number overwrites the earlier value and unknown numbers are skipped.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BackFieldHandler(
    val currentPaneIdRef: Ref.ObjectRef<String>,
    val previousPaneIdRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> currentPaneIdRef.element = fieldValue as String
            2 -> previousPaneIdRef.element = fieldValue as String
        }
    }
}
