/*
 * One row of a withdrawal record detail list: a title, a content string and a showDrill flag, all
 * public.
 */
package com.melnetro.worldtalk.data;

/**
 * 我的赚钱 == 提现记录 ==》提现详情item  data
 */

public class WithdrawRecordDetailListInfo {
    public String title;
    public String content;
    public boolean showDrill;

    /**
     * Delegates to the full constructor with showDrill set to false. Rows built this way keep it
     * false unless the public field is changed afterwards.
     */
    public WithdrawRecordDetailListInfo(String title, String content) {
        this(title, content, false);
    }

    public WithdrawRecordDetailListInfo(String title, String content, boolean showDrill) {
        this.title = title;
        this.content = content;
        this.showDrill = showDrill;
    }
}
