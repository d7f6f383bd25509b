/*
 * Task posted by GameScene that, when run, asks the scene's viewport to load a fixed set of
 * drawable images, such as button and reward card art, ahead of their first use.
 */
package com.abc.android.xiao.ui;

import com.abc.android.xiao.R;

class ImagePreloader implements Runnable {
    /**
     * Scene whose viewport performs the loads.
     */
    final GameScene scene;

    ImagePreloader(GameScene gameScene) {
        scene = gameScene;
    }

    @Override
    public void run() {
        scene.getViewport().loadImage(2130837511);
        scene.getViewport().loadImage(R.drawable.btn_start);
        scene.getViewport().loadImage(R.drawable.btn_continue);
        scene.getViewport().loadImage(R.drawable.btn_restart);
        scene.getViewport().loadImage(2130837519);
        scene.getViewport().loadImage(R.drawable.award_card_bomb);
        scene.getViewport().loadImage(R.drawable.award_card_bomb);
        scene.getViewport().loadImage(R.drawable.award_card_bomb);
        scene.getViewport().loadImage(R.drawable.award_card_bomb);
        scene.getViewport().loadImage(R.drawable.award_card_bomb);
    }
}
