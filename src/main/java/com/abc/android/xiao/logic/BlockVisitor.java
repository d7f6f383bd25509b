/*
 * Callback that BoardGrid.forEachBlock passes each of the 100 cells to.
 */
package com.abc.android.xiao.logic;

import com.abc.android.xiao.domain.Block;

public interface BlockVisitor {
	public void visit(Block block);
}
