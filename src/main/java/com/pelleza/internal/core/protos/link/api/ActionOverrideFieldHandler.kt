/*
 * Routes each decoded field of an action override into caller-owned boxes: field 1 to
 * currentPaneIdRef, field 2 to localActionIdRef, and other field numbers are ignored.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ActionOverrideFieldHandler(
    val currentPaneIdRef: Ref.ObjectRef<String>,
    val localActionIdRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> currentPaneIdRef.element = fieldValue as String
            2 -> localActionIdRef.element = fieldValue as String
        }
    }
}
