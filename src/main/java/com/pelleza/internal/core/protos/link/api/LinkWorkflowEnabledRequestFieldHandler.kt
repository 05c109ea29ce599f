/*
 * Fills the configuration and request-id boxes for an enabled request; field 1 is wrapped as
 * Configuration.QueryString, while field 3 is stored as a raw string.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowEnabledRequestFieldHandler(
    val configurationRef: Ref.ObjectRef<LinkWorkflowEnabledRequest.Configuration<*>?>,
    val uniqueLinkRequestIdRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        // No branch handles field 2, so a value with that number is discarded.
        when (fieldNumber) {
            1 -> configurationRef.element = LinkWorkflowEnabledRequest.Configuration.QueryString(fieldValue as String)
            3 -> uniqueLinkRequestIdRef.element = fieldValue as String
        }
    }
}
