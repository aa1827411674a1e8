package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

//                  ------------   刷新验证按钮的回调   ------------

    class OneKeyRefreshVerifyClick implements ImageVerifyDialog.OnRefreshClick {
        final OneKeyImageVerifyLogin parent;

        OneKeyRefreshVerifyClick(OneKeyImageVerifyLogin parent) {
            this.parent = parent;
        }

        /**
         * Asks for a new slider image with type 5; OneKeyRefreshVerifyCallback applies it. The request is
         * tracked through addDisposable.
         */
        @Override
        public void onRefresh() {
            parent.activity.showLoading3();
            parent.activity.addDisposable(parent.activity.registerModel.checkSmsCode(parent.nationCode, parent.phone, 5,
                    new OneKeyRefreshVerifyCallback(this)));
        }
    }
