/*
 * Full-screen pager for browsing the images of a moment, with a delete button. The start method
 * packs a start position and the image list into the intent, and onCreate unpacks them; the screen
 * closes with a toast if the list is missing or empty. Delete removes the shown image, posts its
 * old index as a LevelHolder event, refreshes the pager and title, and closes the screen once no
 * images remain.
 */
package com.melnetro.worldtalk.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.PhotoView;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.BaseMvpActivity;

import app.chat.event.LevelHolder;
import app.mvp.BasePresenter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.ToastUtil;

/**
 * 动态图片大图预览界面
 */
public class PublishPreviewActivity extends BaseMvpActivity {

    @BindView(R.id.view_pager_publish_preview)
    ViewPager mViewPager;
    @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
    TextView tvTitle;

    /*图片集合*/
    private List<ImageInfo> imageInfos;

    /**
     * The adapter holds the same list object as imageInfos. Removals in deleteCurrentImage reach the
     * pager once notifyDataSetChanged runs.
     */
    private ImagePagerAdapter pagerAdapter;

    /**
     * Built while the field is set up, so it holds this activity from construction on.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new PublishPreviewPageListener(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_preview;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * @param imagePostiton 初始显示的位置
     * @param imageInfos    图片数据
     */
    public static void start(Context activity, int imagePostiton, ArrayList<ImageInfo> imageInfos) {
        Intent intent = new Intent(activity, PublishPreviewActivity.class);
        intent.putExtra("imagePosition", imagePostiton);
        intent.putExtra("imageInfos", imageInfos);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no position extra, the pager opens on the first image.
        int imagePosition = getIntent().getIntExtra("imagePosition", 0);
        try {
            // If reading or casting the extra fails, imageInfos stays null and the check below
            // closes the screen.
            imageInfos = (List<ImageInfo>) getIntent().getSerializableExtra("imageInfos");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imageInfos == null || imageInfos.isEmpty()) {
            ToastUtil.showShort(R.string.error_data);
            finish();
            return;
        }
        pagerAdapter = new ImagePagerAdapter(imageInfos);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // ViewPager clamps an out-of-range position to the nearest valid page.
        mViewPager.setCurrentItem(imagePosition);
        StatusBarUtils.setLightStatusBar(this);
        // On a fresh pager, moving to position 0 is no change and notifies no page listener, so
        // the title is set here; any other position goes through the listener added above.
        if (imagePosition == 0) {
            updateTitle(0);
        }
    }

    @OnClick(com.luck.picture.lib.R.id.iv_toolbar_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.iv_toolbar_btn_right)
    void onDelete() {
        deleteCurrentImage();
    }

    /**
     * 删除图片
     */
    private void deleteCurrentImage() {
        int currentItem = mViewPager.getCurrentItem();
        // Guards against a current page that is already past the end of the list.
        if (currentItem >= imageInfos.size()) {
            ToastUtil.showShort(R.string.error_data);
            return;
        }
        int index;
        // Removing the last page moves to the page before it. Any other index stays put
        // and now shows the next image. For example, deleting page 2 of 5 keeps index 2, and the
        // title becomes "3/4".
        if (currentItem == imageInfos.size() - 1) {
            index = currentItem - 1;
        } else {
            index = currentItem;
        }
        imageInfos.remove(currentItem);
        // 通知原界面同步
        EventBus.getDefault().post(new LevelHolder(currentItem));

        // The adapter shares this list, so this refresh rebuilds the pages without the removed
        // image.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        // Deleting the only image gives index -1, so the screen closes instead of showing a "0/0"
        // title.
        if (imageInfos.isEmpty()) {
            finish();
        } else {
            updateTitle(index);
        }
    }

    /**
     * 更新标题
     */
    final void updateTitle(int position) {
        // Shows a 1-based position over the current count, e.g. position 0 of 3 images gives
        // "1/3".
        StringBuilder indexTextBuilder = new StringBuilder();
        indexTextBuilder.append(position + 1);
        indexTextBuilder.append("/");
        indexTextBuilder.append(imageInfos.size());
        tvTitle.setText(indexTextBuilder.toString());
    }

    /**
     * Pager adapter that inflates one zoomable image page per entry and loads the URL with Glide.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<ImageInfo> imageInfos;

        public ImagePagerAdapter(List<ImageInfo> imageInfos) {
            this.imageInfos = imageInfos;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return imageInfos == null ? 0 : imageInfos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToRoot is false, so the view is added by hand on the next line and returned as
            // the page key for isViewFromObject.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_image_scan, container, false);
            container.addView(view);
            PhotoView photoView = view.findViewById(R.id.photo_view_layout_image_scan);
            GlideHelper.getGlideRequests(container.getContext()).load(imageInfos.get(position).getUrl()).into(photoView);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every page is thrown away and rebuilt on
            // notifyDataSetChanged, which keeps deleted images from staying on screen.
            return -2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
