/*
 * Shows a searchable list of regions and returns the one the user taps to the caller as an
 * activity result. onCreate loads the country list and the hot list, drops some entries depending
 * on the pay provider and channel checks, then sorts the list and builds the side letter bar when
 * the language code contains zh or en. It fills items through filterRegions, which rebuilds both
 * items and letterIndex, the map from each header text to its row that RegionSlideListener reads
 * to scroll. Every search change reruns filterRegions and refreshes the adapter, and tapping a
 * region row finishes with RESULT_OK.
 */
package com.melnetro.worldtalk.ui.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.adapter.region.RegionAdapter;
import com.melnetro.worldtalk.adapter.region.RegionItem;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.widget.SearchBar;
import com.melnetro.worldtalk.widget.SlideBar;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.mvp.BasePresenter;
import app.util.ChannelUtils;
import app.util.RegionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import w.huaweipay.HuaweiPayProvider;
import melnetro.basecode.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 国家代码选择,
 * 如果参数selectCode为真，选择手机号码区号
 */
public class RegionActivity extends BaseMvpActivity implements
        SearchBar.OnSearchInputListener, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = RegionActivity.class.getSimpleName();
    /**
     * Intent extra key under which the chosen Region is returned to the caller.
     */
    public static final String EXTRA_REGION = "region";

    @BindView(R.id.tb_region)
    ToolbarView mToolbarView;
    @BindView(R.id.sb_region)
    SearchBar mSearchBar;
    @BindView(R.id.rv_region)
    RecyclerView mRecyclerView;
    @BindView(R.id.slide_bar_region)
    SlideBar mSlideBar;

    /**
     * Rows shown by the adapter, either header texts or regions. The same list instance is handed
     * to RegionAdapter, so filterRegions clears and refills it in place rather than replacing it.
     */
    private ArrayList<RegionItem> items;
    private ArrayList<Region> regions;
    private ArrayList<Region> commonRegions;
    private RegionAdapter adapter;
    private boolean selectCode; //是否选择Code
    private boolean hasChinese; //语言是否为中文
    private boolean hasEnglish; //语言是否为英文
    /**
     * Maps each header text, the hot label or an initial letter, to its row in items. It is
     * package-visible so RegionSlideListener can read it when a letter is touched.
     */
    Map<String, Integer> letterIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; all the logic of this screen lives in the activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The flag chooses the title and tells the adapter whether to show dialing codes.
        selectCode = intent.getBooleanExtra("selectCode", false);
        if (selectCode) {
            mToolbarView.initTitle(this, R.string.region_code_title);
            mSearchBar.setHintText(R.string.region_code_search_hint);
        } else {
            mToolbarView.initTitle(this, R.string.region_title);
            mSearchBar.setHintText(R.string.region_code_search_hint);
        }
        mSearchBar.setOnSearchInputListener(this);
        mSearchBar.setFocus(false);
        regions = RegionUtil.getCountryRegions(getApplicationContext());
        commonRegions = RegionUtil.getHotRegions(getApplicationContext());
        //移除国家：土耳其
        if(HuaweiPayProvider.getInstance(this).isEnabled()){
            // The loop stops after the first match. Removing from the list inside a for-each loop
            // and then continuing would throw ConcurrentModificationException, so the break must
            // stay.
            for (Region region: regions) {
                if (TextUtils.equals(region.getLocale(),"TR")) {
                    regions.remove(region);
                    break;
                }
            }
        }
        //不能选国家：以色列、朝鲜
        if(ChannelUtils.isMainland()){
            // An Iterator is used here because more than one entry can be removed, which
            // iterator.remove allows in the middle of the loop.
            Iterator<Region> iterator = regions.iterator();
            while (iterator.hasNext()) {
                Region region = iterator.next();
                if (TextUtils.equals(region.getLocale(),"IL") || TextUtils.equals(region.getLocale(),"KP")) {
                    iterator.remove();
                }
            }
        }
        //判断语言
        String language = RegionUtil.getLanguageCode();
        // These are substring checks, so any language code containing zh or en sets a flag. With
        // neither flag set, the list stays unsorted and no letter bar is built.
        if (language.contains("zh")) {
            hasChinese = true;
        }
        if (language.contains("en")) {
            hasEnglish = true;
        }
        if (hasChinese || hasEnglish) {
            Collections.sort(regions, new RegionUtil.ChineseCharComparator()); //按拼音排序功能
            initLetterBar(); //处理右侧字母导航栏
        }
        // letterIndex and items must exist before filterRegions runs, since it clears and fills
        // both of them.
        letterIndex = new HashMap<>();
        items = new ArrayList<>();
        // An empty query adds the hot section above the full list.
        filterRegions(""); //选择初始化，添加热门国家等
        adapter = new RegionAdapter(items);
        adapter.setOnItemClickListener(this);
        adapter.setShowCode(selectCode);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 生成右侧字母导航栏
     */
    private void initLetterBar() {
        // The first entry of the side bar is the hot label only when the string resource is
        // exactly 热门; any other text becomes a star. filterRegions keys the hot header by the
        // resource text, so a star never matches letterIndex, and RegionSlideListener then moves
        // on to the first letter after it that has a header.
        String hotRes = getString(R.string.region_head_hot);
        if (!TextUtils.equals("热门", hotRes)) {
            hotRes = "☆";
        }
        String[] letters = new String[27];
        letters[0] = hotRes;
        letters[1] = "A";
        letters[2] = "B";
        letters[3] = "C";
        letters[4] = "D";
        letters[5] = "E";
        letters[6] = "F";
        letters[7] = "G";
        letters[8] = "H";
        letters[9] = "I";
        letters[10] = "J";
        letters[11] = "K";
        letters[12] = "L";
        letters[13] = "M";
        letters[14] = "N";
        letters[15] = "O";
        letters[16] = "P";
        letters[17] = "Q";
        letters[18] = "R";
        letters[19] = "S";
        letters[20] = "T";
        letters[21] = "U";
        letters[22] = "V";
        letters[23] = "W";
        letters[24] = "X";
        letters[25] = "Y";
        letters[26] = "Z";
        // A fixed-size list over the same array, which the listener uses to find a touched letter
        // and scan the letters after it.
        final List data = Arrays.asList(letters);
        mSlideBar.setLetters(letters);
        mSlideBar.setOnTouchAssortListener(new RegionSlideListener(this, data));
    }

    private void filterRegions(String query) {
        // Initials are produced as uppercase pinyin without tones, so Chinese headers match the A
        // to Z entries of the side bar.
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat outputFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        outputFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        // A null query is treated as empty, which shows the full list together with the hot
        // section.
        if (query == null) {
            query = "";
        }
        items.clear();
        letterIndex.clear();
        // The letter bar is shown only for the unfiltered list.
        updateSlideBarVisibility(query);
        if (query.isEmpty()) {
            String hotRes = getString(R.string.region_head_hot);
            items.add(new RegionItem(hotRes));
            // The hot header is row 0, so touching the hot entry on the side bar scrolls to the
            // top.
            letterIndex.put(hotRes, 0);
            for (int i = 0; i < commonRegions.size(); i++) {
                items.add(new RegionItem(commonRegions.get(i)));
            }
            //没有中英文，加一行空白
            if (!hasChinese && !hasEnglish) {
                // With neither language flag set, no letter headers are added, so a blank header
                // row separates the hot list from the rest.
                items.add(new RegionItem(" "));
            }
        }
        int index = items.size();
        int count = regions.size();
        // tempChar holds the last header letter added; '*' is the start value, so the first
        // matching region opens a header. A new header appears only when the initial changes,
        // which relies on regions being sorted.
        char tempChar = '*';

        //输入条件匹配
        if (!TextUtils.isEmpty(query)) {
            // Spaces and plus signs are stripped, so an input such as "+86" becomes "86" and
            // matches the numeric code. The match is a plain substring test on the name or the
            // code.
            query = query.replace(" ", "").replace("+", "");
        }
        for (int i = 0; i < count; i++) {
            String content = regions.get(i).getName();
            String code = String.valueOf(regions.get(i).getCode());
            if (content.contains(query) || code.contains(query)) {
                if (hasChinese) {
                    try {
                        // Only the first character of the name is converted, and strings[0] is its
                        // first reading. For example, a character read as zhong gives the header
                        // Z.
                        String[] strings = PinyinHelper.toHanyuPinyinStringArray(content.charAt(0), outputFormat);
                        if (strings[0].charAt(0) != tempChar) {
                            tempChar = strings[0].charAt(0);
                            items.add(new RegionItem(String.valueOf(tempChar)));
                            // Records the header row just added, at items.size() - 1, as the
                            // scroll target for that letter.
                            letterIndex.put(String.valueOf(tempChar), items.size() - 1);
                        }
                    } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                }
                if (hasEnglish) {
                    // In English, the raw first character of the name is the header, so the sort
                    // must group names that share an initial for there to be one header per
                    // letter.
                    if (content.charAt(0) != tempChar) {
                        tempChar = content.charAt(0);
                        items.add(new RegionItem(String.valueOf(tempChar)));
                        letterIndex.put(String.valueOf(tempChar), items.size() - 1);
                    }
                }
                items.add(new RegionItem(regions.get(i)));
            }
        }
    }

    private void updateSlideBarVisibility(String query) {
        if (query.isEmpty()) {
            mSlideBar.setVisibility(View.VISIBLE);
        } else {
            mSlideBar.setVisibility(View.INVISIBLE);
        }
    }

    private void onItemSelected(int position) {
        // Rejects -1 and any position past the end of items, logging the problem and doing nothing
        // else.
        if (position >= items.size() || position == -1) {
            Logger.logWithTag(TAG, "Error position onItemClick.");
            return;
        }
        // Only rows of type 0 finish the screen, and their data is cast to Region below; tapping
        // any other row does nothing.
        if (items.get(position).getItemType() != 0) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_REGION, (Region) items.get(position).getData());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSearchTextChanged(String query) {
        // The adapter holds the same list, so notifyDataSetChanged is needed after it is rebuilt
        // in place.
        filterRegions(query);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemSelected(position);
    }

    /**
     * 跳转国家选择页面
     */
    public static void start(Activity activity, int requestCode, boolean selectCode) {
        // The caller receives the result in onActivityResult with requestCode, and the Region sits
        // under EXTRA_REGION when a row was chosen.
        Intent intent = new Intent(activity, RegionActivity.class);
        intent.putExtra("selectCode", selectCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
