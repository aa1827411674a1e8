package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.FootPrintInfo;

import e.A.a.m.b_2;
import e.b.a.e_2;

import java.util.ArrayList;
import java.util.List;

class FootPrintRequestCallback extends b_2<e_2> {
    final PersonInfoPresenter presenter;

    FootPrintRequestCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(e_2 jsonNode) {
        super.onSucceed(jsonNode);
        // Any parse error is printed and swallowed, and the view is left as it was.
        try {
            e.b.a.b_2 jsonArray = jsonNode.s("countryGroup");
            // If countryGroup is missing, the view is not called, so it keeps showing the earlier
            // footprints.
            if (jsonArray != null) {
                int size = jsonArray.size();
                List<FootPrintInfo> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    e_2 item = jsonArray.m(i);
                    // Each element is mapped to a FootPrintInfo in array order.
                    FootPrintInfo info = (FootPrintInfo) item.a(FootPrintInfo.class);
                    list.add(info);
                }
                presenter.ifViewAttached(view -> {
                    view.showFootPrints(list);
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
