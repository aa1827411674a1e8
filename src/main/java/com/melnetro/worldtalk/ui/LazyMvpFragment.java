/*
 * Lazy-visibility base for presenter fragments built on BaseMvpFragment. onActivityCreated,
 * onHiddenChanged, onPause, onResume and setUserVisibleHint all go through setVisible. setVisible
 * ignores repeated values, refuses to show the fragment under a LazyMvpFragment parent that is not
 * visible, and cascades each new state to eligible children. onFirstVisible fires once per created
 * view, before that view's first onVisible.
 */
package com.melnetro.worldtalk.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.mvp.BasePresenter;

import java.util.List;

/**
 * Tracks whether the fragment is really visible to the user (hidden state, user visible hint,
 * parent visibility) and passes visibility changes on to child fragments.
 */
public abstract class LazyMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    private boolean firstLoad = true;

    private boolean viewCreated = false;

    private boolean visible = false;

    protected boolean isShown;

    /**
     * Only a LazyMvpFragment parent is consulted; with no parent, or a parent of another kind, the
     * answer is false.
     */
    private boolean isParentHidden() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LazyMvpFragment) {
            return !((LazyMvpFragment) parentFragment).isVisibleState();
        }
        return false;
    }

    private boolean isVisibleState() {
        return visible;
    }

    private void dispatchVisibilityToChildren(boolean visible) {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return;
        }

        for (Fragment child : fragments) {
            // Only children that are shown and have a true hint follow the parent; the others keep
            // their own state.
            if (child instanceof LazyMvpFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((LazyMvpFragment) child).setVisible(visible);
            }
        }
    }

    private void setVisible(boolean visible) {
        // Example: a child asked to show while its LazyMvpFragment parent has visible false stays
        // invisible, and it is shown later when the parent's own setVisible(true) cascades down.
        if (visible && isParentHidden()) {
            return;
        }

        // Equal values return early, so each callback runs once per change.
        if (this.visible == visible) {
            return;
        }

        this.visible = visible;

        // When showing, this fragment's callbacks run before the children's; hiding below reverses
        // that order.
        if (visible) {
            if (firstLoad) {
                firstLoad = false;
                onFirstVisible();
            }

            onVisible();
            dispatchVisibilityToChildren(true);
        } else {
            dispatchVisibilityToChildren(false);
            onInvisible();
        }
    }

    public void onInvisible() {
        isShown = false;
    }

    /**
     * isShown mirrors the visible flag only as long as overrides call super.
     */
    public void onVisible() {
        isShown = true;
    }

    public void onFirstVisible() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hint changes made before this point are not acted on, so the first show is decided here
        // from the current hidden state and hint.
        viewCreated = true;

        if (!isHidden() && getUserVisibleHint()) {
            setVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // onFirstVisible will run again for the next view.
        firstLoad = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setVisible(false);
        } else {
            setVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment counted as visible with a true hint is hidden on pause.
        if (visible && getUserVisibleHint()) {
            setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The !firstLoad condition leaves the very first show to onActivityCreated.
        if (!firstLoad && !isHidden() && !visible && getUserVisibleHint()) {
            setVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint affects visibility only once the view has been created.
        if (viewCreated) {
            if (isVisibleToUser && !visible) {
                setVisible(true);
            } else if (!isVisibleToUser && visible) {
                setVisible(false);
            }
        }
    }

}
