package cn.drabevex.android.alibctrade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyWebFragment;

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

    /**
     * Results go on to the web page (its file choosers and the screens it opens).
     */
    @Override
    public boolean isActivityResultToFragment() {
        return true;
    }

    /**
     * Shows the goods' buy or coupon url in the library's web page, which fills the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tbSpuId = getIntent().getStringExtra("tbSpuId");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, EasyWebFragment.newBuilder(title, url).build()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
