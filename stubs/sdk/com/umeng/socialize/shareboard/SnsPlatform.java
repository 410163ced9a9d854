// Stand-in for the Umeng Share SDK's SnsPlatform: one entry of the share board, named by its keyword.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
    }
}
