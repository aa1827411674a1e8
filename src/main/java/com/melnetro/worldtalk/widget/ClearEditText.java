/*
 * An EditText that shows a clear icon in the right compound-drawable slot while focused and
 * non-empty, and empties the field when that icon is tapped. It refuses the paste menu action.
 * After a touch ends it posts a delayed runnable. hideEditorControllers hides the text selection
 * and insertion handles through reflection.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.melnetro.worldtalk.huawei.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {


	private boolean focused;
	private Drawable clearIcon;
	private final static int pasteId = android.R.id.paste;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}

	private void initClearIcon() {
		// Index 2 is the right drawable. A drawable from XML takes priority over the bundled clear
		// icon.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.mipmap.ic_common_clear_text);
		}
		// Bounds must be set before use because setCompoundDrawables, unlike its intrinsic-bounds
		// variants, draws with the drawable's existing bounds.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	/**
	 * Reaches the private editor of TextView and calls hide on its selection and insertion
	 * controllers. Any reflection failure is swallowed, leaving the handles as they were.
	 */
	final void hideEditorControllers() {
		try {
			Field field = TextView.class.getDeclaredField("mEditor");
			field.setAccessible(true);
			Object editor = field.get(this);

			Class<?> clazz = Class.forName("android.widget.Editor");
			Method method = clazz.getDeclaredMethod("getSelectionController");
			method.setAccessible(true);
			Object selectionController = method.invoke(editor);

			Method method1 = selectionController.getClass().getDeclaredMethod("hide");
			method1.invoke(selectionController);

			Method method2 = clazz.getDeclaredMethod("getInsertionController");
			method2.setAccessible(true);
			Object insertionController = method2.invoke(editor);

			Method method3 = insertionController.getClass().getDeclaredMethod("hide");
			method3.invoke(insertionController);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {

		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text set while unfocused does not show the icon. onFocusChange decides it when focus
		// arrives.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}


	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == pasteId) {
			// Returning false for paste means a paste chosen from the menu inserts nothing.
			return false;
		}
		return super.onTextContextMenuItem(id);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				int iconPosX = (int) event.getX();
				int iconPosY = (int) event.getY();
				int iconHeight = getCompoundDrawables()[2].getBounds().height();
				int y1 = (getHeight() - iconHeight) / 2; // clear icon y1
				int y2 = y1 + iconHeight; // clear icon y2
				// The hit box spans horizontally from the right drawable's edge to the right
				// padding and vertically over the icon centered in the view. For example, with a
				// 100px-high view and a 40px icon, y must lie between 30 and 70.
				if (iconPosX > getWidth() - getTotalPaddingRight() && iconPosX < getWidth() - getPaddingRight()
						&& iconPosY > y1 && iconPosY < y2) {
					setText("");
				}
			}
		}
		int motionEventAction = event.getAction();
		if (motionEventAction == MotionEvent.ACTION_UP || motionEventAction == MotionEvent.ACTION_CANCEL)
			postDelayed(new ClearEditTextRunnable(this), 50);
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// Only the right slot changes. The left, top and bottom drawables are passed back
		// unchanged.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
				getCompoundDrawables()[3]);
	}
}
