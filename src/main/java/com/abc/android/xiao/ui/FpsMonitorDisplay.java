/*
 * Text label in the top-left corner that refreshes its text with a frame rate and memory figure on
 * render, at most once per sampling interval. Time and frame count come from the game logic clock,
 * and memory comes from the platform debug API. The label is visible only when the build channel
 * is "dev".
 */
package com.abc.android.xiao.ui;

import android.os.Debug;

import com.abc.android.game.display.TextLabel;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.BuildConfig;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;

public class FpsMonitorDisplay extends TextLabel{
    
    private static final int SAMPLE_INTERVAL_MS = 1000;
    
    private GameLogic gameService;
    private long lastSampleTime = 0;
    private long lastFrameCount = 0;

    public FpsMonitorDisplay() {
        lastSampleTime = 0;
        lastFrameCount = 0;
        setLocalX(10);
        setLocalY(0);
        setWidth(200);
        setHeight(30);
        this.gameService = ServiceLocator.getInstance(GameLogic.class);
        
        setVisible("dev".equals(BuildConfig.channel));
    }
    
    private void updateFpsText() {
        long now = gameService.getClock().getTimeMillis();
        // Both sample fields start at 0, so the first render samples against clock time 0 and
        // frame count 0.
        if (now - lastSampleTime >= SAMPLE_INTERVAL_MS) {
            long fc = gameService.getClock().getFrameCount();
            StringBuffer sb = new StringBuffer();
            //获取当前fps
            int fps = (int) (1000.0f / (now - lastSampleTime) * (fc - lastFrameCount));
            sb.append("FPS: ").append(fps).append("  ");
            // Total PSS is reported in kilobytes, so dividing by 1024 shows whole megabytes.
            sb.append("MEM: ").append(readMemoryInfo().getTotalPss()/1024);
            setText(sb.toString());
            this.lastFrameCount = fc;
            this.lastSampleTime = now;
        }
    }
    
    private Debug.MemoryInfo readMemoryInfo() {
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);
        return memInfo;
    }
    
    @Override
    public void render(Graphics g) {
        updateFpsText();
        super.render(g);
    }
    
}
