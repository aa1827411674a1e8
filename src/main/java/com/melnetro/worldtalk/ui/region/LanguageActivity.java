/*
 * Language picker that lists languages from RegionUtil, narrows them by a case-insensitive name
 * search and returns the tapped one to the caller. start passes a local-only flag, which selects
 * the list and configures the adapter. onCreate builds the adapter over the filtered list and
 * fills it with an empty search. A tap finishes with RESULT_OK, the chosen Language under
 * EXTRA_LANGUAGE and the local-only flag under EXTRA_LANGUAGE_LOCAL.
 */
package com.melnetro.worldtalk.ui.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BasePresenter;
import app.util.RegionUtil;

import butterknife.BindView;

import com.melnetro.worldtalk.adapter.LanguageAdapter;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.widget.ListDividerDecoration;
import com.melnetro.worldtalk.widget.SearchBar;
import com.melnetro.worldtalk.widget.ToolbarView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

public class LanguageActivity extends BaseMvpActivity implements SearchBar.OnSearchInputListener, BaseQuickAdapter.OnItemClickListener {
  private static final String TAG = "LanguageActivity";
  private static final String EXTRA_BUNDLE_LOCAL = "bundle_local";
  public static final String EXTRA_LANGUAGE = "language";
  public static final String EXTRA_LANGUAGE_LOCAL = "language_local";

  @BindView(R.id.tb_language)
  ToolbarView mToolbarView;
  @BindView(R.id.sb_language)
  SearchBar mSearchBar;
  @BindView(R.id.rv_language)
  RecyclerView mRecyclerView;

  /**
   * The adapter holds filteredLanguages itself, so filtering refills that same list in place
   * rather than replacing it.
   */
  private List<Language> allLanguages, filteredLanguages;
  private LanguageAdapter adapter;
  private boolean localOnly;

  private void filterLanguages(String keyword) {
    // A null keyword becomes empty, which matches every name; the keyword "EN" keeps every name
    // containing "en" in any case.
    if (keyword == null) {
      keyword = "";
    }

    filteredLanguages.clear();
    for (Language l : allLanguages) {
      if (l.getName().toLowerCase().contains(keyword.toLowerCase())) {
        filteredLanguages.add(l);
      }
    }
    adapter.notifyDataSetChanged();
  }

  public static void start(Activity activity, int requestCode) {
    start(activity, requestCode, false);
  }

  public static void start(Activity activity, int requestCode, boolean localOnly) {
    Intent intent = new Intent(activity, LanguageActivity.class);
    intent.putExtra(EXTRA_BUNDLE_LOCAL, localOnly);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_language;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mToolbarView.setupTitle(this, R.string.language_title);

    mSearchBar.setHintText(R.string.language_search_hint);
    mSearchBar.setOnSearchInputListener(this);
    mSearchBar.setFocus(false);
    // Callers that build their own intent, like the first-select screen, leave the flag absent, so
    // it reads false.
    localOnly = getIntent().getBooleanExtra(EXTRA_BUNDLE_LOCAL, false);

    allLanguages = RegionUtil.getLanguages(this, localOnly);
    filteredLanguages = new ArrayList<>();
    adapter = new LanguageAdapter(filteredLanguages, localOnly);
    adapter.setOnItemClickListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new ListDividerDecoration(this));
    mRecyclerView.setAdapter(adapter);

    getWindow().setBackgroundDrawable(null);

    // An empty search fills the list with every language before any input.
    filterLanguages("");
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    finishWithSelection(position);
  }

  private void finishWithSelection(int selectedPosition) {
    // The position is bounds-checked against allLanguages but read from filteredLanguages whenever
    // that list has entries. It falls back to allLanguages only when the filter matched nothing.
    if (selectedPosition < allLanguages.size() && selectedPosition != -1) {
      Intent intent = new Intent();
      intent.putExtra(EXTRA_LANGUAGE, (filteredLanguages.size() > 0 ? filteredLanguages : allLanguages).get(selectedPosition));
      intent.putExtra(EXTRA_LANGUAGE_LOCAL, localOnly);
      setResult(Activity.RESULT_OK, intent);
      finish();
    } else {
      Logger.error(TAG, "Error position onItemClick.");
    }
  }

  @Override
  public void onSearchTextChanged(String text) {
    filterLanguages(text);
  }

}
