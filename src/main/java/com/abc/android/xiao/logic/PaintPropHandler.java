package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.Dimensions;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import javax.inject.Singleton;

@Singleton
public class PaintPropHandler implements GameEventListener, Dimensions {
	private BoardGrid grid;
	private GameLogic gameContext;

	public PaintPropHandler() {
		grid = ServiceLocator.getInstance(BoardGrid.class);
		gameContext = ServiceLocator.getInstance(GameLogic.class);

		gameContext.addListener(this, EventCodes.EVENT_BLOCK_TAPPED);
		gameContext.addListener(this, EventCodes.EVENT_PROP_APPLIED);
	}

	private void paintBlock(Block block, int color) {
		if (block != null) {
			block.setColor(color);
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		// With the paint prop (2) active, a click only records the block and asks for a colour via
		// 402; the paint itself waits for 301.
		if( event.getType() == EventCodes.EVENT_BLOCK_TAPPED ) {
			// 只响应喷漆道具的点击事件
			if( gameContext.getActiveProp() == 2 ) {
				//记录选择的解块
				Block block = (Block) event.getData();
				grid.setSelectedBlock( block );
				//弹出颜色选择器
				gameContext.fireEvent( new GameEvent(EventCodes.EVENT_CHOOSE_COLOR));
			}
		}
		else if( event.getType() == EventCodes.EVENT_PROP_APPLIED ) {
			// A 301 that ClickHandler sends while the bomb (1) is active is ignored here.
			if( gameContext.getActiveProp() == 2 ) {
				//恢复时间状态
	    		gameContext.setActiveProp(0);
	    		//修改块颜色
	    		int color = event.getInt("value");
	    		
	    		paintBlock(grid.getSelectedBlock(), color);
	    		// Cleared so that a later 301 without a new click paints nothing, since paintBlock
	    		// skips null.
	    		grid.setSelectedBlock(null);
			}
		}
	}
}
