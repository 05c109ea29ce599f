package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.PaneRendering
import pbandk.Message
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.assertEquals

/**
 * A start reply written out by hand from the field numbers: session id "s", next pane, two
 * additional panes, request id "r", two on_appear events, continuation token "c" and a webview
 * fallback with mode 2 and url "w".
 */
const val START_RESPONSE_HEX = "0a0173 12030a0170 1a030a0171 1a030a0175 220172 2a0a0a030a01610a030a0162 320163 3a050802120177"

/**
 * Hand-written hex, with spaces between fields for the reader.
 */
fun bytes(hex: String): ByteArray = hex.replace(" ", "").hexToByteArray()

fun pane(hex: String): PaneRendering = PaneRendering.decodeFromByteArray(bytes(hex))

fun assertEncodes(expectedHex: String, message: Message) =
    assertEquals(expectedHex.replace(" ", ""), message.encodeToByteArray().toHexString())
