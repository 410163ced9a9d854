// Stand-in for the Umeng Share SDK's ShareBoardConfig: the look of the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public boolean cancelButtonVisible = true;

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }
}
