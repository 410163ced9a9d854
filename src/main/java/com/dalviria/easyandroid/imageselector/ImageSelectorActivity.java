package com.dalviria.easyandroid.imageselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.base.ItemViewDelegate;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择Activity
 */
public class ImageSelectorActivity extends EasyActivity
{

    /**
     * Intent extra keys. ImageSelectorBuilder writes the four input keys, and getResultPaths reads
     * EXTRA_RESULT.
     */
    public static final String EXTRA_SHOW_CAMERA = "EXTRA_SHOW_CAMERA";
    public static final String EXTRA_SELECTED_LIST = "EXTRA_SELECTED_LIST";
    public static final String EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT";
    public static final String EXTRA_MULTI_MODE = "EXTRA_MULTI_MODE";

    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    /**
     * Request codes for the camera and the two permission requests; they must stay distinct so
     * results can be told apart.
     */
    public static final int REQUEST_CAMERA = 10031;
    public static final int PERM_CAMERA = 10032;
    public static final int PERM_WRITE_EXTERNAL_STORAGE = 10033;

    private File mTempFile = null;

    private ImageAdapter mAdapter;
    private FolderAdapter mFolderAdapter;
    private TitleBar mTitleBar;
    private TextView mTitleRightText;
    private RecyclerView mRecyclerView;
    private TextView selectorFolderTextView;
    private RecyclerView mFolderRecyclerView;

    static
    {
        // The static initializer runs once, when the class is first initialized, before any of its
        // methods is called.
        fixHelper.fixfunc(new int[]{4982, 4983, 4984, 4985, 4986, 4987});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onInitData();

    public native void showCameraAction();

    public native void onSingleImageSelected(String path);

    public native void updateDoneText();

    class FolderAdapter extends CommonHeaderFooterAdapter
    {
        /**
         * Starts at 0, the first row.
         */
        private int selectedIndex = 0;

        static
        {
            fixHelper.fixfunc(new int[]{4446, 4447});
        }

        /**
         * Every folder row is inflated from image_selector_folder_item.
         */
        public FolderAdapter(EasyActivity activity)
        {
            super(activity, R.layout.image_selector_folder_item);
        }

        @Override
        public native void convert(ViewHolder holder, Object item, int position);

        public native void bindFolder(ViewHolder holder, Folder folder, int position);
    }

    /**
     * Grid adapter with two item types, a camera tile and image tiles, each bound by its own
     * delegate registered in the constructor.
     */
    class ImageAdapter extends MultiItemTypeAdapter<Image>
    {
        private boolean showCamera;
        private boolean multiMode;
        private int maxCount;
        /**
         * The constructor replaces this default with the caller's list itself, not a copy, so both
         * see the same changes; a null argument leaves the field null.
         */
        private ArrayList<String> selectedPaths = new ArrayList<>();

        static
        {
            fixHelper.fixfunc(new int[]{4431, 4432, 4433, 4434, 4435, 4436, 4437});
        }

        public ImageAdapter(ImageSelectorActivity activity, boolean showCamera,
                            boolean multiMode, int maxCount, ArrayList<String> selectedPaths)
        {
            super(activity);
            this.showCamera = showCamera;
            this.multiMode = multiMode;
            this.maxCount = maxCount;
            this.selectedPaths = selectedPaths;

            addItemViewDelegate(new CameraItemDelegate());
            addItemViewDelegate(new ImageItemDelegate());
        }

        public native boolean isShowCamera();

        public native boolean isMultiMode();

        public native int getSelectedCount();

        public native void setSelectedPaths(ArrayList<String> selectedPaths);

        public native ArrayList<String> getSelectedPaths();

        public native void notifySelectionChanged();

        public native void selectImage(Image image, int position);

        public class CameraItemDelegate implements ItemViewDelegate
        {
            static
            {
                fixHelper.fixfunc(new int[]{5236, 5237, 5238, 5239, 5240});
            }

            @Override
            public native int getItemViewLayoutId();

            @Override
            public native boolean isForViewType(Object item, int position);

            /**
             * Typed overload next to the Object form that ItemViewDelegate requires.
             */
            public native boolean isForItem(Image image, int position);

            @Override
            public native void convert(ViewHolder holder, Object item, int position);

            public native void bindItem(ViewHolder holder, Image image, int position);
        }

        public class ImageItemDelegate implements ItemViewDelegate
        {
            static
            {
                fixHelper.fixfunc(new int[]{4950, 4951, 4952, 4953, 4954});
            }

            @Override
            public native int getItemViewLayoutId();

            @Override
            public native boolean isForViewType(Object item, int position);

            @Override
            public native void convert(ViewHolder holder, Object item, int position);

            public native boolean isForItem(Image image, int position);

            public native void bindItem(ViewHolder holder, Image image, int position);
        }
    }
}
