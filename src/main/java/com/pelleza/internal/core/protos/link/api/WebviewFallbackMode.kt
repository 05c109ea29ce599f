package com.pelleza.internal.core.protos.link.api

/**
 * The mode of a webview fallback. Any value read from the wire is kept, so an unknown mode
 * re-encodes unchanged; 0 is what an absent mode decodes to. The schema's names for the values
 * are not in this repository, so name stays null.
 */
data class WebviewFallbackMode(override val value: Int) : pbandk.Message.Enum {
    override val name: String? get() = null

    companion object : pbandk.Message.Enum.Companion<WebviewFallbackMode> {
        override fun fromValue(value: Int): WebviewFallbackMode = WebviewFallbackMode(value)
    }
}
