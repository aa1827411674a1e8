/*
 * Holds one user's wallet figures and payout details, and converts three earning totals through
 * MoneyUtils.exchange using the shared exchangeRate.
 */
package com.melnetro.worldtalk.data;

import android.text.TextUtils;

import app.base.common.util.MoneyUtils;

public class MineWalletInfo {

    /**
     * 用户登录朋聊id
     */
    public String talkId;
    /**
     * 昵称
     */
    public String userName;
    /**
     * 蓝钻
     */
    public int blueDia;
    /**
     * 汇率,转换成美元
     */
    public float exchangeRate;
    /**
     * 今日赚米
     */
    public int todayEarnings;
    /**
     * 累计收益
     */
    public int accumulativeEarnings;
    /**
     * 实名
     */
    public String realName;
    /**
     * 身份证
     */
    public String idCard;
    /**
     * 支付宝账号
     */
    public String alipay;
    /**
     * 收款人
     */
    public String payName;
    /**
     * 银行卡号
     */
    public String bankCard;
    /**
     * 开户银行
     */
    public String bankName;
    /** 支行名称 */
    public String subbranchName;
    /**
     * 创建时间
     */
    public long createTime;

    /** 视频美金价格 */
    public float videoUsPrice;
    /** 已进行中 */
    public float conductVideoUsPrice;
    /** 将进行中 */
    public float stayVideoUsPrice;
    /** 已完成 */
    public float alreadyVideoUsPrice;
    public String country;
    /**
     *  总收益
     */
    public int totalPrice;
    public int settleStatus;
    /**
     * 提现账号类型
     */
    public Integer withdrawalType;

    /** 提现账号 */
    public String withdrawalAccount;

    /** 收款码 */
    public String receiverCode;
    /** 收款码类型 */
    public String receiverCodeType;

    /** 总收益换成的美金 */
    public Double getExchangeRateTotal() {
        // totalPrice, accumulativeEarnings and todayEarnings all go through the same call with
        // exchangeRate and 2, so a change to exchangeRate shifts all three results together.
        return MoneyUtils.exchange(totalPrice,exchangeRate,2);
    }

    public boolean isNoAccount() {
        // True only when both alipay and bankCard are null or empty. withdrawalAccount,
        // receiverCode and bankName are not consulted, so an account recorded only there still
        // counts as none.
        return TextUtils.isEmpty(alipay) && TextUtils.isEmpty(bankCard);
    }

    public Double getExchangeRateAccumulativeEarnings() {
        return MoneyUtils.exchange(accumulativeEarnings,exchangeRate,2);
    }

    public Double getExchangeRateToday() {
        return MoneyUtils.exchange(todayEarnings,exchangeRate,2);
    }
}
