/*
 * Defines the pbandk protobuf message that starts a link workflow. It carries optional SDK and
 * device metadata, a version override string, and a oneof configuration that is a link
 * configuration, a link-token configuration or an OAuth continuation. Each message class pairs an
 * immutable data class with a companion object. The companion decodes the message field by field
 * and builds, lazily, the descriptor pbandk uses to encode, size and name its fields. Decoding
 * goes through readMessage, which calls back with each field number and its value; the companion
 * collects them in locals and builds the instance once reading ends. OAuthContinuation nests
 * LegacyContinuation as its field 3.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.DeviceMetadata
import com.pelleza.internal.LinkConfiguration
import com.pelleza.internal.LinkTokenConfiguration
import com.pelleza.internal.MessageMerger
import com.pelleza.internal.SdkMetadata
import pbandk.FieldDescriptor

/**
 * Every field defaults to its proto3 zero value: null messages, an empty string and an empty
 * unknown-field map. So LinkWorkflowStartRequest() equals an empty decoded message. The
 * configuration oneof uses wire fields 4, 6 and 7, and workflowVersionOverride is field 5.
 */
data class LinkWorkflowStartRequest(
    val sdkMetadata: SdkMetadata? = null,
    val deviceMetadata: DeviceMetadata? = null,
    val workflowVersionOverride: String = "",
    val configuration: Configuration<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to MessageMerger with this as the first argument; other may be null.
     */
    override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)
    /**
     * Returns the companion's descriptor, so all instances share one descriptor object.
     */
    override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest> get() = Companion.descriptor
    /**
     * Computed on first read and then cached. Caching holds because every property is a val, so
     * the encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    // Oneof: the request carries exactly one of these configurations.
    sealed class Configuration<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        /**
         * Each variant wraps one payload. The variant names match the imported message types, so
         * the payload types are written fully qualified; otherwise they would resolve to the
         * variant class itself.
         */
        class LinkConfiguration(linkConfiguration: com.pelleza.internal.LinkConfiguration) : com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.Configuration<com.pelleza.internal.LinkConfiguration>(linkConfiguration)
        class LinkTokenConfiguration(linkTokenConfiguration: com.pelleza.internal.LinkTokenConfiguration) : com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.Configuration<com.pelleza.internal.LinkTokenConfiguration>(linkTokenConfiguration)
        class OauthContinuation(oauthContinuation: com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation) : com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.Configuration<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation>(oauthContinuation)
    }

    /**
     * Fields 1 and 2 are strings and field 3 is an optional nested LegacyContinuation. Unset
     * strings stay empty rather than null, while an unset legacy stays null.
     */
    data class OAuthContinuation(
        val responseRedirectUri: String = "",
        val linkToken: String = "",
        val legacy: com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)
        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Two string fields, numbered 1 and 2 in its descriptor below.
         */
        data class LegacyContinuation(
            val oauthStateId: String = "",
            val oauthNonce: String = "",
            override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
        ) : pbandk.Message {
            override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)
            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> get() = Companion.descriptor
            override val protoSize: Int by lazy { super.protoSize }

            companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> {
                /**
                 * Built on first use and shared by all callers; the instance is immutable, so one
                 * copy serves every reader.
                 */
                val defaultInstance: LegacyContinuation by lazy { LegacyContinuation() }

                /**
                 * Locals start at the defaults, so a field absent from the input leaves an empty
                 * string. If a field number repeats, the later value overwrites the earlier one.
                 * Numbers other than 1 and 2 fall to the else branch and get no named property;
                 * the map that readMessage returns becomes unknownFields.
                 */
                override fun decodeWith(u: pbandk.MessageDecoder): LegacyContinuation {
                    var oauthStateId: String = ""
                    var oauthNonce: String = ""

                    return u.readMessage(this) { fieldNum, fieldVal ->
                        when (fieldNum) {
                            1 -> oauthStateId = (fieldVal as String)
                            2 -> oauthNonce = (fieldVal as String)
                            else -> {
                            }
                        }
                    }.let { LegacyContinuation(oauthStateId, oauthNonce, it) }
                }

                override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> by lazy {
                    // The capacity matches the two fields added. Each FieldDescriptor receives a
                    // reference to the companion's descriptor property rather than its value, so
                    // the lazy descriptor is not read while it is still being built.
                    val fieldsList = ArrayList<FieldDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation, *>>(2).apply {
                        add(FieldDescriptor(this@Companion::descriptor, "oauth_state_id", 1, pbandk.FieldDescriptor.Type.Primitive.String(), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation::oauthStateId, jsonName = "oauthStateId"))
                        add(FieldDescriptor(this@Companion::descriptor, "oauth_nonce", 2, pbandk.FieldDescriptor.Type.Primitive.String(), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation::oauthNonce, jsonName = "oauthNonce"))
                    }
                    pbandk.MessageDescriptor(com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation::class, this, fieldsList)
                }
            }
        }

        companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation> {
            val defaultInstance: OAuthContinuation by lazy { OAuthContinuation() }

            override fun decodeWith(u: pbandk.MessageDecoder): OAuthContinuation {
                var responseRedirectUri: String = ""
                var linkToken: String = ""
                var legacy: com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation? = null

                return u.readMessage(this) { fieldNum, fieldVal ->
                    when (fieldNum) {
                        1 -> responseRedirectUri = (fieldVal as String)
                        2 -> linkToken = (fieldVal as String)
                        // The decoder hands over an already decoded LegacyContinuation here. That
                        // works because the descriptor below declares field 3 as Type.Message of
                        // that companion.
                        3 -> legacy = (fieldVal as com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation)
                        else -> {
                        }
                    }
                }.let { OAuthContinuation(responseRedirectUri, linkToken, legacy, it) }
            }

            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation, *>>(3).apply {
                    add(FieldDescriptor(this@Companion::descriptor, "response_redirect_uri", 1, pbandk.FieldDescriptor.Type.Primitive.String(), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation::responseRedirectUri, jsonName = "responseRedirectUri"))
                    add(FieldDescriptor(this@Companion::descriptor, "link_token", 2, pbandk.FieldDescriptor.Type.Primitive.String(), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation::linkToken, jsonName = "linkToken"))
                    add(FieldDescriptor(this@Companion::descriptor, "legacy", 3, pbandk.FieldDescriptor.Type.Message(LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation.Companion), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation::legacy, jsonName = "legacy"))
                }
                pbandk.MessageDescriptor(com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation::class, this, fieldsList)
            }
        }
    }

    /**
     * Read-only views of the oneof: each returns the payload only when configuration holds its
     * variant, and null otherwise. For example, a request whose configuration is
     * OauthContinuation(x) gives x from oauthContinuation and null from the other two. The
     * descriptor uses these getters as its field accessors.
     */
    val linkConfiguration: LinkConfiguration? get() = (configuration as? Configuration.LinkConfiguration)?.value
    val linkTokenConfiguration: LinkTokenConfiguration? get() = (configuration as? Configuration.LinkTokenConfiguration)?.value
    val oauthContinuation: OAuthContinuation? get() = (configuration as? Configuration.OauthContinuation)?.value

    companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest> {
        /**
         * Has every field at its default and no configuration set.
         */
        val defaultInstance: LinkWorkflowStartRequest by lazy { LinkWorkflowStartRequest() }

        /**
         * Fields 4, 6 and 7 all assign the same configuration variable. When the input carries
         * more than one of them, the last one read wins: reading field 4 and then field 7 leaves
         * an OauthContinuation. The cast on each value relies on the descriptor declaring the
         * matching message or string type for that number.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): LinkWorkflowStartRequest {
            var sdkMetadata: SdkMetadata? = null
            var deviceMetadata: DeviceMetadata? = null
            var workflowVersionOverride: String = ""
            var configuration: Configuration<*>? = null

            return u.readMessage(this) { fieldNum, fieldVal ->
                when (fieldNum) {
                    1 -> sdkMetadata = (fieldVal as SdkMetadata)
                    2 -> deviceMetadata = (fieldVal as DeviceMetadata)
                    4 -> configuration = Configuration.LinkConfiguration(fieldVal as com.pelleza.internal.LinkConfiguration)
                    5 -> workflowVersionOverride = (fieldVal as String)
                    6 -> configuration = Configuration.LinkTokenConfiguration(fieldVal as com.pelleza.internal.LinkTokenConfiguration)
                    7 -> configuration = Configuration.OauthContinuation(fieldVal as com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation)
                    else -> {
                    }
                }
            }.let { LinkWorkflowStartRequest(sdkMetadata, deviceMetadata, workflowVersionOverride, configuration, it) }
        }

        /**
         * Declares fields 1, 2, 4, 5, 6 and 7; there is no field 3 here, so a wire field 3 is left
         * to unknownFields. The three entries that pass true are the oneof members. Their
         * accessors are the nullable getters above, so only the active variant yields a non-null
         * value when encoding.
         */
        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest, *>>(6).apply {
                add(FieldDescriptor(this@Companion::descriptor, "sdk_metadata", 1, pbandk.FieldDescriptor.Type.Message(SdkMetadata.Companion), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::sdkMetadata, jsonName = "sdkMetadata"))
                add(FieldDescriptor(this@Companion::descriptor, "device_metadata", 2, pbandk.FieldDescriptor.Type.Message(DeviceMetadata.Companion), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::deviceMetadata, jsonName = "deviceMetadata"))
                add(FieldDescriptor(this@Companion::descriptor, "link_configuration", 4, pbandk.FieldDescriptor.Type.Message(com.pelleza.internal.LinkConfiguration.Companion), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::linkConfiguration, true, "linkConfiguration"))
                add(FieldDescriptor(this@Companion::descriptor, "workflow_version_override", 5, pbandk.FieldDescriptor.Type.Primitive.String(), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::workflowVersionOverride, jsonName = "workflowVersionOverride"))
                add(FieldDescriptor(this@Companion::descriptor, "link_token_configuration", 6, pbandk.FieldDescriptor.Type.Message(LinkTokenConfiguration.Companion), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::linkTokenConfiguration, true, "linkTokenConfiguration"))
                add(FieldDescriptor(this@Companion::descriptor, "oauth_continuation", 7, pbandk.FieldDescriptor.Type.Message(LinkWorkflowStartRequest.OAuthContinuation.Companion), com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::oauthContinuation, true, "oauthContinuation"))
            }
            pbandk.MessageDescriptor(com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest::class, this, fieldsList)
        }
    }
}
