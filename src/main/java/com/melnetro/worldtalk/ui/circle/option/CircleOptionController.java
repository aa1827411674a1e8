/*
 * Builds one CircleOptionModelGenerated for each entry of an option array, and all of them share
 * one clickSubject. The owner subscribes to getClickSubject and maps each emitted index back to
 * its own array. Each row's text comes from its code, its colour depends on whether it is the
 * cancel row, and its background depends on its position.
 */
package com.melnetro.worldtalk.ui.circle.option;

import com.airbnb.epoxy.EpoxyAdapter;
import com.melnetro.worldtalk.huawei.R;

import io.reactivex.subjects.PublishSubject;

/**
 * Rows of the moment option sheet, one per option code of CircleOptionActivity (0 is cancel). A
 * click emits the row's index in the given array.
 */
class CircleOptionController extends EpoxyAdapter {

    /**
     * A PublishSubject sends only to subscribers present at the click; it replays nothing to later
     * subscribers.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    CircleOptionController(int[] options) {
        for (int i = 0; i < options.length; i++) {
            boolean cancel = options[i] == 0;
            CircleOptionModelGenerated option = new CircleOptionModelGenerated();
            option.index(i);
            option.setSubject(clickSubject);
            option.txtRes(getTextRes(options[i]));
            // Cancel has a lighter text colour than the real options.
            option.colorRes(cancel ? R.color.text_mid_dark : R.color.text_dark);
            // The layout expects cancel to be the last entry, with index length - 2 as the last
            // real option. For [2,3,4,0], index 0 is top, 1 is center, 2 is bottom and 3 is
            // single. For [1,0], the i == 0 test comes first, so index 0 gets top and index 1 gets
            // single.
            option.bgRes(cancel ? R.drawable.bg_circle_option_single
                    : i == 0 ? R.drawable.bg_circle_option_top
                    : i == options.length - 2 ? R.drawable.bg_circle_option_bottom
                    : R.drawable.bg_circle_option_center);
            addModel(option);
        }
    }

    /**
     * Any code not listed, 0 included, gets the cancel text.
     */
    private static int getTextRes(int option) {
        switch (option) {
            case CircleOptionActivity.OPTION_DELETE:
                return R.string.circle_option_delete;
            case CircleOptionActivity.OPTION_SHIELD_MOMENT:
                return R.string.circle_option_shield_moment;
            case CircleOptionActivity.OPTION_SHIELD_USER:
                return R.string.circle_option_shield_user;
            case CircleOptionActivity.OPTION_REPORT:
                return R.string.circle_option_report;
            default:
                return R.string.cancel;
        }
    }

    PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }
}
