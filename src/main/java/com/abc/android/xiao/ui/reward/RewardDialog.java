/*
 * Full-screen 480x800 overlay holding a centred content pane with a row of reward cards, a close
 * button, a claim button, a hint line, a reward text and a coin box. One instance is created on
 * the first show call and added to the game scene. Each show call replaces the listener, resets
 * the card manager and posts the show animation after the given delay. Rendering switches between
 * the hint (no card selected) and the claim button with the reward text (card selected). Both the
 * close path and the claim path close the dialog through scheduleDismiss.
 */
package com.abc.android.xiao.ui.reward;

import android.graphics.Color;
import android.text.Html;

import com.abc.android.game.UiPoster;
import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.ImageButton;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.game.resource.ResourceLoader;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.CardManager;
import com.abc.android.xiao.ui.GameScene;

public class RewardDialog extends SceneStack {
    
    /**
     * Created only by show. The card row is laid out once, when this instance is built, so later
     * show calls reuse those card displays.
     */
    private static RewardDialog instance;
    
    private TextLabel rewardText;
    private ImageButton claimButton;
    private TextLabel hintText;
    
    CardManager cardLogic;
    RewardDialogListener resultListener;
    
    /**
     * The overlay starts hidden until the show animation reveals it. cardLogic is looked up after
     * buildLayout, so the layout code must not use it.
     */
    public RewardDialog() {
        setWidth(480);
        setHeight(800);
        setConsumesTouch(true);
        setVisible(false);
        
        buildLayout();
        
        cardLogic = ServiceLocator.getInstance(CardManager.class);
        
    }
    
    private void refreshAfterDelay(long delay) {
        // The reset happens right away, while the show animation waits for the delay.
        cardLogic.reset();
        UiPoster.postDelayed(new ShowResultTask(this), delay);
    }
    
    public static void show(long delay, RewardDialogListener listener) {
        if (instance == null) {
            instance = new RewardDialog();
            // Index 1 is the same layer GameScene uses for the board, overlay and score panel.
            GameScene.getInstance().addSceneAt(instance, 1);
        }
        instance.setResultListener(listener);
        instance.refreshAfterDelay(delay);
    }
    
    void scheduleDismiss(long delay) {
        //开始退出动画
        UiPoster.postDelayed(new CloseTask(this), delay);
    }
    
    private void addCloseButton(SceneStack contentPane) {
        ImageButton closeButton = new ImageButton();
        closeButton.setWidth(45);
        closeButton.setHeight(45);
        // Placed relative to the 426x381 content pane: x = 426-50 = 376, y = 381-75 = 306.
        closeButton.setLocalX(contentPane.getWidth() - 50);
        closeButton.setLocalY(contentPane.getHeight() - 75);
        closeButton.addRenderObject(R.drawable.btn_close);
        closeButton.addClickListener(new CloseButtonListener(this));
        contentPane.addChild(closeButton);
    }
    
    private void addClaimButton(SceneStack contentPane) {
        claimButton = new ImageButton();
        claimButton.setWidth(164);
        claimButton.setHeight(48);
        // Centred: (426-164)/2 = 131.
        claimButton.setLocalX((contentPane.getWidth() - claimButton.getWidth()) / 2);
        claimButton.setLocalY(130);
        claimButton.addRenderObject(R.drawable.btn_get);
        claimButton.addClickListener(new ClaimButtonListener(this));
        contentPane.addChild(claimButton);
    }
    
    private void addHintText(SceneStack contentPane) {
        hintText = new TextLabel();
        hintText.setMaxLines(1);
        hintText.setTextColor(Color.WHITE);
        hintText.setFontSize(20);
        hintText.setWidth(426);
        hintText.setHeight(50);
        hintText.setLocalY(36);
        hintText.setText("请任意翻开一张卡牌，免费抽取道具");
        contentPane.addChild(hintText);
    }
    
    private void addRewardText(SceneStack contentPane) {
        rewardText = new TextLabel();
        rewardText.setFontSize(16);
        rewardText.setWidth(426);
        rewardText.setHeight(100);
        rewardText.setLocalY(11);
        rewardText.setLocalX(20);
        rewardText.setSingleLine(false);
        rewardText.setWordWrap(true);
        rewardText.setGravity(0);
        rewardText.setWrapWidth(380);
        rewardText.setTextColor(Color.parseColor("#a56724"));
        // Fills the rewardHint string resource with two literal arguments, then parses the result
        // as HTML so the resource's markup styles the text.
        String content = ResourceLoader.getString(R.string.rewardHint, "获取全部道具", "6.0");
        rewardText.setText(Html.fromHtml(content));
        contentPane.addChild(rewardText);
    }
    
    private void addCoinIcon(SceneStack contentPane) {
        GameNode coinIcon = new GameNode();
        coinIcon.setWidth(234);
        coinIcon.setHeight(74);
        // Centred on the bottom edge: x = (426-234)/2 = 96, y = 381-74 = 307.
        coinIcon.setLocalX((contentPane.getWidth() - coinIcon.getWidth()) / 2);
        coinIcon.setLocalY(contentPane.getHeight() - coinIcon.getHeight());
        coinIcon.addRenderObject(R.drawable.coin_box);
        contentPane.addChild(coinIcon);
    }
    
    private void addCardRow(SceneStack contentPane) {
        CardRowDisplay cards = new CardRowDisplay();
        cards.setLocalX((contentPane.getWidth() - cards.getWidth()) / 2);
        // The 380x200 row sits at x = (426-380)/2 = 23 and y = 381-250 = 131.
        cards.setLocalY(contentPane.getHeight() - 250);
        contentPane.addChild(cards);
        cards.layoutCards();
    }
    
    private void buildLayout() {
        SceneStack contentPane = new SceneStack();
        contentPane.setWidth(426);
        contentPane.setHeight(381);
        // Centres the pane in the overlay: x = (480-426)/2 = 27, y = (800-381)/2 = 209.
        contentPane.setLocalX((getWidth() - contentPane.getWidth()) / 2);
        contentPane.setLocalY((getHeight() - contentPane.getHeight()) / 2);
        contentPane.addRenderObject(R.drawable.dialog_bg_3);
        addCardRow(contentPane);
        addCloseButton(contentPane);
        addClaimButton(contentPane);
        addHintText(contentPane);
        addRewardText(contentPane);
        addCoinIcon(contentPane);
        
        addChild(contentPane);
    }
    
    public void setResultListener(RewardDialogListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void notifyRenderHooks(Graphics g) {
        // This runs on every render, so the visible controls follow the card manager's selection
        // without explicit refresh calls.
        if (cardLogic.getSelectedCard() != null) {
            claimButton.setVisible(true);
            hintText.setVisible(false);
            rewardText.setVisible(true);
        } else {
            claimButton.setVisible(false);
            hintText.setVisible(true);
            rewardText.setVisible(false);
        }
        super.notifyRenderHooks(g);
    }
}
