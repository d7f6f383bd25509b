/*
 * Root screen with a 480x800 design size, kept as a lazily created singleton that other code
 * reaches through getInstance. Its constructor adds the menu, background, FPS monitor, board,
 * board overlay and score panel at two layer indices. It then subscribes to game logic events and
 * posts an image-preloading task. Any game event triggers a full redraw.
 */
package com.abc.android.xiao.ui;

import com.abc.android.game.display.GameScreen;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.ui.game.GameBoardDisplay;
import com.abc.android.xiao.ui.game.ScorePanelDisplay;
import com.abc.android.xiao.ui.layer.BackgroundDisplay;
import com.abc.android.xiao.ui.layer.BoardOverlayDisplay;
import com.abc.android.xiao.ui.menu.MainMenu;

public class GameScene extends GameScreen implements GameEventListener{
    
    private static GameScene instance;
    
    public static GameScene getInstance() {
        if (instance == null) {
            instance = new GameScene();
        }
        return instance;
    }
    
    public GameScene() {
        setDesignWidth(480);
        setDesignHeight(800);
        
        addSceneAt(new MainMenu(), 0);
        //添加背景
        addSceneAt(new BackgroundDisplay(), 0);
        addSceneAt(new FpsMonitorDisplay(), 0);
        addSceneAt(new GameBoardDisplay(), 1);
        addSceneAt(new BoardOverlayDisplay(), 1);
        addSceneAt(new ScorePanelDisplay(), 1);
        
        ServiceLocator.getInstance(GameLogic.class).addListener(this, -1);
        preloadImages();
    }
    
    private void preloadImages() {
        // Posting defers the loading until after construction, and the task holds this scene to
        // reach its viewport.
        post(new ImagePreloader(this));
    }

    @Override
    public void onEvent(GameEvent evt) {
        redraw();
    }
    
}
