/*
 * Layout constants for a 480 by 800 reference screen.
 */
package com.abc.android.xiao;

/**
 * 480x800
 */
public interface Dimensions {

    int SCREEN_WIDTH = 480;
    int SCREEN_HEIGHT = 800;

    int ICON_WIDTH = 48, ICON_HEIGHT = ICON_WIDTH;
    
    int PADDING = 10;
    
    int GAP = PADDING;

}
