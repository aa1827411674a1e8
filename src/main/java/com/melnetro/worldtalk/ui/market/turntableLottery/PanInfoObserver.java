package com.melnetro.worldtalk.ui.market.turntableLottery;

import android.text.TextUtils;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.PanInfo;
import com.melnetro.worldtalk.data.PanSingleInfo;
import e.b.a.a_2;
import e.b.a.b_2;
import e.b.a.e_2;

import java.util.List;

/**
 * Handles loadPanInfo. Only the first "activitys" entry is shown. An absent or empty array leaves
 * the view untouched.
 */
class PanInfoObserver extends ApiCallback<e_2> {
    final TurntableLotteryPresenter presenter;

    PanInfoObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        b_2 activitys = data.s("activitys");
        if (activitys != null && activitys.size() > 0) {
            List<PanInfo> list = activitys.b(PanInfo.class);
            PanInfo panInfo = list.get(0);

            if (presenter.view == null) {
                return;
            }

            List<PanSingleInfo> panSingles = null;
            // The gifts string is parsed on its own. If it is empty, the parse returns null, or
            // the parse throws, showPanInfo gets a null list.
            if (!TextUtils.isEmpty(panInfo.getGifts())) {
                try {
                    b_2 giftArray = a_2.b(panInfo.getGifts());
                    if(giftArray!=null){
                        panSingles = giftArray.b(PanSingleInfo.class);
                    }
                } catch (Exception ignored) {

                }
            }

            presenter.view.showPanInfo(panInfo, panSingles);


        }
    }
}
