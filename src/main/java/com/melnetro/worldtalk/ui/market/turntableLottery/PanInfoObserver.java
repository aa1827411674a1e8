/*
 * Reads the turntable ("pan") setup from the "activitys" array, using only its first entry. The
 * entry's gifts string is parsed into PanSingleInfo slices. Both are handed to showPanInfo. When
 * the array is missing or empty, the view is not called at all.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import android.text.TextUtils;

import app.net.ApiCallback;
import com.melnetro.worldtalk.data.PanInfo;
import com.melnetro.worldtalk.data.PanSingleInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class PanInfoObserver extends ApiCallback<JSONObject> {
    final TurntableLotteryPresenter presenter;

    PanInfoObserver(TurntableLotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        JSONArray activitys = data.getJSONArray("activitys");
        if (activitys != null && activitys.size() > 0) {
            List<PanInfo> list = activitys.toJavaList(PanInfo.class);
            // Only the first activity counts. Any further entries are parsed but ignored.
            PanInfo panInfo = list.get(0);

            // This check comes after the parsing, so an empty response never reaches the view,
            // even when it is attached.
            if (presenter.view == null) {
                return;
            }

            // panSingles stays null when gifts is empty, is not a JSON array, or fails to parse,
            // so showPanInfo must accept a null list.
            List<PanSingleInfo> panSingles = null;
            if (!TextUtils.isEmpty(panInfo.getGifts())) {
                try {
                    JSONArray giftArray = JSON.parseArray(panInfo.getGifts());
                    if(giftArray!=null){
                        panSingles = giftArray.toJavaList(PanSingleInfo.class);
                    }
                } catch (Exception ignored) {

                }
            }

            presenter.view.showPanInfo(panInfo, panSingles);


        }
    }
}
