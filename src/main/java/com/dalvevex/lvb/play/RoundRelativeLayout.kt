/*
 * setRadius stores a pixel radius and invalidates; dispatchDraw then clips only the children's
 * drawing, not the layout's own background.
 */
package com.dalvevex.lvb.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Clips its children to rounded corners of radius pixels; 0 leaves them square.
 */
class RoundRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private var radius = 0f

    fun setRadius(px: Float) {
        radius = px
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (radius > 0) {
            val path = Path()
            // The path is rebuilt on each draw from the current size, so a resize needs no new
            // setRadius; save and restore keep the clip from reaching later drawing.
            path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            super.dispatchDraw(canvas)
        }
    }
}
