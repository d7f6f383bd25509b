/*
 * A pooled falling sprite for CardFallLayer; each onAttach call returns it to the owner's pool and
 * adds the prop's value to the count for the prop's type.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.display.GameNode;
import com.abc.android.xiao.view.FallingSprite;
import com.abc.android.xiao.domain.Prop;

class FallingCard extends FallingSprite{
	final CardFallLayer owner;
	
	FallingCard(CardFallLayer owner) {
		this.owner = owner;
	}

	@Override
	protected void onAttach(GameNode parent) {
		super.onAttach(parent);
		
		owner.pool.add(this);
		
		Prop prop = getProp();
		owner.propLogic.addPropertyCount(prop.getType(), prop.getValue());
	}
	
}
