/*
 * Hosts a stream renderer inside a RelativeLayout and sizes it to the remote desktop according to
 * a ScaleType. A subclass supplies the renderer through onCreateViewRenderer, which runs from the
 * constructor. onDesktopUpdated stores the remote rectangle, and updateSurfaceViewLayout then
 * calls calculateLocalRect to turn this view's size, the remote size and the mode into mLocalWidth
 * and mLocalHeight, before setting the renderer's layout params and EGL scale mode. Connection,
 * reconnect and stats callbacks only write text into an optional debug overlay, shown when enabled
 * here or through TLog.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.a.g;

import java.util.Locale;

import org.twebrtc.EglRenderer;
import org.twebrtc.RendererCommon;

/**
 * 支持SurfaceViewRenderer和TextureViewRenderer的简单游戏流画布
 */
public abstract class SimpleGameView<T extends IViewRenderer> extends RelativeLayout implements ITcgListener, IReconnectListener, IStatsListener {
    private static final String TAG = "SimpleGameView";
    //服务器桌面的大小，从onDesktopUpdated中获得
    protected int mRemoteLeft;
    protected int mRemoteTop;
    /**
     * Only width and height drive the layout; while either is zero, updateSurfaceViewLayout does
     * nothing.
     */
    protected int mRemoteWidth;
    protected int mRemoteHeight;

    //游戏流渲染画布，底层绑定SurfaceView或者TextureView
    protected T mViewRenderer;

    //是否显示debug画布
    protected boolean mEnableDebugView = false;
    /**
     * Null until setupDebugView runs; each path that writes debug text checks for null and for
     * VISIBLE first.
     */
    protected g mDebugView;

    //LayoutParams缓存
    protected RelativeLayout.LayoutParams mMatchParentLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    //自身的大小
    protected int mLocalWidth = 0;
    /**
     * Set only by calculateLocalRect; FIT and CROP lay the renderer out at exactly this size.
     */
    protected int mLocalHeight = 0;

    //渲染模式
    protected ScaleType mScaleType = ScaleType.ASPECT_FIT;

    public SimpleGameView(Context context) {
        this(context, null);
    }

    public SimpleGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs inside this constructor, so a subclass's onCreateViewRenderer executes before that
     * subclass's own field initializers and constructor body.
     */
    public SimpleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 生成一个子Renderer，子类需要根据自身的情况选择使用SurfaceViewRenderer或者是TextureViewRenderer
     */
    protected abstract T onCreateViewRenderer(Context context);

    /**
     * Surface的布局根据自身的大小和远程桌面的大小定的，mLocalWidth、mLocalHeight这两个成员用来代表当前自身的大小。
     *
     * @param remoteWidth  远程桌面的宽度
     * @param remoteHeight 远程桌面的高度
     */
    private void calculateLocalRect(int remoteWidth, int remoteHeight) {
        // The configured orientation is trusted over the view's measured shape when the two
        // disagree.
        int orientation = getContext().getResources().getConfiguration().orientation;

        //自身大小
        int localWidth = getWidth();
        int localHeight = getHeight();

        // Before the first layout pass the view reports zero size, so the screen size stands in
        // for it.
        if (localWidth == 0 || localHeight == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            TLog.e(TAG, "GameView width:" + localWidth + ",height:" + localHeight
                    + " is incorrect! Use DisplayMetrics width:" + dm.widthPixels
                    + ",height:" + dm.heightPixels);
            localWidth = dm.widthPixels;
            localHeight = dm.heightPixels;
        }

        TLog.d(TAG, "calculate orientation " + orientation + " remote[" + remoteWidth + "," + remoteHeight + "]");

        // Swaps the local dimensions when their shape disagrees with the configuration; e.g. a
        // 1080x1920 view under a landscape configuration becomes 1920x1080.
        if ((orientation == Configuration.ORIENTATION_LANDSCAPE) != (localHeight < localWidth)) {
            int temp = localHeight;
            localHeight = localWidth;
            localWidth = temp;
        }

        // The callers guarantee remoteWidth and remoteHeight are nonzero, so these divisions are
        // finite.
        double rateX = localWidth * 1.0 / remoteWidth;
        double rateY = localHeight * 1.0 / remoteHeight;

        switch (mScaleType) {
            case ASPECT_FILL:
                //这种方式下自身大小即为mLocalWidth、mLocalHeight
                mLocalHeight = localHeight;
                mLocalWidth = localWidth;
                break;
            case ASPECT_FIT:
                // FIT keeps the whole remote image inside the view: local 2400x1080 against remote
                // 1920x1080 gives rateX 1.25 >= rateY 1.0, so height stays 1080 and width becomes
                // 1920*1080/1080 = 1920, leaving side bars. Integer division truncates any
                // fraction.
                if (rateX >= rateY) {
                    mLocalHeight = localHeight;
                    mLocalWidth = remoteWidth * mLocalHeight / remoteHeight;
                    TLog.d(TAG, "rateX>=rateY use->" + rateX + " " + rateY);
                } else {
                    mLocalWidth = localWidth;
                    mLocalHeight = remoteHeight * mLocalWidth / remoteWidth;
                    TLog.d(TAG, "rateX<rateY use->" + rateX + " " + rateY);
                }
                break;
            case ASPECT_CROP:
                // CROP fills the view and lets the other axis overflow: the same 2400x1080 against
                // 1920x1080 gives width 2400 and height 1080*2400/1920 = 1350, taller than the
                // view.
                if (rateX >= rateY) {
                    mLocalWidth = localWidth;
                    mLocalHeight = remoteHeight * mLocalWidth / remoteWidth;
                    TLog.d(TAG, "rateX>=rateY use->" + rateX + " " + rateY);
                } else {
                    mLocalHeight = localHeight;
                    mLocalWidth = remoteWidth * mLocalHeight / remoteHeight;
                    TLog.d(TAG, "rateX<rateY use->" + rateX + " " + rateY);
                }
                break;
        }
    }

