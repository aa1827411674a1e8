/*
 * Pairs a view contract, which receives uploaded photos, a price list and a next-step mode on top
 * of loading display, with a presenter contract that submits two photo references and requests the
 * price list.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import com.melnetro.worldtalk.data.RechargeSortInfo;

import app.mvp.LoadableView;

import java.util.List;

public class AskForBecomeChatterContract {

    interface AskForBecomeChatterView extends LoadableView {


        void showUploadedPhoto(int side, String localPath, String remotePath);

        void showPriceList(List<RechargeSortInfo> sortInfoList);

        void onNextStep(int mode);
    }

    interface IAskForBecomeChatter {

        void submitApplication(String front, String vertical);

        void loadPriceList();
    }


}
