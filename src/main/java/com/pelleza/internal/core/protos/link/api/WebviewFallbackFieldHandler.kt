/*
 * Records the fallback mode from field 1 and the URL from field 2; a value of the wrong type fails
 * the cast with ClassCastException instead of being skipped.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class WebviewFallbackFieldHandler(
    val modeRef: Ref.ObjectRef<WebviewFallbackMode?>,
    val urlRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> modeRef.element = fieldValue as WebviewFallbackMode
            2 -> urlRef.element = fieldValue as String
        }
    }
}
