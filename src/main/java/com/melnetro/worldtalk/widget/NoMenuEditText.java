/*
 * Suppresses the text selection and insertion menus by giving both the same callback, which
 * refuses to create an action mode. It also turns off long clicks and suggestions. setCanEdit lets
 * callers lock input by switching focusability and the cursor together.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field without the copy/paste selection menu. While setCanEdit(false) is in force it
 * takes no focus and no typing.
 */
public class NoMenuEditText extends AppCompatEditText {

    /**
     * Starts true, like a fresh field that can take focus; only setCanEdit changes it, and
     * isCanEdit only reports it.
     */
    private boolean canEdit = true;

    public NoMenuEditText(Context context) {
        super(context);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Returning false from onCreateActionMode keeps the action mode from starting, so no menu
        // appears and the other methods have nothing to act on.
        ActionMode.Callback noMenu = new ActionMode.Callback() {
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
        };
        setCustomSelectionActionModeCallback(noMenu);
        setCustomInsertionActionModeCallback(noMenu);
        // With long clicks off, the usual long-press entry into selection is skipped as well.
        setLongClickable(false);
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        setFocusable(canEdit);
        setFocusableInTouchMode(canEdit);
        setCursorVisible(canEdit);
        // Locking also releases any focus the field holds; unlocking leaves focus as it is.
        if (!canEdit) {
            clearFocus();
        }
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Always false, which turns off TextView's suggestion handling for this field.
        return false;
    }
}
