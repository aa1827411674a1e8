/*
 * Connects HomeFragment's filter-panel views and clicks. Each required view is found in the root,
 * cast, and stored on the fragment, and six clickable views route taps through debouncing
 * listeners to onViewClick. The clickable views are kept here so unbind can remove their listeners
 * and null every fragment field it set. After that, the binding cannot be used again.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvinor.twowayslider.TwoWaySlider;
import com.melnetro.worldtalk.huawei.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These references exist so unbind can detach the click listeners. The delete and submit views
     * have no fragment field of their own.
     */
    private View selectManView;
    private View selectWomanView;
    private View allView;
    private View searchSelectContainerView;
    private View deleteView;
    private View submitView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing, so a layout
        // without these ids breaks at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.btn_select_man, "field 'tvSelectMan' and method 'onViewClick'");
        // castView checks that the found view is a TextView before it is stored on the fragment.
        target.tvSelectMan = Utils.castView(view, R.id.btn_select_man, "field 'tvSelectMan'", TextView.class);
        selectManView = view;
        // Each listener forwards the clicked view to onViewClick, which switches on its id.
        // DebouncingOnClickListener filters out repeated taps before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_woman, "field 'tvSelectWoman' and method 'onViewClick'");
        target.tvSelectWoman = Utils.castView(view, R.id.btn_select_woman, "field 'tvSelectWoman'", TextView.class);
        selectWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'tvSelectAll' and method 'onViewClick'");
        target.tvSelectAll = Utils.castView(view, R.id.btn_all, "field 'tvSelectAll'", TextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ageSeekbar = Utils.findRequiredViewAsType(source, R.id.age_seekbar, "field 'ageSeekbar'", TwoWaySlider.class);
        // The container is stored as a plain View and is also clickable, so a tap on it reaches
        // the same close branch as the delete icon.
        view = Utils.findRequiredView(source, R.id.rl_search_select_container, "field 'rl_search_select_container' and method 'onViewClick'");
        target.rl_search_select_container = view;
        searchSelectContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rlSearchSelectContainerMain = Utils.findRequiredViewAsType(source, R.id.rl_search_select_container_main, "field 'rlSearchSelectContainerMain'", RelativeLayout.class);
        target.tvAgeMiddle = Utils.findRequiredViewAsType(source, R.id.tv_age_middle, "field 'tvAgeMiddle'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
        // img_delete and btnSubmit are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled on the fragment so it holds no views after unbind.
        target.tvSelectMan = null;
        target.tvSelectWoman = null;
        target.tvSelectAll = null;
        target.ageSeekbar = null;
        target.rl_search_select_container = null;
        target.rlSearchSelectContainerMain = null;
        target.tvAgeMiddle = null;
        target.contentContainer = null;

        // Listeners are removed before each reference is dropped, so these views no longer call
        // into the fragment.
        selectManView.setOnClickListener(null);
        selectManView = null;
        selectWomanView.setOnClickListener(null);
        selectWomanView = null;
        allView.setOnClickListener(null);
        allView = null;
        searchSelectContainerView.setOnClickListener(null);
        searchSelectContainerView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
