/*
 * Turns a successful JSON response into a list of footprint entries for the presenter's view. Each
 * element of the countryGroup array is mapped to FootPrintInfo through fastjson, and the list
 * reaches the view only if the view is still attached.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.FootPrintInfo;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class FootPrintRequestCallback extends ApiCallback<JSONObject> {
    final PersonInfoPresenter presenter;

    FootPrintRequestCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        try {
            com.alibaba.fastjson.JSONArray jsonArray = jsonNode.getJSONArray("countryGroup");
            // If the countryGroup array is missing, the view is left untouched; an empty array
            // still delivers an empty list.
            if (jsonArray != null) {
                int size = jsonArray.size();
                List<FootPrintInfo> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    FootPrintInfo info = item.toJavaObject(FootPrintInfo.class);
                    list.add(info);
                }
                presenter.ifViewAttached(view -> {
                    view.showFootPrints(list);
                });
            }
        } catch (Exception ex) {
            // A failure while mapping any element is only printed, so the view receives no partial
            // list.
            ex.printStackTrace();
        }
    }
}
