/*
 * Permission callback for picking an avatar. On grant it opens the image and GIF picker. On
 * denial, if the pay provider reports itself available, it sets a default portrait chosen by sex
 * and shows it; otherwise it does nothing.
 */
package com.melnetro.worldtalk.ui.review;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

import w.huaweipay.HuaweiPayProvider;

class SelectPicPermissionListener implements PermissionHelper.OnPermissionListener {
	final UploadAvatarActivity activity;

	SelectPicPermissionListener(UploadAvatarActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			PictureHelper.openImageGifPicker(activity);
		} else if (HuaweiPayProvider.getInstance(activity).isAvailable()) {
			// Sex 1 picks the first default image; any other value picks the second.
			activity.userInfo.setHeadPortrait(activity.userInfo.getSex() == 1 ? "http://avatars.example/my-image/default/newMale.png" : "http://avatars.example/my-image/default/newFemale.png");
			activity.showHeadPortrait(true);
		}
	}
}
