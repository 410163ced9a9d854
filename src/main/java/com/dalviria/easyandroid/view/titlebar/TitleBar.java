/*
 * Builds a title bar on the support Toolbar: both constructors inflate a layout with a title view,
 * a bottom line, and left and right LinearLayouts for action views. Callers set the title's text,
 * color, gravity and margins, and add Action objects. Each Action becomes an ImageView or TextView
 * that carries it as its tag and has the bar as its click listener, so onClick reads the tag back
 * and calls perform. BaseAction holds either an icon resource or a title, with -1 meaning no icon.
 * BackAction finishes an Activity and IntentAction starts an Intent.
 */
package com.dalviria.easyandroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;

public class TitleBar extends Toolbar implements View.OnClickListener {

    /**
     * Values for setTitleGravity; any other value, GRAVITY_CENTER included, centers the title.
     */
    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_RIGHT = 2;

    /**
     * Assigned from the inflated layout in initView, which both constructors call, so they are set
     * before any setter below can run.
     */
    TextView titleView;
    View lineView;
    LayoutInflater inflater;

    // actions
    LinearLayout leftContainer;
    /**
     * Each add call appends one view to its side; the clear methods empty only that side.
     */
    LinearLayout rightContainer;

    static {
        fixHelper.fixfunc(new int[]{3607, 3608, 3609, 3610, 3611, 3612, 3613, 3614, 3615, 3616, 3617, 3618, 3619, 3620});
    }

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Used when the bar is inflated from XML; super applies the layout's attributes first, so a
     * background given there is already set when initView checks getBackground.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the bar's content (title, bottom line, left and right action containers) into this
     * Toolbar, which keeps no content insets; a bar without a background from its layout gets the
     * default one.
     */
    public void initView(Context context) {
        inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below search them.
        inflater.inflate(R.layout.easy_titlebar_layout, this, true);
        titleView = (TextView) findViewById(R.id.titlebar_title);
        lineView = findViewById(R.id.titlebar_line);
        leftContainer = (LinearLayout) findViewById(R.id.titlebar_left_container);
        rightContainer = (LinearLayout) findViewById(R.id.titlebar_right_container);
        // Zero start and end insets let the left container sit at the very edge instead of after
        // Toolbar's default inset.
        setContentInsetsAbsolute(0, 0);
        if (getBackground() == null) {
            setBackgroundResource(R.color.widgets_titlebar_background);
        }
    }

    /**
     * An action view carries its Action as tag and performs it.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Action) {
            ((Action) tag).perform(view);
        }
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource and routes through setTitle(CharSequence), so the text also lands
        // in titleView.
        setTitle(getContext().getText(resId));
    }

    /**
     * 设置标题内容
     */
    @Override
    public void setTitle(CharSequence title) {
        // Super is not called, so this call leaves Toolbar's own title alone and only titleView
        // shows the text.
        titleView.setText(title);
    }

    public View getTitleView() {
        return titleView;
    }

    /**
     * 设置标题字体颜色
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 设置标题内容对齐方向
     * <br/>GRAVITY_LEFT
     * <br/>GRAVITY_CENTER
     * <br/>GRAVITY_RIGHT
     */
    public void setTitleGravity(int gravity) {
        // For example setTitleGravity(7) matches neither side and centers the title both ways; the
        // side cases keep vertical centering.
        if (gravity == GRAVITY_LEFT) {
            titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (gravity == GRAVITY_RIGHT) {
            titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            titleView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 设置标题左右边距
     */
    public void setTitleMargins(int marginStart, int marginEnd) {
        // The cast requires the title's parent to give margin-capable params; leftMargin and
        // rightMargin are absolute sides, and setLayoutParams is called again so the change is
        // laid out.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        params.leftMargin = marginStart;
        params.rightMargin = marginEnd;
        titleView.setLayoutParams(params);
    }

    /**
     * 设置标题底部分割线是否显示
     */
    public void setLineVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    /**
     * 添加左边按钮
     */
    public View addLeftAction(final Action action) {
        // Appended after earlier left actions and returned so the caller can restyle or hide it.
        View view = createActionView(action);
        leftContainer.addView(view);
        return view;
    }

    /**
     * 添加右边按钮
     */
    public View addRightAction(final Action action) {
        View view = createActionView(action);
        rightContainer.addView(view);
        return view;
    }

    /**
     * 清除所有左侧按钮
     */
    public void clearLeftActions() {
        // Each Action is kept only as its view's tag, so removing the views also drops the bar's
        // hold on those actions.
        leftContainer.removeAllViews();
    }

    /**
     * 清除所有右侧按钮
     */
    public void clearRightActions() {
        rightContainer.removeAllViews();
    }

    /**
     * Private, so action views are only built from inside this class. An action with an icon gets
     * an ImageView (its title, if any, as content description), else a TextView with its title.
     */
    private View createActionView(Action action) {
        View view;
        // -1 is what BaseAction(String) stores, so a title-only BaseAction becomes a TextView; any
        // other value is taken as a drawable id.
        if (action.getIconRes() != -1) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(action.getIconRes());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // For BackAction this is its back string, since it overrides getTitle.
            imageView.setContentDescription(action.getTitle());
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(action.getTitle());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.widgets_titlebar_action_text));
            view = textView;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.widgets_titlebar_action_padding);
        view.setPadding(padding, padding, padding, padding);
        // Width wraps the content and height fills the container, so every action is as tall as
        // its container.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The tag and listener pair with onClick: a click comes back to this bar, which calls
        // perform on the tagged Action.
        view.setTag(action);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * 按钮接口类。可为左右按钮设置，实现perform方法即可
     */
    public static interface Action {
        /**
         * Return -1 for a text action.
         */
        public int getIconRes();

        public String getTitle();

        public void perform(View view);
    }

    /**
     * 按钮基本属性配置类
     */
    public static abstract class BaseAction implements Action {
        /**
         * Each constructor fills one of these and marks the other empty: -1 for the icon, null for
         * the title.
         */
        private final int iconRes;
        private final String title;

        static {
            fixHelper.fixfunc(new int[]{8791, 8792});
        }

        public BaseAction(int iconRes) {
            this.iconRes = iconRes;
            this.title = null;
        }

        public BaseAction(String title) {
            this.title = title;
            this.iconRes = -1;
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    /**
     * 默认带返回操作的按钮
     */
    public static class BackAction extends BaseAction {
        Activity activity;

        static {
            fixHelper.fixfunc(new int[]{8746, 8747});
        }

        public BackAction(Activity activity) {
            super(R.drawable.ic_action_back);
            this.activity = activity;
        }

        public BackAction(Activity activity, int iconRes) {
            super(iconRes);
            this.activity = activity;
        }

        /**
         * Overridden so the icon-only back action still has a title, which createActionView uses
         * as content description.
         */
        @Override
        public String getTitle() {
            return activity.getString(R.string.widgets_titlebar_back);
        }

        @Override
        public void perform(View view) {
            activity.finish();
        }
    }

    public static class IntentAction extends BaseAction {
        private Context context;
        private Intent intent;

        static {
            fixHelper.fixfunc(new int[]{8067, 1});
        }

        public IntentAction(Context context, Intent intent, int iconRes) {
            super(iconRes);
            this.context = context;
            this.intent = intent;
        }

        public IntentAction(Context context, Intent intent, String title) {
            super(title);
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void perform(View view) {
            // From a Context that is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on
            // the Intent for this call.
            context.startActivity(intent);
        }
    }

}
