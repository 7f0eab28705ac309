/*
 * Lets LivePusher hand push events to its owner for forwarding to Flutter.
 */
package com.dalvevex.lvb.push

interface PushEventCallback {
    fun sendEvent(event: String, param: Map<String, Any>?)
}
