package cn.drabevex.android.alibctrade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

@SuppressLint("SetJavaScriptEnabled")
public class AlibcTradeWebActivity extends EasyActivity {

    /**
     * AlibcTradeHelper starts this activity with intent extras of the same names: "title", "url"
     * and "tbSpuId".
     */
    protected String title;
    protected String url;
    protected String tbSpuId;

    static{fixHelper.fixfunc(new int[]{2374,2375,2376});}

    @Override
    public native boolean isActivityResultToFragment();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
