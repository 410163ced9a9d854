/*
 * Recycler adapter for the specials list, with one special_list_item row per Special and header
 * and footer support from its base class. convert casts each item to Special and hands it to
 * bindSpecial, which fills the banner, name and subtitle and sets a click listener.
 */
package cn.drabevex.dailycoupon.ui.special;

import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

public class SpecialListAdapter extends CommonHeaderFooterAdapter {

    static {
        fixHelper.fixfunc(new int[]{9349, 9350});
    }

    /**
     * Lets SpecialListAdapter$1 reach the base class's activity field, which it passes to
     * IntentRouter.
     */
    static EasyActivity getActivityOf(SpecialListAdapter adapter) {
        return adapter.activity;
    }

    public SpecialListAdapter(EasyActivity activity) {
        super(activity, R.layout.special_list_item);
    }

    /**
     * Typed binder for one Special, separate from the Object-typed convert override: its banner,
     * name and subtitle; a tap opens it.
     */
    public void bindSpecial(ViewHolder holder, Special item, int position) {
        // The placeholder shows until the banner loads, or stays if the load fails.
        Glide.with(activity).load(item.getBanner()).placeholder(R.drawable.image_default)
                .into(holder.<ImageView>getView(R.id.special_list_item_banner));
        holder.<TextView>getView(R.id.special_list_item_name).setText(item.getSpecialName());
        holder.<TextView>getView(R.id.special_list_item_subtitle).setText(item.getSubtitle());
        // A new listener on each bind, so a recycled row opens the special it now shows.
        holder.getConvertView().setOnClickListener(new SpecialListAdapter$1(this, item));
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // An item that is not a Special makes this cast throw ClassCastException.
        bindSpecial(holder, (Special) item, position);
    }
}
