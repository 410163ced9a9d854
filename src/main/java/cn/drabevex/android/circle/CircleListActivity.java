package cn.drabevex.android.circle;

import android.os.Bundle;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * The list of circles (CircleListFragment), with the "title" extra as its title.
 */
public class CircleListActivity extends EasyActivity {

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12424, 12425});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_container_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.circle_container, CircleListFragment.newInstance(getIntent().getStringExtra("title"))).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
