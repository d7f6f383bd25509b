/*
 * Spends one unit of a prop as a side effect of construction, and only when PropertyManager
 * reports a count above zero; otherwise nothing changes.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.PropertyManager;

public class PropConsumer {
	private PropertyManager propLogic;

	public PropConsumer(int propId) {
		propLogic = ServiceLocator.getInstance(PropertyManager.class);

		if (propLogic.getPropertyCount(propId) > 0) {
			propLogic.useProperty(propId);
		}
	}

}
