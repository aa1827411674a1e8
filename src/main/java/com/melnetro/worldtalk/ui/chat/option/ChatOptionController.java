/*
 * Builds the row models for a chat's option sheet from the user's friend state, blacklist state
 * and sticky state, and from whether the blacklist row is shown. The constructor picks one string
 * per row and gives each row its index, the shared click subject, a colour and a position-based
 * background. It skips rows that do not apply and inserts spacer lines. Two row models are kept so
 * setBlacklisted can change the blacklist text later, and getClickSubject exposes taps to whoever
 * hosts the adapter.
 */
package com.melnetro.worldtalk.ui.chat.option;

import com.airbnb.epoxy.EpoxyAdapter;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.option.CircleOptionModelGenerated;
import com.melnetro.worldtalk.widget.GeneratedLineModel;

import io.reactivex.subjects.PublishSubject;

public class ChatOptionController extends EpoxyAdapter {
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    public ChatOptionController(IMUserInfo imUserInfo, boolean Blacklisted,boolean isTop, boolean showBlacklist) {
        // isFriend is true only when getIsFriend() returns 0; any other value takes the not-friend
        // branches below.
        boolean isFriend = imUserInfo.getIsFriend() == 0;


        int friendTxtRes  = isFriend ? R.string.chat_setting_delete_friend : R.string.chat_add_friends;
        int StickyCancelRes  =R.string.chat_setting_sticky_cancel;
        // Seven entries in fixed order: sticky toggle, remark, friend action, blacklist toggle,
        // report, clear history, cancel. The index checks below (1, 2, 3, length-2, length-1)
        // depend on this order.
        int[] txtRes = showBlacklist ? new int[]{
                isTop ?StickyCancelRes: R.string.chat_setting_sticky_no_top,
                R.string.chat_setting_mark,
                friendTxtRes,
                Blacklisted ? R.string.chat_setting_remove_from_black_list : R.string.chat_setting_add_to_black_list,
                R.string.chat_setting_report,
                R.string.chat_setting_clean_history,
                R.string.cancel,
        } : new int[]{
                isTop ?StickyCancelRes: R.string.chat_setting_sticky_no_top,
                R.string.chat_setting_mark,
                friendTxtRes,
                Blacklisted ? R.string.chat_setting_remove_from_black_list : R.string.chat_setting_add_to_black_list,
                R.string.chat_setting_report,
                R.string.chat_setting_clean_history,
                R.string.cancel,
        };

        // For a friend the top background goes on entry 0; otherwise it goes on entry 2. With
        // seven entries, cancelIndex is 6 and cleanHistoryIndex is 5.
        int friendIndex = isFriend ? 0 : 2;
        int cancelIndex = txtRes.length - 1;
        int cleanHistoryIndex = txtRes.length - 2;
        for (int i = 0, n = txtRes.length; i < n; i++) {
            CircleOptionModelGenerated option = new CircleOptionModelGenerated();

            option.index(i);
            option.setSubject(clickSubject);
            option.txtRes(txtRes[i]);
            option.colorRes(R.color.text_dark);
            // friendOption always holds entry 2, the friend text. blacklistOption holds entry 3,
            // which setBlacklisted depends on being set here.
            if(i==2){
                friendOption = option;
            }
            if(i==3){
                blacklistOption = option;
            }


            // In the not-friend case entry 1 is built but not added. Entries 2 and 3 were already
            // captured above, because the captures run before any skip.
            if(!isFriend){
                if (i == 1) {
                    continue;
                }
            }
            // The blacklist row is left out of the adapter here, but blacklistOption was assigned
            // just above, before this skip.
            if (!showBlacklist && i == 3) {
                continue;
            }

                // Example for a friend with seven entries: entry 0 gets top, entries 1 to 4
                // center, entry 5 bottom and entry 6 single. For a non-friend, entry 0 also falls
                // through to center.
                option.bgRes(i == friendIndex ? R.drawable.bg_circle_option_top
                        : i == cleanHistoryIndex ? R.drawable.bg_circle_option_bottom
                        : i == cancelIndex ? R.drawable.bg_circle_option_single
                        : R.drawable.bg_circle_option_center);

                // Add the option model to the controller
                addModel(option);

                // An 8-high transparent line model follows the clear-history row and the cancel
                // row, leaving a gap after each.
                if (i == cleanHistoryIndex || i == cancelIndex) {
                    addModel(new GeneratedLineModel().setHeight(8)
                            .setColor(com.luck.picture.lib.R.color.transparent)
                    );
                }

                // Cancel item gets its own text colour
                if (i == cancelIndex) {
                    // This overrides the text_dark colour set earlier on the same model object,
                    // which has already been added.
                    option.colorRes(R.color.text_mid_dark);
                }


        }
    }


    /**
     * Assigned in the constructor for entries 2 and 3. Both arrays hold seven entries, so both
     * fields are set once construction finishes.
     */
    private CircleOptionModelGenerated friendOption;
    private CircleOptionModelGenerated blacklistOption;

    /**
     * Only true changes anything: the row text becomes the remove wording and Epoxy is told to
     * rebind that model. false leaves the row as it was built.
     */
    public void setBlacklisted(boolean blacklisted) {
        if (blacklisted) {
            blacklistOption.txtRes(R.string.chat_setting_remove_from_black_list);
            notifyModelChanged(blacklistOption);
        }
    }

    /**
     * The same subject is passed to every option model through setSubject, together with that
     * model's index.
     */
    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

}
