/*
 * A paged picker in a ViewPager. Emoji pages built from an asset plist come first, optionally
 * followed by emotion pages loaded from the database, with page dots drawn in a bottom padding
 * strip. initPanel runs on every attach and rebuilds everything. It first calls loadEmotions,
 * which flattens the user's emotions and up to six system categories into one list padded to whole
 * pages and records pages per category in pageCounts; it then parses the emoji names and creates a
 * new pager. Because of this, setInputView, setRlEmotionTypes and setShowMyselfEmotion must be
 * called before attach for them to take part. The adapter picks an emoji grid or an emotion grid
 * by position. Tabs in the given RecyclerView map to category start pages through
 * getTypeStartPage. insertEmoji and sendBackspace edit the bound input view.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.EmotionInfoDao;
import com.melnetro.worldtalk.greendao.gen.SysEmotionInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.greendao.gen.data.SysEmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.myEmotion.EmotionAdapter;
import com.melnetro.worldtalk.widget.myEmotion.EmotionTypesAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class EmojiPanel extends FrameLayout {
    private static final String TAG = "EmojiPanel";
    private static final String EMOJI_FILE = "emoji.plist";
    private static final int UNSELECTED_DOT_COLOR = 0xFFCCCCCC;
    private static final int SELECTED_DOT_COLOR = 0xFF999999;
    private static final int DP_PADDING = 16;
    private static final int GRID_ROWS = 7;
    private static final int GRID_COLUMNS = 5;
    /**
     * 7 × 5 − 1 = 34 emoji per page, one fewer than the grid's 35 cells.
     */
    private static final int ITEMS_PER_PAGE = (GRID_ROWS * GRID_COLUMNS) - 1;
    /**
     * Emotion pages hold 10 entries; every emotion category is padded with blank entries to a
     * multiple of this.
     */
    private static final int EMOTIONS_PER_PAGE = 10;

    private int availableHeight;
    private int bottomPadding;
    private int dotRadius;
    private Paint dotPaint;
    /**
     * Number of dots drawn. It starts as the emoji page count and selectType sets it to the page
     * count of a single category.
     */
    int dotCount;

    private TextView inputView;
    private RecyclerView rlEmotionTypes;
    private EmotionTypesAdapter emotionTypesAdapter;
    private List<String> emojiNames;

    int emojiPageCount;
    private int myselfPageCount;
    private EmojiViewPagerAdapter pagerAdapter;
    EmojiViewPager pager;

    /**
     * Flat list of all emotion pages in pager order: category 0 (a blank first entry followed by
     * the user's saved emotions), then each system category, each padded to a multiple of 10.
     */
    private ArrayList<EmotionInfo> myEmotions = new ArrayList<>();
    private ArrayList<EmotionInfo> emotionBuffer = new ArrayList<>();
    /**
     * Per category: itemCounts[0] counts category 0 after padding, while later slots count only
     * real system entries; pageCounts holds pages per category.
     */
    private int[] itemCounts;
    private int[] pageCounts;

    /**
     * Absolute pager position, counting emoji pages first and emotion pages after them.
     */
    int curPage;
    int panelWidth = 0;

    private boolean showMyselfEmotion = false;
    /**
     * When true, onDraw numbers the dots within the current category instead of from page 0.
     */
    boolean typeMode = false;
    private static final int MAX_EMOTION_TYPES = 6;

    private ArrayList<EmotionTypesState> typeStates = new ArrayList<>();

    /**
     * Tab index: 0 is the emoji tab, and n > 0 stands for emotion category n − 1.
     */
    int typeIndex;

    OnMyselfEmotionClick myselfEmotionClickListener;

    private EmojiView.OnEmojiViewListener emojiViewListener = new PanelEmojiListener(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new PanelPageChangeListener(this);

    public EmojiPanel(@NonNull Context context) {
        this(context, null);
    }

    public EmojiPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPanel(getContext());
    }

    public void setOnMyselfEmotionClick(OnMyselfEmotionClick onMyselfEmotionClick) {
        this.myselfEmotionClickListener = onMyselfEmotionClick;
    }

    public void setRlEmotionTypes(RecyclerView rlEmotionTypes) {
        this.rlEmotionTypes = rlEmotionTypes;
    }

    public void setShowMyselfEmotion(boolean showMyselfEmotion) {
        this.showMyselfEmotion = showMyselfEmotion;
    }

    private void loadEmotions() {
        // Loads the current user's saved emotions, highest OrderId first.
        String talkId = MyApp.getInstance().getUserInfo().getTalkId();
        List<EmotionInfo> myEmotions = MyApp.getInstance().getDaoSession().getEmotionInfoDao()
                .queryBuilder().where(EmotionInfoDao.Properties.TalkId.eq(talkId))
                .orderDesc(EmotionInfoDao.Properties.OrderId).list();
        this.myEmotions.clear();
        this.myEmotions.add(new EmotionInfo());
        this.myEmotions.addAll(myEmotions);
        // The first system row with Index 0 gives the category count, capped at six.
        List<SysEmotionInfo> emotionInfoList = MyApp.getInstance().getDaoSession().getSysEmotionInfoDao()
                .queryBuilder().where(SysEmotionInfoDao.Properties.Index.eq(0)).list();
        if (emotionInfoList != null && emotionInfoList.size() > 0) {
            SysEmotionInfo sysEmotionInfo = emotionInfoList.get(0);
            int typeCount = sysEmotionInfo.getAllTypeEmotions();
            if (typeCount >= MAX_EMOTION_TYPES) {
                typeCount = MAX_EMOTION_TYPES;
            }
            // 每个类型占一个坑，自定义表情占一个坑
            itemCounts = new int[typeCount + 1];
            pageCounts = new int[typeCount + 1];
        } else {
            itemCounts = new int[1];
            pageCounts = new int[1];
        }
        // For example, 1 blank plus 14 saved entries makes 15, so (15 + 9) / 10 = 2 pages, 5
        // placeholders pad it to 20, and itemCounts[0] = 20.
        pageCounts[0] = (this.myEmotions.size() + EMOTIONS_PER_PAGE - 1) / EMOTIONS_PER_PAGE;
        this.myEmotions.addAll(createPlaceholders(pageCounts[0] * EMOTIONS_PER_PAGE - this.myEmotions.size()));// 占位
        itemCounts[0] = this.myEmotions.size();
        if (emotionInfoList != null && emotionInfoList.size() > 0) {
            // System category i is queried with Index i and stored in slot i + 1, after the user's
            // category 0.
            for (int i = 0; i < itemCounts.length - 1; i++) {
                List<SysEmotionInfo> emotionList = MyApp.getInstance().getDaoSession().getSysEmotionInfoDao()
                        .queryBuilder().where(SysEmotionInfoDao.Properties.Index.eq(i)).list();
                // An empty category gets 0 pages and no placeholders, so it takes no pager
                // positions.
                pageCounts[i + 1] = (emotionList.size() + EMOTIONS_PER_PAGE - 1) / EMOTIONS_PER_PAGE;
                this.myEmotions.addAll(toEmotionInfos(emotionList));
                this.myEmotions.addAll(createPlaceholders(pageCounts[i + 1] * EMOTIONS_PER_PAGE - emotionList.size()));
                itemCounts[i + 1] = emotionList.size();
                if (i == MAX_EMOTION_TYPES - 1) {
                    break;// 超过最大分类数
                }
            }
        }
        // Since every category is padded to full pages, this equals the sum of pageCounts.
        myselfPageCount = (this.myEmotions.size() + EMOTIONS_PER_PAGE - 1) / EMOTIONS_PER_PAGE;
        setupTypeTabs();
    }

    private List<EmotionInfo> createPlaceholders(int placeCount) {
        List<EmotionInfo> list = new ArrayList<>();
        for (int i = 0; i < placeCount; i++) {
            list.add(new EmotionInfo());
        }
        return list;
    }

    private List<EmotionInfo> toEmotionInfos(List<SysEmotionInfo> infoList) {
        List<EmotionInfo> list = new ArrayList<>();
        for (SysEmotionInfo sysEmotionInfo : infoList) {
            EmotionInfo info = new EmotionInfo();
            info.setHeight(sysEmotionInfo.getHeight());
            info.setWidth(sysEmotionInfo.getWidth());
            info.setEmojiUrl(sysEmotionInfo.getEmojiUrl());
            info.setType(sysEmotionInfo.getType());
            list.add(info);
        }
        return list;
    }

    private void setupTypeTabs() {
        // Without a tab RecyclerView, typeStates stays empty, so setSelectEmotionTypes later
        // returns without doing anything.
        if (rlEmotionTypes == null) {
            return;
        }
        typeStates.clear();
        // The first two tabs are emoji and the user's category; then one icon follows per system
        // category, at most six, which is within resIds.
        typeStates.add(new EmotionTypesState(R.mipmap.ic_chat_input_smile));
        typeStates.add(new EmotionTypesState(R.mipmap.ic_myself_emotion));
        int[] resIds = {R.mipmap.emotion_type_1, R.mipmap.emotion_type_2, R.mipmap.emotion_type_3, R.mipmap.emotion_type_4, R.mipmap.emotion_type_5, R.mipmap.emotion_type_6};
        for (int i = 0; i < pageCounts.length - 1; i++) {
            typeStates.add(new EmotionTypesState(resIds[i]));
        }
        emotionTypesAdapter = new EmotionTypesAdapter(typeStates);
        rlEmotionTypes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlEmotionTypes.setAdapter(emotionTypesAdapter);
        emotionTypesAdapter.setOnItemClickListener(new PanelItemClickListener(this));
        // Only page 0 highlights the emoji tab; otherwise typeIndex points at the user's category
        // without highlighting it.
        if (curPage == 0) {
            selectType(0);
            typeIndex = 0;
        } else {
            typeIndex = 1;
        }
    }

    /**
     * 获取某一页所在的分类
     */
    final int getTypeForPage(int page) {
        int typePage = 0;
        if (pageCounts.length <= 0)
            return 0;
        int count = 0;
        for (int i = 0; i < pageCounts.length; i++) {
            count += pageCounts[i];
            if (count <= page) {
                typePage = i + 1;
            }
        }
        return typePage;
    }

    /**
     * Uses the same category search, clamped to the last category. With pageCounts {2,3,1}, page 3
     * falls in category 1 and returns 3, and page 9 returns the last count, 1.
     */
    final int getTypePageCount(int page) {
        if (pageCounts.length <= 0)
            return 0;
        int type = 0;
        int count = 0;
        for (int i = 0; i < pageCounts.length; i++) {
            count += pageCounts[i];
            if (count <= page) {
                type = i + 1;
            }
        }
        if (type >= pageCounts.length - 1) {
            type = pageCounts.length - 1;
        }
        return pageCounts[type];
    }

    /**
     * 获取某一分类的页起始位置
     */
    final int getTypeStartPage(int type) {
        if (type >= pageCounts.length) {
            return 0;
        }
        int startPage = 0;
        for (int i = 0; i < type; i++) {
            startPage += pageCounts[i];
        }
        return startPage + emojiPageCount;
    }

    public void setInputView(TextView inputView) {
        this.inputView = inputView;
    }

    private List<String> getEmojis() {
        return parseEmojiFile(EMOJI_FILE);
    }

    private void initPanel(Context context) {
        loadEmotions();
        setWillNotDraw(false);
        this.emojiNames = getEmojis();
        // Ceiling division; for example, 100 emoji give (100 + 33) / 34 = 3 pages.
        emojiPageCount = (emojiNames.size() + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
        this.dotCount = emojiPageCount;
        this.bottomPadding = dpToPx(DP_PADDING);
        // For example, at density 2 the 16 dp padding is 32 px, so the dot radius is 4 px.
        this.dotRadius = bottomPadding / 8;

        setPadding(0, 0, 0, bottomPadding);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This color is replaced for every dot in onDraw.
        dotPaint.setColor(0xFF0000FF);

        // When the emotion pages are hidden, they are still loaded but the adapter exposes only
        // emoji pages.
        if (!showMyselfEmotion)
            myselfPageCount = 0;
        pagerAdapter = new EmojiViewPagerAdapter(emojiPageCount + myselfPageCount);
        // Attaching again replaces the old pager instead of stacking another one.
        if (pager != null)
            removeView(pager);
        pager = new EmojiViewPager(context);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageChangeListener);
        // A saved page is restored, clamped to the last page, only when emotion pages are shown;
        // otherwise the pager opens at page 0.
        if (curPage > 0 && showMyselfEmotion) {
            if (curPage >= emojiPageCount + myselfPageCount) {
                curPage = emojiPageCount + myselfPageCount - 1;
            }
            pager.setCurrentItem(curPage, false);
        }
        // The dot strip is subtracted from the available height. Until setAvailableHeight is
        // called this is negative, and the adapter then leaves page heights alone.
        this.pagerAdapter.setItemHeight(availableHeight - bottomPadding);
        this.pagerAdapter.notifyDataSetChanged();

        addView(pager);

        postInvalidate();
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    private int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int getPanelHeight() {
        // Returns 0 before the first attach, because the pager does not exist yet.
        return pager == null ? 0 : pager.getHeight() + bottomPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        panelWidth = getWidth();
        // No dots are drawn for a single page or none.
        if (dotCount <= 1) return;

        int y = getHeight() - bottomPadding / 2;
        // Dots are bottomPadding apart and centered. For example, width 1080, padding 32 and 3
        // dots give startX (1080 − 96 + 32) / 2 = 508, so the dots sit at 508, 540 and 572.
        int totalWidth = bottomPadding * dotCount;
        int startX = (getWidth() - totalWidth + bottomPadding) / 2;

        int startPos = curPage;
        // 分类模式下圆点按当前分类内的页计算
        int realTypeStartPage = typeMode ? getTypeStartPage(typeIndex - 1) : 0;
        startPos -= realTypeStartPage;

        for (int i = 0; i < dotCount; i++) {
            int x = startX + i * bottomPadding;
            if (i == startPos) {
                dotPaint.setColor(SELECTED_DOT_COLOR);
            } else {
                dotPaint.setColor(UNSELECTED_DOT_COLOR);
            }
            canvas.drawCircle(x, y, dotRadius, dotPaint);
        }
    }

    /**
     * May be called before the first attach: the value is stored and applied when initPanel
     * creates the adapter.
     */
    public void setAvailableHeight(int availableHeight) {
        this.availableHeight = availableHeight;
        if (this.pagerAdapter != null) {
            this.pagerAdapter.setItemHeight(availableHeight - bottomPadding);
            this.pagerAdapter.notifyDataSetChanged();
        }
    }

    public void postRefresh() {
        // RefreshPanelRunnable runs later on the UI thread through the view's message queue.
        post(new RefreshPanelRunnable(this));
    }

    /**
     * 发送退格删除事件
     */
    final void sendBackspace() {
        // Simulates a full DEL key press on the input, so the text view's own key handling
        // performs the deletion. Any exception, including one from a missing input view, is
        // printed and swallowed.
        try {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            inputView.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            inputView.onKeyUp(KeyEvent.KEYCODE_DEL, up);
            inputView.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用表情替换输入框中选中的文字
     */
    void insertEmoji(String emoji) {
        try {
            // With no selection, start equals end, so nothing is deleted and the emoji is inserted
            // at the caret. Failures are printed and the input is left as it is.
            Editable editable = inputView.getEditableText();
            int selectionStart = inputView.getSelectionStart();
            editable.delete(selectionStart, inputView.getSelectionEnd());
            editable.insert(selectionStart, emoji);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> parseEmojiFile(String file) {
        // Any failure to open or parse the asset yields an empty list, which makes emojiPageCount
        // 0 so every pager position becomes an emotion page.
        try (InputStream content = getResources().getAssets().open(file)) { //得到数据资源
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            EmojiHandler emojiHandler = new EmojiHandler();
            parser.parse(content, emojiHandler);
            return emojiHandler.getEmojis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public interface OnMyselfEmotionClick {
        void onClick(EmotionInfo emotionInfo);
    }

    /**
     * Tab item state; setSelectEmotionTypes keeps exactly one item selected.
     */
    public static class EmotionTypesState {
        public Integer iconRes;
        public boolean selected;

        public EmotionTypesState(Integer iconRes) {
            this.iconRes = iconRes;
        }
    }

    /**
     * Index 0 only highlights the emoji tab. Other indexes jump to category typeIndex − 1. Using
     * the example above, typeIndex 2 goes to page 6 and relative page 2, which gives 3 dots. The
     * parameter shadows the field, so this.typeIndex and typeMode are left unchanged.
     */
    public void selectType(int typeIndex) {
        if (typeIndex == 0) {
            setSelectEmotionTypes(0);
            return;
        }
        setSelectEmotionTypes(typeIndex);
        int page = getTypeStartPage(typeIndex - 1);
        pager.setCurrentItem(page);
        curPage = page;
        dotCount = getTypePageCount(curPage - emojiPageCount);
        postInvalidate();
    }

    final void setSelectEmotionTypes(int position) {
        // Out-of-range positions and calls made before the tabs exist are ignored.
        if (position >= typeStates.size() || emotionTypesAdapter == null || rlEmotionTypes == null) {
            return;
        }
        for (EmotionTypesState typesState : typeStates) {
            typesState.selected = false;
        }
        typeStates.get(position).selected = true;
        emotionTypesAdapter.notifyDataSetChanged();
    }

    class EmojiViewPagerAdapter extends PagerAdapter {
        final EmojiPanel panel = EmojiPanel.this;
        int itemHeight;
        private int pageCount;

        public EmojiViewPagerAdapter(int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        public void setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
        }

        @Override
        @NonNull
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // Recomputed on every page creation from the current emojiNames.
            emojiPageCount = (emojiNames.size() + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
            int start = position * ITEMS_PER_PAGE;
            // Positions at or after the emoji pages are emotion pages. For example, with 100
            // emoji, position 3 starts at 102 and so shows an emotion page.
            if (start >= emojiNames.size()) {
                // 自定义表情页
                Log.e("emotion", "my emotion:" + position);
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.emotion_layout, container, false);
                RecyclerView recyclerView = view.findViewById(R.id.rv_emotion);
                // The emotion page index is position − emojiPageCount; for example, position 4
                // with 3 emoji pages shows entries 10 to 20.
                int from = (position - emojiPageCount) * EMOTIONS_PER_PAGE;
                int to = Math.min(from + EMOTIONS_PER_PAGE, myEmotions.size());
                List<EmotionInfo> emotions = myEmotions.subList(from, to);
                EmotionAdapter emotionAdapter = new EmotionAdapter(emotions);
                emotionAdapter.setOnItemClickListener(new EmotionItemClickListener(this, emotionAdapter));
                // Five columns over a 10-entry page give two rows.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.addItemDecoration(new EmotionSpacingDecoration(this, manager, emotionAdapter));
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(emotionAdapter);
                container.addView(view);
                return view;
            }
            Log.e("emotion", "emotion:" + position);
            // The last emoji page may be short; for example, page 2 of 100 emoji holds entries 68
            // to 100, which is 32 emoji.
            int end = Math.min((position + 1) * ITEMS_PER_PAGE, emojiNames.size());
            List<String> emojis = emojiNames.subList(start, end);
            EmojiView emojiView = new EmojiView(getContext());
            emojiView.setRows(5, 7);
            if (showMyselfEmotion) {
                emojiView.setVertivalNum(4);
            } else {
                emojiView.setVertivalNum(5);
            }
            emojiView.setEmojis(emojis);
            emojiView.setEmojiViewListener(emojiViewListener);
            // A height is fixed only when positive, so before setAvailableHeight the grid keeps
            // its own height.
            if (itemHeight > 0) {
                emojiView.setFixedHeight(itemHeight);
            }
            container.addView(emojiView);
            return emojiView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged recreate every page, which is how
            // a new itemHeight reaches pages that already exist.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
