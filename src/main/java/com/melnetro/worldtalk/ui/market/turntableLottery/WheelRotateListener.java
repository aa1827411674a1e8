package com.melnetro.worldtalk.ui.market.turntableLottery;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.melnetro.worldtalk.data.PanSingleInfo;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

/**
 * Go button of the wheel: with a spin left and the prize fetched, the wheel turns to the prize's
 * segment; when it stops the spin is sent, and its success shows the prize.
 */
class WheelRotateListener implements RotateListener {
    final TurntableLotteryActivity activity;

    WheelRotateListener(TurntableLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rotateBefore(ImageView goImg) {
        // bonusFlag is set while the wheel turns, so a second tap does nothing.
        if (activity.bonusFlag) {
            return;
        }
        if (activity.remainingTimes <= 0) {
            ToastUtil.showShort(activity.allTimesUsed ? R.string.turntable_all_used : R.string.turntable_no_chance);
            return;
        }
        if (activity.prizeInfo == null) {
            ToastUtil.showShort(R.string.turntable_no_prize);
            activity.presenter.fetchPrize();
            return;
        }
        activity.bonusFlag = true;
        activity.wheelSurfView.startRotate(prizePosition());
    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {
    }

    @Override
    public void rotateEnd(int position, String des) {
        activity.bonusFlag = false;
        if (activity.prizeInfo != null) {
            activity.presenter.spin(activity.prizeInfo.getId());
        }
    }

    /**
     * The 1-based segment whose prize code is the fetched prize's; else the prize's own index
     * when it is a segment, else the first segment.
     */
    private int prizePosition() {
        int count = activity.panSingleList.size();
        for (int i = 0; i < count; i++) {
            PanSingleInfo single = activity.panSingleList.get(i);
            if (!TextUtils.isEmpty(single.getPrizeCode()) && single.getPrizeCode().equals(activity.prizeInfo.getPrizeCode())) {
                return i + 1;
            }
        }
        int index = activity.prizeInfo.getIndex();
        return index >= 1 && index <= count ? index : 1;
    }
}
