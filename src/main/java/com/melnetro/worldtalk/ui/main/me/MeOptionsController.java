/*
 * Builds the Me screen's options list once, in the constructor, as an EpoxyAdapter with diffing
 * enabled. Each title from the me_list array becomes a spacing line followed by an item row, and a
 * line of height 16 ends the list. Every row gets its index and the same PublishSubject, which
 * getClickSubject exposes. The like and bind rows are kept as fields, so setLikeCount and
 * updateBindInfo can change them later and notify the adapter.
 */
package com.melnetro.worldtalk.ui.main.me;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.GeneratedLineModel;

import app.util.AccountCheck;

import io.reactivex.subjects.PublishSubject;

public class MeOptionsController extends EpoxyAdapter {
    private String[] titles;
    private MeOptionsItemModelBuilder likeItem;
    private final PublishSubject<Integer> clickSubject;
    private MeOptionsItemModelBuilder bindItem;


    public MeOptionsController(Context mContext) {
        clickSubject = PublishSubject.create();
        enableDiffing();
        int[] imgMeList = {
                R.mipmap.me_item_circle,
                R.mipmap.me_item_wallet,
                R.mipmap.me_item_present,
                R.mipmap.me_item_vip,
                R.mipmap.me_item_like,
                R.mipmap.me_item_invite,
                R.mipmap.me_item_bind,
                R.mipmap.me_item_set
        };
        titles = mContext.getResources().getStringArray(R.array.me_list);
        // Item i is preceded by a line of height spacings[i]: 4 at indices 1, 4 and 8, and 1
        // elsewhere.
        int[] spacings = {1, 4, 1, 1, 4, 1, 1, 1, 4};

        for (int i = 0, len = titles.length; i < len; i++) {

            // When AccountCheck.isTargetAccount() is true, index 5 is dropped along with its line;
            // later rows keep their original i.
            if (i == 5 && AccountCheck.isTargetAccount())
                continue;

            addModel(new GeneratedLineModel().setHeight(spacings[i]));
            MeOptionsItemModelBuilder model = new MeOptionsItemModelBuilder()
                    .setImgRes(imgMeList[i])
                    .setTxt(titles[i]);

            // The bind and like rows are found by icon resource, not by index. Here only the phone
            // fills the right text, and a non-empty value hides the right image; updateBindInfo
            // also falls back to the email.
            if (imgMeList[i] == R.mipmap.me_item_bind) {
                UserInfo userInfo = MyApp.getInstance().getUserInfo();
                String right = "";
                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    right = userInfo.getPhone();
                }

                model.setTxtRight(right);
                if (!TextUtils.isEmpty(right)) {
                    model.setImgRightVisible(false);
                }
                bindItem = model;
            } else if (imgMeList[i] == R.mipmap.me_item_like) {
                likeItem = model;
            }

            // setIndex gets i, the position in titles, so a row's index is the same whether or not
            // index 5 was skipped.
            model.setIndex(i)
                    .setIntegerPublishSubject(clickSubject);

            addModel(model);
        }
        addModel(new GeneratedLineModel().setHeight(16));


    }

    /**
     * Does nothing if no like row was built; otherwise the count is stored as text, and
     * notifyModelChanged rebinds that row.
     */
    public void setLikeCount(int count) {
        if (likeItem != null) {
            likeItem.setUnread(String.valueOf(count));
            notifyModelChanged(likeItem);
        }
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * Reads back the stored text: null or empty gives 0, and a non-numeric value makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getLikeCount() {
        if (likeItem != null) {
            if (TextUtils.isEmpty(likeItem.getUnread()))
                return 0;
            return Integer.valueOf(likeItem.getUnread());
        }
        return  0;
    }

    /**
     * Prefers the phone, then the email, then an empty string. Unlike the constructor, it leaves
     * the right image's visibility as it was.
     */
    public void updateBindInfo() {
        if (bindItem != null) {
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            String right = "";
            if (!TextUtils.isEmpty(userInfo.getPhone()))
                right = userInfo.getPhone();
            else if (!TextUtils.isEmpty(userInfo.getEmail()))
                right = userInfo.getEmail();
            bindItem.setTxtRight(right);
            notifyModelChanged(bindItem);
        }
    }
}
