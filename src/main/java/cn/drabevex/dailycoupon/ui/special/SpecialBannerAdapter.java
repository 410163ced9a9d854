package cn.drabevex.dailycoupon.ui.special;

import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.viewpager.SimplePagerAdapter;

/**
 * Pager adapter that inflates goods_banner_item_layout for every page.
 */
public class SpecialBannerAdapter extends SimplePagerAdapter {

    // method bodies are restored at runtime by fixHelper
    static {
        fixHelper.fixfunc(new int[]{9278, 9279, 9280, 9281});
    }

    /**
     * Both accessors return the same activity field.
     */
    static EasyActivity access$4900(SpecialBannerAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5000(SpecialBannerAdapter adapter) {
        return adapter.activity;
    }

    public SpecialBannerAdapter(EasyActivity activity) {
        super(activity, R.layout.goods_banner_item_layout);
    }

    /**
     * Typed binder for a Special page, separate from the Object-typed bindItem override.
     */
    public native void bindBanner(View tagKey, Special item, int position);

    @Override
    public native void bindItem(View tagKey, Object item, int position);

    @Override
    public native void destroyItem(ViewGroup container, int position, Object object);

    @Override
    public native CharSequence getPageTitle(int position);
}
