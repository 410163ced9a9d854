package com.dalviria.easyandroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;

/**
 * Toolbar with a title view, a line view and left and right action containers. It also implements
 * View.OnClickListener.
 */
public class TitleBar extends Toolbar implements View.OnClickListener {

    /**
     * Codes accepted by setTitleGravity, as its doc comment lists.
     */
    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_RIGHT = 2;

    TextView titleView;
    View lineView;
    LayoutInflater inflater;

    // actions
    LinearLayout leftContainer;
    LinearLayout rightContainer;

    static {
        // A static initializer runs once, when the class loads, before either constructor can run.
        fixHelper.fixfunc(new int[]{3607, 3608, 3609, 3610, 3611, 3612, 3613, 3614, 3615, 3616, 3617, 3618, 3619, 3620});
    }

    /**
     * Every constructor ends with initView(context) after super(). Any new constructor should do
     * the same so all instances are set up alike.
     */
    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public native void initView(Context context);

    @Override
    public native void onClick(View view);

    @Override
    public native void setTitle(int resId);

    /**
     * 设置标题内容
     */
    @Override
    public native void setTitle(CharSequence title);

    public native View getTitleView();

    /**
     * 设置标题字体颜色
     */
    public native void setTitleColor(int color);

    /**
     * 设置标题内容对齐方向
     * <br/>GRAVITY_LEFT
     * <br/>GRAVITY_CENTER
     * <br/>GRAVITY_RIGHT
     */
    public native void setTitleGravity(int gravity);

    /**
     * 设置标题左右边距
     */
    public native void setTitleMargins(int padStart, int padEnd);

    /**
     * 设置标题底部分割线是否显示
     */
    public native void setLineVisibility(int visibility);

    /**
     * 添加左边按钮
     */
    public native View addLeftAction(final Action action);

    /**
     * 添加右边按钮
     */
    public native View addRightAction(final Action action);

    /**
     * 清除所有左侧按钮
     */
    public native void clearLeftActions();

    /**
     * 清除所有右侧按钮
     */
    public native void clearRightActions();

    /**
     * Private, so action views are only built from inside this class.
     */
    private native View createActionView(Action action);

    /**
     * 按钮接口类。可为左右按钮设置，实现perform方法即可
     */
    public static interface Action {
        /**
         * For a BaseAction made from a title this returns -1, meaning no icon resource was given.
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
         * Exactly one of iconRes and title is set. An icon-built action has a null title, and a
         * title-built one has iconRes of -1.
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
        public native int getIconRes();

        @Override
        public native String getTitle();
    }

    /**
     * 默认带返回操作的按钮
     */
    public static class BackAction extends BaseAction {
        /**
         * The Activity given to the constructor, kept as is.
         */
        Activity activity;

        static {
            fixHelper.fixfunc(new int[]{8746, 8747});
        }

        /**
         * Uses R.drawable.ic_action_back as the icon. BaseAction leaves the title null, but
         * getTitle is overridden here.
         */
        public BackAction(Activity activity) {
            super(R.drawable.ic_action_back);
            this.activity = activity;
        }

        public BackAction(Activity activity, int iconRes) {
            super(iconRes);
            this.activity = activity;
        }

        @Override
        public native String getTitle();

        @Override
        public native void perform(View view);
    }

    /**
     * An action holding a Context and an Intent. Like BaseAction, it is built from either an icon
     * or a title.
     */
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
        public native void perform(View view);
    }

}
