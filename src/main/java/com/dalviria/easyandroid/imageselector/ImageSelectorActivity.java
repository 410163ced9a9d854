/*
 * Lets the user pick device images from a three-column grid, grouped by folder, or take a new
 * photo. It hands the chosen file paths back to the starting activity. onCreate reads the options
 * and builds both adapters, and onInitData asks for storage access; once that is granted,
 * ImageSelectorActivity$3$1 fills the folder list and the grid. Taps go through
 * ImageAdapter.selectImage or showCameraAction, and every return to the caller ends in
 * finishWithPaths. The selection lives as path strings in ImageAdapter.selectedPaths. mTempFile
 * links a camera launch to its result.
 */
package com.dalviria.easyandroid.imageselector;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.easypermission.PermissionsManager;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.base.ItemViewDelegate;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择Activity
 */
public class ImageSelectorActivity extends EasyActivity
{

    /**
     * Intent keys written by ImageSelectorBuilder and read in onCreate. Each one is optional, and
     * onCreate supplies the default.
     */
    public static final String EXTRA_SHOW_CAMERA = "EXTRA_SHOW_CAMERA";
    public static final String EXTRA_SELECTED_LIST = "EXTRA_SELECTED_LIST";
    public static final String EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT";
    public static final String EXTRA_MULTI_MODE = "EXTRA_MULTI_MODE";

    /**
     * Key of the result list of absolute paths, read back by ImageSelectorBuilder.getResultPaths.
     */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    /**
     * REQUEST_CAMERA is the only request code onActivityResult acts on. The two PERM codes are
     * handed to PermissionsManager.
     */
    public static final int REQUEST_CAMERA = 10031;
    public static final int PERM_CAMERA = 10032;
    public static final int PERM_WRITE_EXTERNAL_STORAGE = 10033;

    /**
     * Set when the camera is launched. While it is null, onActivityResult ignores camera results.
     */
    File mTempFile = null;

    /**
     * These fields are package-private because the separate listener and loader classes read and
     * update them directly.
     */
    ImageAdapter mAdapter;
    FolderAdapter mFolderAdapter;
    private TitleBar mTitleBar;
    private TextView mTitleRightText;
    private RecyclerView mRecyclerView;
    TextView selectorFolderTextView;
    RecyclerView mFolderRecyclerView;

    static
    {
        fixHelper.fixfunc(new int[]{4982, 4983, 4984, 4985, 4986, 4987});
    }

