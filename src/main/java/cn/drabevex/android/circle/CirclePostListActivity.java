/*
 * Hosts a CirclePostListFragment for one circle in circle_container and passes it the title and
 * circleId extras, read through UrlParamUtils.extractArgsToIntent.
 */
package cn.drabevex.android.circle;

import android.content.Intent;
import android.os.Bundle;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.util.UrlParamUtils;

/**
 * The posts of one circle (CirclePostListFragment): the "title" extra and the "circleId" extra,
 * plain or inside the "args" extra.
 */
public class CirclePostListActivity extends EasyActivity {

    static {
        fixHelper.fixfunc(new int[]{4086, 4087});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_container_activity);
        // Runs only on a first start. After recreation the fragment manager restores the fragment
        // with its arguments, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            Intent intent = UrlParamUtils.extractArgsToIntent(getIntent());
            getSupportFragmentManager().beginTransaction().add(R.id.circle_container,
                    CirclePostListFragment.newInstance(intent.getStringExtra("title"), intent.getStringExtra("circleId"))).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
