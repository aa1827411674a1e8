/*
 * Groups the VIP screen's contract types, which reuse the recharge contract unchanged by extending
 * it with no members.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeContract;

public interface OpenVipContracts {

    interface IOpenVip extends RechargeContract.IRecharge {
    }

    interface OpenVipView extends RechargeContract.RechargeView {
    }

}
