/*
 * Defines immutable pbandk protobuf messages for a request that carries a workflow session id plus
 * two repeated lists: legacy analytics entries and workflow events. Each entry picks at most one
 * payload through a oneof. Every message class has a companion that exposes a lazily built default
 * instance and descriptor, and decodes by handing off to a private decodeWithImpl extension at the
 * end of the file. Those extensions create Ref holders that start at "" or null and pass them to a
 * field handler while MessageDecoder.readMessage reads the input. They then build the message from
 * what the holders contain, plus the unknown fields that readMessage returns. Merging delegates to
 * MessageMerger, and each instance caches its encoded size.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref

/**
 * Top-level request. Any field missing from the input keeps its constructor default: an empty
 * list, an empty session id, or no unknown fields. unknownFields is keyed by field number and
 * holds whatever the decoder did not map to a declared field.
 */
public data class LinkWorkflowEventRequest(
    public val legacyAnalytics: List<LinkWorkflowEventRequest.LegacyAnalytics> = emptyList(),
    public val workflowSessionId: String = "",
    public val events: List<LinkWorkflowEventRequest.Event> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Hands this message and other, which may be null, to MessageMerger. The declared return type
     * is pbandk.Message, not this class, so callers must cast the result to get typed fields back.
     */
    override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

    /**
     * Reads the companion's lazy descriptor on every call, so all instances share one descriptor
     * object, built the first time any of them asks.
     */
    override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest>
        get() = Companion.descriptor

    // Encoded size is computed once and cached
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * One legacy analytics entry. data stays null when the input sets none of its three cases.
     */
    public data class LegacyAnalytics(
        public val data: LinkWorkflowEventRequest.LegacyAnalytics.Data<*>? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.LegacyAnalytics>
            get() = Companion.descriptor

        /**
         * The lazy is per instance. copy() runs the constructor again, so a modified copy computes
         * its own size instead of reusing the original's.
         */
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Oneof wrapper. Because data is a single nullable field, an entry holds at most one of
         * these cases at a time, and switching case means replacing data with another subclass.
         * The class is sealed, so a when over data only has to cover these three and null.
         */
        public sealed class Data<V>(value: V) : pbandk.Message.OneOf<V>(value) {
            public class LogExperimentHit(logExperimentHit: com.pelleza.internal.LinkAnalyticsLogExperimentHit) : Data<com.pelleza.internal.LinkAnalyticsLogExperimentHit>(logExperimentHit)

            public class LinkEvents(linkEvents: com.pelleza.internal.LinkAnalyticsEvents) : Data<com.pelleza.internal.LinkAnalyticsEvents>(linkEvents)

            public class LinkOpenDetails(linkOpenDetails: com.pelleza.internal.LinkAnalyticsOpenDetails) : Data<com.pelleza.internal.LinkAnalyticsOpenDetails>(linkOpenDetails)
        }

        /**
         * These getters unwrap the oneof for the descriptor and for callers. Each yields null when
         * data is null or holds a different case.
         */
        public val logExperimentHit: com.pelleza.internal.LinkAnalyticsLogExperimentHit? get() = (data as? Data.LogExperimentHit)?.value
        public val linkEvents: com.pelleza.internal.LinkAnalyticsEvents? get() = (data as? Data.LinkEvents)?.value
        public val linkOpenDetails: com.pelleza.internal.LinkAnalyticsOpenDetails? get() = (data as? Data.LinkOpenDetails)?.value

        /**
         * The pbandk entry point for this nested type. Decoding through it reaches decodeWithImpl,
         * and descriptor access reaches descriptorImpl.
         */
        public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.LegacyAnalytics> {
            /**
             * Built once, on first access, from the initializer passed to lazy. Later reads return
             * the same object.
             */
            public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.LegacyAnalytics by lazy(LinkWorkflowEventRequestLegacyAnalyticsDefaultInstance)

            /**
             * Only forwards. The field-reading logic lives in the private decodeWithImpl below,
             * which keeps the companion's public surface small.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.LegacyAnalytics = LegacyAnalytics.decodeWithImpl(u)

            /**
             * descriptorImpl creates a new descriptor object each time it is called. Wrapping it
             * in lazy means it runs once per process, and that single result is the one every
             * instance's descriptor getter returns.
             */
            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.LegacyAnalytics> by lazy { LegacyAnalytics.descriptorImpl() }
        }
    }

    /**
     * Payload for the ActionOverride event case: a current pane id and a local action id. Each is
     * "" when the input omits it.
     */
    public data class ActionOverride(
        public val currentPaneId: kotlin.String = "",
        public val localActionId: kotlin.String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride>
            get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride> {
            /**
             * As with the other companions, the default instance is created only when first read.
             */
            public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride by lazy(ActionOverrideDefaultInstance)

            override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride = ActionOverride.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride> by lazy { ActionOverride.descriptorImpl() }
        }
    }

    /**
     * Payload for the Back event case. It records the pane being left and the previous pane, each
     * "" when absent.
     */
    public data class Back(
        public val currentPaneId: kotlin.String = "",
        public val previousPaneId: kotlin.String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back>
            get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back> {
            public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back by lazy(BackDefaultInstance)

            override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back = Back.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back> by lazy { Back.descriptorImpl() }
        }
    }

    /**
     * Payload for the ClientOpenDelay event case. delayMs is declared as a String, so nothing here
     * parses or range-checks it, and an absent value stays "".
     */
    public data class ClientOpenDelay(
        public val delayMs: kotlin.String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay>
            get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay> {
            public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay by lazy(ClientOpenDelayDefaultInstance)

            override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay = ClientOpenDelay.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay> by lazy { ClientOpenDelay.descriptorImpl() }
        }
    }

    /**
     * Payload for the ActivateExperiment event case, carrying only an experiment key that defaults
     * to "".
     */
    public data class ActivateExperiment(
        public val experimentKey: kotlin.String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment>
            get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment> {
            public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment by lazy(ActivateExperimentDefaultInstance)

            override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment = ActivateExperiment.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment> by lazy { ActivateExperiment.descriptorImpl() }
        }
    }

    /**
     * One workflow event. It has its own workflowSessionId field, separate from the request's, and
     * decoding fills the two independently. data selects one of four payload messages, or is null
     * when none was read.
     */
    public data class Event(
        public val workflowSessionId: kotlin.String = "",
        public val data: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Event.Data<*>? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Event>
            get() = Companion.descriptor

        /**
         * Cached per instance like the other messages. It is safe to cache only because every
         * constructor property is a val.
         */
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * The case classes reuse the names of the sibling message types. Inside Data, a bare name
         * such as Back therefore means the case, which is why each payload type is spelled out
         * with its full package path.
         */
        public sealed class Data<V>(value: V) : pbandk.Message.OneOf<V>(value) {
            public class ActionOverride(actionOverride: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride) : Data<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride>(actionOverride)

            public class Back(back: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back) : Data<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back>(back)

            public class ClientOpenDelay(clientOpenDelay: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay) : Data<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay>(clientOpenDelay)

            public class ActivateExperiment(activateExperiment: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment) : Data<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment>(activateExperiment)
        }

        /**
         * As on LegacyAnalytics, each getter is null unless data holds its case.
         */
        public val actionOverride: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride? get() = (data as? Data.ActionOverride)?.value
        public val back: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Back? get() = (data as? Data.Back)?.value
        public val clientOpenDelay: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay? get() = (data as? Data.ClientOpenDelay)?.value
        public val activateExperiment: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.ActivateExperiment? get() = (data as? Data.ActivateExperiment)?.value

        public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Event> {
            /**
             * Lazily created default for Event, shared by every reader of defaultInstance.
             */
            public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Event by lazy(LinkWorkflowEventRequestEventDefaultInstance)

            override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Event = Event.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest.Event> by lazy { Event.descriptorImpl() }
        }
    }

    /**
     * Companion for the top-level request. It is the decoding and descriptor entry point that the
     * nested companions mirror.
     */
    public companion object : pbandk.Message.Companion<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest> {
        public val defaultInstance: com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest by lazy(LinkWorkflowEventRequestDefaultInstance)

        /**
         * Delegates to the decodeWithImpl extension defined on this companion below.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest = LinkWorkflowEventRequest.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest> by lazy { LinkWorkflowEventRequest.descriptorImpl() }
    }
}

/**
 * A ref for a field handler to store a string field in; "" if the field is absent.
 */
internal fun emptyStringRef(): Ref.ObjectRef<String> = Ref.ObjectRef<String>().apply { element = "" }

// The decoding and descriptors of these messages live in the *FieldHandler lambdas and the
// *Descriptor objects; these hand the companions over to them.

private fun LinkWorkflowEventRequest.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest {
    // The list builders start null, because an ObjectRef element is null until it is assigned.
    // They are handed to the field handler, and at the return they are turned into lists with
    // ListWithSize.Builder.fixed.
    val legacyAnalytics = Ref.ObjectRef<pbandk.ListWithSize.Builder<LinkWorkflowEventRequest.LegacyAnalytics>?>()
    // Starts at "" so that a request without a session id field decodes to an empty string rather
    // than null.
    val workflowSessionId = emptyStringRef()
    val events = Ref.ObjectRef<pbandk.ListWithSize.Builder<LinkWorkflowEventRequest.Event>?>()
    // readMessage drives the handler across the encoded fields and returns the unknown ones. The
    // holders must exist before this call and are only read after it returns.
    val unknownFields = u.readMessage(this, LinkWorkflowEventRequestFieldHandler(legacyAnalytics, workflowSessionId, events))
    // Arguments follow the constructor's declaration order: legacy analytics, session id, events,
    // then unknown fields.
    return LinkWorkflowEventRequest(pbandk.ListWithSize.Builder.fixed(legacyAnalytics.element), workflowSessionId.element, pbandk.ListWithSize.Builder.fixed(events.element), unknownFields)
}

/**
 * Returns a new descriptor object on every call. The companion's lazy is what makes it a single
 * shared instance.
 */
private fun LinkWorkflowEventRequest.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest> = LinkWorkflowEventRequestDescriptor()

private fun LinkWorkflowEventRequest.LegacyAnalytics.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest.LegacyAnalytics {
    // A null element here means no oneof case was read, and it is passed through unchanged as
    // LegacyAnalytics.data.
    val data = Ref.ObjectRef<LinkWorkflowEventRequest.LegacyAnalytics.Data<*>?>()
    // The handler receives only the oneof holder, because data is this message's only declared
    // field besides unknownFields.
    val unknownFields = u.readMessage(this, LegacyAnalyticsFieldHandler(data))
    return LinkWorkflowEventRequest.LegacyAnalytics(data.element, unknownFields)
}

private fun LinkWorkflowEventRequest.LegacyAnalytics.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics> = LegacyAnalyticsDescriptor()

/**
 * Both ids start at "", so a field the input leaves out still yields a non-null string.
 */
private fun LinkWorkflowEventRequest.ActionOverride.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest.ActionOverride {
    val currentPaneId = emptyStringRef()
    val localActionId = emptyStringRef()
    // The handler is given the two holders in the same order as the constructor parameters,
    // current pane id first.
    val unknownFields = u.readMessage(this, ActionOverrideFieldHandler(currentPaneId, localActionId))
    return LinkWorkflowEventRequest.ActionOverride(currentPaneId.element, localActionId.element, unknownFields)
}

private fun LinkWorkflowEventRequest.ActionOverride.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest.ActionOverride> = ActionOverrideDescriptor()

/**
 * Same pattern as ActionOverride: two "" holders, one readMessage pass, then construction from
 * whatever the holders hold.
 */
private fun LinkWorkflowEventRequest.Back.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest.Back {
    val currentPaneId = emptyStringRef()
    val previousPaneId = emptyStringRef()
    val unknownFields = u.readMessage(this, BackFieldHandler(currentPaneId, previousPaneId))
    return LinkWorkflowEventRequest.Back(currentPaneId.element, previousPaneId.element, unknownFields)
}

private fun LinkWorkflowEventRequest.Back.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest.Back> = BackDescriptor()

/**
 * The single holder starts at "" and is passed through as text, with no numeric conversion of the
 * delay.
 */
private fun LinkWorkflowEventRequest.ClientOpenDelay.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest.ClientOpenDelay {
    val delayMs = emptyStringRef()
    val unknownFields = u.readMessage(this, ClientOpenDelayFieldHandler(delayMs))
    return LinkWorkflowEventRequest.ClientOpenDelay(delayMs.element, unknownFields)
}

private fun LinkWorkflowEventRequest.ClientOpenDelay.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest.ClientOpenDelay> = ClientOpenDelayDescriptor()

/**
 * Decodes the experiment key into one "" holder and builds the message with the unknown fields
 * that readMessage returns.
 */
private fun LinkWorkflowEventRequest.ActivateExperiment.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest.ActivateExperiment {
    val experimentKey = emptyStringRef()
    val unknownFields = u.readMessage(this, ActivateExperimentFieldHandler(experimentKey))
    return LinkWorkflowEventRequest.ActivateExperiment(experimentKey.element, unknownFields)
}

private fun LinkWorkflowEventRequest.ActivateExperiment.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest.ActivateExperiment> = ActivateExperimentDescriptor()

private fun LinkWorkflowEventRequest.Event.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowEventRequest.Event {
    // The oneof holder starts null and stays null if the input contains none of the four cases.
    val data = Ref.ObjectRef<LinkWorkflowEventRequest.Event.Data<*>?>()
    val workflowSessionId = emptyStringRef()
    // The holders are passed to the handler as (data, workflowSessionId), which is the reverse of
    // the constructor order.
    val unknownFields = u.readMessage(this, LinkWorkflowEventRequestEventFieldHandler(data, workflowSessionId))
    // The constructor takes workflowSessionId before data, so the arguments are swapped relative
    // to the handler call above. Keep this positional order if either signature changes.
    return LinkWorkflowEventRequest.Event(workflowSessionId.element, data.element, unknownFields)
}

/**
 * Like the other descriptorImpl functions, it is called once through the companion's lazy
 * descriptor.
 */
private fun LinkWorkflowEventRequest.Event.Companion.descriptorImpl(): pbandk.MessageDescriptor<LinkWorkflowEventRequest.Event> = LinkWorkflowEventRequestEventDescriptor()
