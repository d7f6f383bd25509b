/*
 * Image button that, on each click, first runs the inherited click handling and then fires a
 * button-click game event through the game logic service, so listeners such as GameScene redraw.
 */
package com.abc.android.xiao.ui;

import com.abc.android.game.display.ImageButton;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;

public class DeathEventDisplay extends ImageButton{
    
    private GameLogic gameService;
    
    public DeathEventDisplay() {
        this.gameService = ServiceLocator.getInstance(GameLogic.class);
    }
    
    @Override
    protected void dispatchClick(Tile tile) {
        super.dispatchClick(tile);
        
        gameService.fireEvent(new GameEvent(EventCodes.EVENT_BUTTON_CLICK));
    }

}
