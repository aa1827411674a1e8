/*
 * Binds the four price TextViews of a MineTranslateAdapter.ViewHolder by resource id and clears
 * them again in unbind.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class MineTranslateAdapter$ViewHolder_ViewBinding implements Unbinder {
	private MineTranslateAdapter.ViewHolder target;

	@UiThread
	public MineTranslateAdapter$ViewHolder_ViewBinding(MineTranslateAdapter.ViewHolder target, View source) {
		this.target = target;

		target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
		target.mTextPricePre = Utils.findRequiredViewAsType(source, R.id.text_price_pre, "field 'mTextPricePre'", TextView.class);
		target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
		target.mTextOffer = Utils.findRequiredViewAsType(source, R.id.text_offer, "field 'mTextOffer'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MineTranslateAdapter.ViewHolder holder = target;
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		// Because target is cleared first, a second unbind call hits the check above and throws
		// IllegalStateException instead of clearing twice.
		target = null;

		holder.mTextPrice = null;
		holder.mTextPricePre = null;
		holder.mTextDuration = null;
		holder.mTextOffer = null;
	}
}
