package com.melnetro.worldtalk.ui.review;

import app.net.ApiCallback;

  class UploadHeadSubscriber extends ApiCallback {
	final UploadAvatarActivity activity;

	  UploadHeadSubscriber( UploadAvatarActivity activity) {
		  this.activity = activity;
	  }

	  @Override
	  public void onSucceed(Object data) {
		  super.onSucceed(data);
	  }
  }
