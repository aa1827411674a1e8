package com.melnetro.worldtalk.data;

public class WithdrawalAccountTypeInfo {
    public int code;           // 提现方式编码
    public String name;        // 提现方式名称
    public float Minimum;      // 最低提现金额（美元）
    /**
     * Local selection state of the list; not part of the config.
     */
    public boolean isSelected;
}
