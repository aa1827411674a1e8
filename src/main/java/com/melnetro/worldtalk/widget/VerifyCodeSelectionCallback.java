package com.melnetro.worldtalk.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the copy/paste selection menu of the verify-code field from opening.
 */
class VerifyCodeSelectionCallback implements ActionMode.Callback {

    final VerifyCodeEditText editText;

    VerifyCodeSelectionCallback(VerifyCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
