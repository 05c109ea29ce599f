/*
 * Gathers a start request's SDK metadata, device metadata, configuration and workflow version
 * override into caller boxes as each field is decoded. Message fields are stored as already-built
 * objects.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.DeviceMetadata
import com.pelleza.internal.LinkConfiguration
import com.pelleza.internal.LinkTokenConfiguration
import com.pelleza.internal.SdkMetadata
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowStartRequestFieldHandler(
    val sdkMetadataRef: Ref.ObjectRef<SdkMetadata?>,
    val deviceMetadataRef: Ref.ObjectRef<DeviceMetadata?>,
    val configurationRef: Ref.ObjectRef<LinkWorkflowStartRequest.Configuration<*>?>,
    val workflowVersionOverrideRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        // Field 3 has no branch, so its value is dropped.
        when (fieldNumber) {
            1 -> sdkMetadataRef.element = fieldValue as SdkMetadata
            2 -> deviceMetadataRef.element = fieldValue as DeviceMetadata
            // Fields 4, 6 and 7 are alternative configuration cases that share configurationRef,
            // so the last one decoded wins; for example, field 4 followed by field 7 leaves
            // OauthContinuation.
            4 -> configurationRef.element = LinkWorkflowStartRequest.Configuration.LinkConfiguration(fieldValue as LinkConfiguration)
            5 -> workflowVersionOverrideRef.element = fieldValue as String
            6 -> configurationRef.element = LinkWorkflowStartRequest.Configuration.LinkTokenConfiguration(fieldValue as LinkTokenConfiguration)
            7 -> configurationRef.element = LinkWorkflowStartRequest.Configuration.OauthContinuation(fieldValue as LinkWorkflowStartRequest.OAuthContinuation)
        }
    }
}
