/*
 * Declares the greeting-list loading call, which takes a refresh flag and a page, and the view
 * callback that receives each loaded page with its next page number.
 */
package com.melnetro.worldtalk.ui.chat.rongim.sayhi;

import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface SayHiContract {

    interface ISayHi {

        void loadSayHi(boolean refresh, int page);

    }

    interface SayHiView extends LoadableView {

        void showSayHiList(List<SayHiUserInfo> list, int nextPage, boolean refresh);

    }
}
