/*
 * Builds native player views for the "dalvevex/lvb_player_view" platform view type and picks a
 * live or on-demand player from the creation arguments.
 */
package com.dalvevex.lvb

import android.content.Context
import com.dalvevex.lvb.play.LvbLivePlayerView
import com.dalvevex.lvb.play.LvbVodPlayerView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class LivePlayViewFactory(private val messenger: BinaryMessenger):
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The arguments must be a map holding a String "playType"; a null map, a missing key or
        // another type throws on the cast.
        val creationParams = args as Map<String, Any?>
        val playType = creationParams["playType"] as String
        var cornerRadius = 0.0
        // cornerRadius stays 0.0 when the key is absent; a present value must be a Double, so an
        // integer or null throws.
        if (creationParams.containsKey("cornerRadius")) {
            cornerRadius = creationParams["cornerRadius"] as Double
        }
        // Only "live" selects the live player; every other playType gets the on-demand view.
        return if (playType == "live") {
            LvbLivePlayerView(context, viewId, messenger, cornerRadius)
        } else {
            LvbVodPlayerView(context, viewId, messenger, cornerRadius)
        }
    }
}
