/*
 * Captures the OAuth state id from field 1 and the nonce from field 2 into separate boxes; a later
 * occurrence overwrites an earlier one and other numbers are ignored.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LegacyContinuationFieldHandler(
    val oauthStateIdRef: Ref.ObjectRef<String>,
    val oauthNonceRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> oauthStateIdRef.element = fieldValue as String
            2 -> oauthNonceRef.element = fieldValue as String
        }
    }
}
