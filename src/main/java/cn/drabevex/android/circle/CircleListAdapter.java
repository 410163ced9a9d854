package cn.drabevex.android.circle;

import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

/**
 * Adapter for circle rows using R.layout.circle_list_item.
 */
public class CircleListAdapter extends CommonHeaderFooterAdapter {

    static {
        fixHelper.fixfunc(new int[]{7190, 7191});
    }

    /**
     * The activity the rows belong to, for the row listener.
     */
    static EasyActivity getActivityOf(CircleListAdapter adapter) {
        return adapter.activity;
    }

    public CircleListAdapter(EasyActivity easyActivity) {
        super(easyActivity, R.layout.circle_list_item);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        bindCircle(holder, (Circle) data, position);
    }

    /**
     * Shows the circle's logo, name and description; a tap on the row opens its posts.
     */
    public void bindCircle(ViewHolder holder, Circle data, int position) {
        Glide.with(activity).load(data.getCircleLogo()).placeholder(R.drawable.image_default)
                .into(holder.<ImageView>getView(R.id.circle_list_item_logo));
        holder.<TextView>getView(R.id.circle_list_item_name).setText(data.getCircleName());
        holder.<TextView>getView(R.id.circle_list_item_desc).setText(data.getCircleDesc());
        holder.getConvertView().setOnClickListener(new CircleListAdapter$1(this, data));
    }
}
