package cn.drabevex.dailycoupon.ui.special;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.viewpager.SimplePagerAdapter;

/**
 * Pager adapter that inflates goods_banner_item_layout for every page.
 */
public class SpecialBannerAdapter extends SimplePagerAdapter {

    static {
        fixHelper.fixfunc(new int[]{9278, 9279, 9280, 9281});
    }

    static EasyActivity getActivityOf(SpecialBannerAdapter adapter) {
        return adapter.activity;
    }

    public SpecialBannerAdapter(EasyActivity activity) {
        super(activity, R.layout.goods_banner_item_layout);
    }

    /**
     * Typed binder for a Special page, separate from the Object-typed bindItem override: shows the
     * special's banner image; a tap opens the special.
     */
    public void bindBanner(View view, Special item, int position) {
        ImageView imageView = (ImageView) view.findViewById(R.id.goods_banner_item_image);
        Glide.with(activity).load(item.getBanner()).placeholder(R.drawable.image_default).into(imageView);
        view.setOnClickListener(new SpecialBannerAdapter$1(this, item));
    }

    @Override
    public void bindItem(View view, Object item, int position) {
        bindBanner(view, (Special) item, position);
    }

    /**
     * Stops a load still running for the page's image before the page goes.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View imageView = ((View) object).findViewById(R.id.goods_banner_item_image);
        Glide.clear(imageView);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Special) getItem(position)).getSpecialName();
    }
}