    /**
     * 1、根据需求选择绑定一个SurfaceViewRenderer或者是TextureViewRenderer
     * 2、设置SurfaceViewRenderer的ScalingType为SCALE_ASPECT_FIT
     * 3、设置SurfaceViewRenderer的模式为SCALE_FILL
     * <p>
     * GameView和SurfaceViewRenderer两者关系为：
     * C1、ScalingType==SCALE_ASPECT_FIT的情况下，满足下述情况之一
     * C1.1 ScaleType==ASPECT_FILL：SurfaceViewRenderer和自身的大小是完全一致的，拉伸或者变形最终填充整个自身
     * C1.2 ScaleType==ASPECT_FIT：自身大小和SurfaceViewRenderer都是等比例，SurfaceViewRenderer是自身大小的子集
     * C1.3 ScaleType==ASPECT_CROP：SurfaceViewRenderer是自身的超集
     */
    private void init(Context context) {
        // The renderer is created once here and stays until release sets the field to null.
        mViewRenderer = onCreateViewRenderer(context);
        TLog.i(TAG, "create " + mViewRenderer);

        mViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_FILL);

        // Until the remote size is known, the renderer fills this view, centered, through the
        // shared match-parent params.
        mMatchParentLp.addRule(CENTER_IN_PARENT);
        mViewRenderer.setLayoutParams(mMatchParentLp);
        mViewRenderer.setFocusable(false);
        // The renderer's underlying view is added first, so a debug view added later by
        // setupDebugView draws on top of it.
        addView(mViewRenderer.get());
    }

    /**
     * 更正自身缩放模式，决定自身和SurfaceViewRenderer的布局，此时GameView需要知道remote desktop的大小
     *
     * @param scaleType 渲染模式
     */
    public void setScaleType(ScaleType scaleType) {
        TLog.d(TAG, "set scale type:" + scaleType);
        // A repeated mode causes no relayout; if the remote size is still unknown, the new mode is
        // only stored and takes effect on the next layout update.
        if (scaleType != mScaleType) {
            mScaleType = scaleType;
            updateSurfaceViewLayout();
        }
    }

    /**
     * 更新GameView和SurfaceViewRenderer布局
     * <p>
     * 1、ScaleType==ASPECT_FILL，拉伸或者变形最终填充整个自身，此时SurfaceViewRenderer和自身的大小相等
     * 2、ScaleType==ASPECT_FIT，自身大小和SurfaceViewRenderer都是等比例，SurfaceViewRenderer是自身大小的子集
     * 3、ScaleType==ASPECT_CROP，SurfaceViewRenderer是自身的超集
     */
    protected void updateSurfaceViewLayout() {
        // Skipping here keeps calculateLocalRect from dividing by zero; the layout waits for
        // onDesktopUpdated to supply a size.
        if (mRemoteWidth == 0 || mRemoteHeight == 0) {
            TLog.w(TAG, "mRemoteWidth:" + mRemoteWidth + " mRemoteHeight:" + mRemoteHeight);
            return;
        }

        calculateLocalRect(mRemoteWidth, mRemoteHeight);

        TLog.d(TAG, "update surface " + mScaleType
                + ",local[" + mLocalWidth + "," + mLocalHeight + "] remote[" + mRemoteWidth + "," + mRemoteHeight + "]"
                + " parent[" + getWidth() + "," + getHeight() + "]");

        switch (mScaleType) {
            case ASPECT_FILL:
                // FILL uses this view's current size, or while it is unmeasured mLocalWidth and
                // mLocalHeight, which then hold the screen size.
                RelativeLayout.LayoutParams gameParam = getWidth() == 0 || getHeight() == 0
                        ? new RelativeLayout.LayoutParams(mLocalWidth, mLocalHeight)
                        : new RelativeLayout.LayoutParams(getWidth(), getHeight());
                gameParam.addRule(CENTER_IN_PARENT);
                mViewRenderer.setLayoutParams(gameParam);
                break;
            case ASPECT_FIT:
            case ASPECT_CROP:
                // These params are centered, so in CROP a renderer larger than this view overflows
                // equally on both sides.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(mLocalWidth, mLocalHeight);
                param.addRule(CENTER_IN_PARENT);
                mViewRenderer.setLayoutParams(param);
                break;
        }

        // Only CROP switches the EGL renderer to SCALE_CROP; FILL and FIT restore the SCALE_FILL
        // set in init, so changing mode back undoes a previous crop.
        switch (mScaleType) {
            case ASPECT_FILL:
            case ASPECT_FIT:
                mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_FILL);
                break;
            case ASPECT_CROP:
                mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_CROP);
                break;
        }
    }

    /**
     * 设置是否开启Debug画布
     */
    public void enableDebugView(boolean show) {
        TLog.d(TAG, "enableDebugView:" + show);
        mEnableDebugView = show;
        // When the debug view does not exist yet, only the flag is stored, and setupDebugView
        // reads it on creation.
        if (mDebugView != null) {
            // Visibility follows enableDebugView(), so passing false still leaves the view visible
            // while the TLog adb switch is on.
            mDebugView.setVisibility(enableDebugView() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * True when either the flag set here or the TLog adb switch is on.
     */
    protected boolean enableDebugView() {
        return mEnableDebugView || TLog.enableDebugViewFromAdb();
    }

    /**
     * 获取内部的ViewRenderer，可能是SurfaceViewRenderer或者TextureViewRenderer
     */
    public IViewRenderer getViewRenderer() {
        return mViewRenderer;
    }

    /**
     * 释放渲染画布
     */
    public void release() {
        // A second call does nothing; afterwards getViewRenderer returns null and the delayed
        // layout in onDesktopUpdated exits early.
        if (mViewRenderer != null) {
            TLog.i(TAG, "release " + mViewRenderer);
            // The view is detached from this layout before the renderer itself is released.
            removeView(mViewRenderer.get());
            mViewRenderer.release();
            mViewRenderer = null;
        }
    }

    protected void setDebugTextTop(String text) {
        // Text sent while the debug view is absent or hidden is dropped, not queued.
        if (mDebugView != null && mDebugView.getVisibility() == View.VISIBLE) {
            mDebugView.setTopText(text);
        }
    }

    //ITcgListener
    @Override
    public void onInitSuccess(String encryptedResp) {

    }

    @Override
    public void onInitFailure(int resultCode) {
        setDebugTextTop("init failure:" + resultCode);
    }

    @Override
    public void onDrawFirstFrame() {

    }

    /**
     * 远程桌面更新时调用，更新SurfaceView和GameView的布局
     * 自身大小未知时延迟300ms后再更新
     */
    protected void onDesktopUpdated(int left, int top, int width, int height) {
        // The previous values are kept to detect a size change and to log the old rectangle.
        int oldLeft = mRemoteLeft;
        int oldTop = mRemoteTop;
        int oldWidth = mRemoteWidth;
        int oldHeight = mRemoteHeight;

        if (left != mRemoteLeft) {
            mRemoteLeft = left;
        }

        if (top != mRemoteTop) {
            mRemoteTop = top;
        }

        if (mRemoteWidth != width) {
            mRemoteWidth = width;
        }

        if (mRemoteHeight != height) {
            mRemoteHeight = height;
        }

        // Left and top are stored but never trigger a relayout; only a change in width or height
        // does, e.g. the first 1280x720 report after 0x0.
        if (oldWidth != mRemoteWidth || oldHeight != mRemoteHeight) {
            // With no measured size yet, the layout is retried once after 300 ms; if the view is
            // still unmeasured then, calculateLocalRect falls back to the screen size.
            if (getWidth() == 0 || getHeight() == 0) {
                TLog.w(TAG, "rect[" + getWidth() + "," + getHeight() + "]!! update SurfaceView later");
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A release within the delay leaves no renderer to lay out.
                        if (mViewRenderer == null) {
                            return;
                        }
                        // updatedAccordingRemoteDesktop runs only on this delayed path, not when
                        // the view is already measured.
                        updateSurfaceViewLayout();
                        updatedAccordingRemoteDesktop();
                    }
                }, 300);
            } else {
                updateSurfaceViewLayout();
            }
        }

        TLog.d(TAG, "old desktop:[" + oldLeft + "," + oldTop + "," + oldWidth + "," + oldHeight + "]");
        TLog.d(TAG, "new desktop:[" + mRemoteLeft + "," + mRemoteTop + "," + mRemoteWidth + "," + mRemoteHeight + "]");
    }

    /**
     * Empty hook for subclasses, called after the delayed relayout in onDesktopUpdated.
     */
    protected void updatedAccordingRemoteDesktop() {

    }

    @Override
    public void onConnectionFailure(int i, String message) {
        setDebugTextTop("conn failure:" + message);
    }

    @Override
    public void onConnectionTimeout() {
        setDebugTextTop("conn timeout");
    }

    @Override
    public void onReconnecting(int nTimes) {
        setDebugTextTop("reconnecting:" + nTimes);
    }

    @Override
    public void onConnectionSuccess() {
        setDebugTextTop("conn ok");
    }

    @Override
    public void onStats(PerfValue value, String clientVersion, String regionName, String ip) {
        // Stats reach the overlay only while it exists and is visible; otherwise updateDebug skips
        // them.
        updateDebug(value, clientVersion, regionName, ip);
    }

    /**
     * Not called by this class; the full-width, wrap-content overlay sits at the top of the layout
     * above the renderer.
     */
    protected void setupDebugView() {
        mDebugView = new g(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDebugView.setLayoutParams(params);
        mDebugView.setVisibility(enableDebugView() ? View.VISIBLE : View.INVISIBLE);
        mDebugView.setFocusable(false);
        addView(mDebugView);
    }

    private void updateDebug(PerfValue value, String version, String regionName, String ip) {
        if (mDebugView != null && mDebugView.getVisibility() == View.VISIBLE) {
            // The whole text is rebuilt on each stats callback. The ServerIp and Region lines are
            // left out when those strings are null or empty, and the freeze durations use an
            // English locale so the decimal separator stays a dot whatever the device locale.
            mDebugView.a.setText(g.b.format(System.currentTimeMillis()) +
                    "\nClient Version: " + "v" + version +
                    "\nServer Version: " + value.others.get("ServerVersion") +
                    "\nRequestID: " + value.others.get("RequestID") +
                    "\nPlayed: " + g.a(value.playTime) +
                    "\nReceived/Decode/Drop: " + value.framesReceived + "/" + value.framesDecoded + "/" + value.framesDropped +
                    "\nLoadCost/1stRender: " + value.loadCostTime + "ms/" + value.firstFrameRenderDelay + "ms\n" +
                    "1stAudioPacket/1stVideoPacket: " + value.firstAudioPacketReceived + "ms/" + value.firstVideoPacketReceived + "ms\n" +
                    "FreezeCnt/FreezeDuration/FreezeLast10s: " + value.freezeCount + "/" + String.format(Locale.ENGLISH, "%.1f", value.totalFreezesDuration) + "/" + String.format(Locale.ENGLISH, "%.1f", value.freezeDuringLast10s) + "\n" +
                    "Stun Ping(request/response): " + value.stunPingRequest + "/" + value.stunPingResponse + "\n" +
                    (TextUtils.isEmpty(ip) ? "" : "ServerIp: " + ip + "\n") +
                    "InstanceType: " + value.others.get("InstanceType") + "\n" +
                    (TextUtils.isEmpty(regionName) ? "" : "Region: " + regionName + "\n") +
                    "Resolution:" + value.frameWidth + "x" + value.frameHeight +
                    "\nFPS: " + value.fps +
                    "\nJitterBuffer: " + value.googJitterBufferMs + "ms" +
                    "\nRTT: " + value.rtt + "ms" +
                    "\nAck cost: " + value.ackCost + "ms" +
                    "\nTarget Delay: " + value.googTargetDelayMs + "ms" +
                    "\nCurrent Delay: " + value.googCurrentDelayMs + "ms" +
                    "\nPacketRecved/PacketLost: " + value.packetsRecved + "/" + value.packetsLost +
                    "\nNACK: " + value.nackCount +
                    "\nVideoBitrate: " + mDebugView.c.format(value.videoBitrate / 1024.0) + "Mbit/s" +
                    "\nCpuUsage: " + value.cpu + "%" +
                    "\nGpuUsage: " + value.gpu
            );
        }
    }
}