    /**
     * Options from the intent (ImageSelectorBuilder): the camera tile and multi mode are on and up to
     * nine images may be chosen unless it says otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity);
        Intent intent = getIntent();
        boolean multiMode = intent.getBooleanExtra(EXTRA_MULTI_MODE, true);
        // A missing list becomes an empty one, so the adapter's selectedPaths is never null.
        // Preselected paths count toward maxCount from the start.
        ArrayList<String> selectedPaths = intent.getStringArrayListExtra(EXTRA_SELECTED_LIST);
        mAdapter = new ImageAdapter(this, intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true), multiMode,
                intent.getIntExtra(EXTRA_MAX_COUNT, 9), selectedPaths == null ? new ArrayList<String>() : selectedPaths);

        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(R.string.image_selector_title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        // In single mode there is no done action, and mTitleRightText stays null. updateDoneText
        // then does nothing.
        if (multiMode)
        {
            mTitleRightText = (TextView) mTitleBar.addRightAction(new ImageSelectorActivity$2(this, getString(R.string.image_selector_done)));
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.image_selector_recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);

        // The folder list starts empty and only fills once the loader delivers images.
        mFolderAdapter = new FolderAdapter(this);
        mFolderRecyclerView = (RecyclerView) findViewById(R.id.image_selector_folder_recyclerview);
        mFolderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFolderRecyclerView.setAdapter(mFolderAdapter);
        selectorFolderTextView = (TextView) findViewById(R.id.image_selector_folder);
        selectorFolderTextView.setOnClickListener(new ImageSelectorActivity$1(this));
        // Shows the count of any preselected paths before the user taps anything.
        updateDoneText();
    }

    /**
     * A photo taken: in multi mode it joins the chosen images, and the screen returns them all.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a camera result with no launched file, are ignored.
        if (requestCode != REQUEST_CAMERA || mTempFile == null)
        {
            return;
        }
        // A cancelled shot or a missing file deletes the temp file. No paths are returned, and the
        // screen stays open.
        if (resultCode != RESULT_OK || !mTempFile.exists())
        {
            mTempFile.delete();
        }
        else if (mAdapter.isMultiMode())
        {
            // showCameraAction refused the launch at maxCount, so the selection was below maxCount
            // here. Example: maxCount 9 with 3 chosen returns 4 paths, the photo last.
            mAdapter.getSelectedPaths().add(mTempFile.getAbsolutePath());
            finishWithPaths(mAdapter.getSelectedPaths());
        }
        else
        {
            onSingleImageSelected(mTempFile.getAbsolutePath());
        }
    }

    /**
     * The device's images are read once the storage permission is there.
     */
    @Override
    public void onInitData()
    {
        // Every Android version uses PERM_WRITE_EXTERNAL_STORAGE as the request code. The grant
        // callback in ImageSelectorActivity$3 starts loader 0, and a denial closes the screen.
        super.onInitData();
        // Android 13+ grants no storage permission: reading others' images takes READ_MEDIA_IMAGES there.
        PermissionsManager.requestPermissions(this, PERM_WRITE_EXTERNAL_STORAGE, new ImageSelectorActivity$3(this),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The camera item: a photo joins the images chosen, so none is taken once maxCount are.
     */
    public void showCameraAction()
    {
        // refusesMore also shows the limit message. It never refuses in single mode.
        if (mAdapter.refusesMore())
        {
            return;
        }
        PermissionsManager.requestPermissions(this, PERM_CAMERA, new ImageSelectorActivity$4(this), Manifest.permission.CAMERA);
    }

    /**
     * Used both by single-mode taps and by a single-mode camera shot. In either case exactly one
     * path is returned.
     */
    public void onSingleImageSelected(String path)
    {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        finishWithPaths(paths);
    }

    /**
     * The title bar's done text, with the count once something is chosen.
     */
    public void updateDoneText()
    {
        // Example: with maxCount 9 and 2 chosen, the label is image_selector_done_count formatted
        // with 2 and 9.
        if (mTitleRightText != null)
        {
            int count = mAdapter.getSelectedCount();
            mTitleRightText.setText(count == 0 ? getString(R.string.image_selector_done)
                    : getString(R.string.image_selector_done_count, count, mAdapter.maxCount));
        }
    }

    /**
     * Returns the paths (EXTRA_RESULT, read by ImageSelectorBuilder.getResultPaths) and closes.
     */
    void finishWithPaths(ArrayList<String> paths)
    {
        // RESULT_OK is set even for an empty list, for instance when done is pressed with nothing
        // chosen. The list object passed in is the one stored in the result.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    /**
     * Rows are Folder objects from the loader. selectedIndex marks the folder whose images the
     * grid shows, and it is reset to 0 (all images) after each load.
     */
    class FolderAdapter extends CommonHeaderFooterAdapter
    {
        int selectedIndex = 0;

        static
        {
            fixHelper.fixfunc(new int[]{4446, 4447});
        }

        public FolderAdapter(EasyActivity activity)
        {
            super(activity, R.layout.image_selector_folder_item);
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position)
        {
            // The data list holds only Folder objects, so the cast holds.
            bindFolder(holder, (Folder) item, position);
        }

        /**
         * The cover, the name with the count of images, and the mark of the folder shown.
         */
        public void bindFolder(ViewHolder holder, Folder folder, int position)
        {
            // A folder has no cover only when it holds no images. Only the all folder can be
            // empty.
            if (folder.getCover() != null)
            {
                Glide.with(activity).load(folder.getCover().getPath()).centerCrop().into(holder.<ImageView>getView(R.id.image_selector_folder_cover));
            }
            holder.<TextView>getView(R.id.image_selector_folder_name).setText(
                    getString(R.string.image_selector_folder_count, folder.getName(), folder.getImages().size()));
            holder.getView(R.id.image_selector_folder_check).setSelected(position == selectedIndex);
            // A new listener is bound on every bind, capturing this row's position and folder.
            holder.getConvertView().setOnClickListener(new ImageSelectorActivity$FolderAdapter$1(this, position, folder));
        }
    }

    /**
     * Grid adapter. When showCamera is on, the data list holds the camera placeholder first and
     * then the current folder's images, so image i sits at position i+1. The selection is tracked
     * as path strings in selectedPaths, not as positions, so it survives switching folders.
     */
    class ImageAdapter extends MultiItemTypeAdapter<Image>
    {
        private boolean showCamera;
        private boolean multiMode;
        int maxCount;
        /**
         * The constructor always replaces this initial list with the one it is given.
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

            // Each item matches exactly one delegate, chosen by its isCamera flag.
            addItemViewDelegate(new CameraItemDelegate());
            addItemViewDelegate(new ImageItemDelegate());
        }

        public boolean isShowCamera()
        {
            return showCamera;
        }

        public boolean isMultiMode()
        {
            return multiMode;
        }

        public int getSelectedCount()
        {
            return selectedPaths.size();
        }

        /**
         * Swaps in the whole list and redraws the marks and the done text.
         */
        public void setSelectedPaths(ArrayList<String> selectedPaths)
        {
            this.selectedPaths = selectedPaths;
            notifySelectionChanged();
        }

        public ArrayList<String> getSelectedPaths()
        {
            return selectedPaths;
        }

        /**
         * Called after every selection change so that the grid marks and the title count stay in
         * step.
         */
        public void notifySelectionChanged()
        {
            notifyDataSetChanged();
            updateDoneText();
        }

        /**
         * Shows the images of one folder, after the camera tile when it is on.
         */
        void setImages(List<Image> images)
        {
            getDataList().clear();
            if (showCamera)
            {
                // A new placeholder is added for each folder switch. Its empty path never matches
                // a selected path.
                getDataList().add(new Image("", "", 0, true));
            }
            getDataList().addAll(images);
            notifyDataSetChanged();
        }

        /**
         * Single mode returns the image at once; multi mode toggles it, refusing one past maxCount.
         */
        public void selectImage(Image image, int position)
        {
            // Paths are compared as strings. Example: with maxCount 2 and [a, b] chosen, tapping a
            // leaves [b], while tapping c is refused with the limit message.
            if (!multiMode)
            {
                onSingleImageSelected(image.getPath());
            }
            else if (selectedPaths.contains(image.getPath()))
            {
                selectedPaths.remove(image.getPath());
                notifySelectionChanged();
            }
            else if (!refusesMore())
            {
                selectedPaths.add(image.getPath());
                notifySelectionChanged();
            }
        }

        /**
         * In multi mode with maxCount images chosen, says so and refuses one more.
         */
        boolean refusesMore()
        {
            // Uses >=, so once exactly maxCount paths are chosen the next addition is refused. A
            // maxCount of 0 refuses every addition.
            if (multiMode && selectedPaths.size() >= maxCount)
            {
                showToast(getString(R.string.image_selector_max_count, maxCount));
                return true;
            }
            return false;
        }

        /**
         * Matches only the placeholder and binds it to the camera click listener.
         */
        public class CameraItemDelegate implements ItemViewDelegate
        {
            static
            {
                fixHelper.fixfunc(new int[]{5236, 5237, 5238, 5239, 5240});
            }

            @Override
            public int getItemViewLayoutId()
            {
                return R.layout.image_selector_camera_item;
            }

            @Override
            public boolean isForViewType(Object item, int position)
            {
                // Casts to Image, which holds because the data list holds only Image objects.
                return isForItem((Image) item, position);
            }

            /**
             * Typed overload next to the Object form that ItemViewDelegate requires.
             */
            public boolean isForItem(Image image, int position)
            {
                return image.isCamera();
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position)
            {
                bindItem(holder, (Image) item, position);
            }

            public void bindItem(ViewHolder holder, Image image, int position)
            {
                holder.getConvertView().setOnClickListener(new ImageSelectorActivity$ImageAdapter$CameraItemDelegate$1(this));
            }
        }

        /**
         * Matches every real image, shows it cropped to the tile, and binds it to the select
         * listener.
         */
        public class ImageItemDelegate implements ItemViewDelegate
        {
            static
            {
                fixHelper.fixfunc(new int[]{4950, 4951, 4952, 4953, 4954});
            }

            @Override
            public int getItemViewLayoutId()
            {
                return R.layout.image_selector_image_item;
            }

            @Override
            public boolean isForViewType(Object item, int position)
            {
                return isForItem((Image) item, position);
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position)
            {
                bindItem(holder, (Image) item, position);
            }

            public boolean isForItem(Image image, int position)
            {
                return !image.isCamera();
            }

            /**
             * The image, and in multi mode its mark, set while it is chosen.
             */
            public void bindItem(ViewHolder holder, Image image, int position)
            {
                Glide.with(activity).load(image.getPath()).centerCrop().into(holder.<ImageView>getView(R.id.image_selector_image));
                View check = holder.getView(R.id.image_selector_image_check);
                // Single mode has no marks, since a tap returns at once.
                check.setVisibility(multiMode ? View.VISIBLE : View.GONE);
                check.setSelected(selectedPaths.contains(image.getPath()));
                // The position captured here is the one selectImage receives.
                holder.getConvertView().setOnClickListener(new ImageSelectorActivity$ImageAdapter$ImageItemDelegate$1(this, image, position));
            }
        }
    }
}
