/*
 * Handles the result of the completion request sent by LuckyTaskManager.advanceTask. Both outcomes
 * clear the owner's claiming flag so a later advance can claim again. On success, every progress
 * row is set to status 2 and saved in one transaction. The finish dialog is then shown for the
 * first row with the triggering task type, and LuckyDayTaskDoneEvent is posted.
 */
package app.picture.style;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;

import app.chat.event.LuckyDayTaskDoneEvent;
import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class TaskClaimCallback extends ApiCallback<JSONObject> {
    final LuckyTaskManager owner;
    /**
     * A raw List holding DayTaskProgressInfo rows, which onSucceed casts back to that type.
     */
    final List progressList;
    final LuckyTaskManager.LuckTaskTypeEnum taskType;

    TaskClaimCallback(LuckyTaskManager manager, List progressList, LuckyTaskManager.LuckTaskTypeEnum taskType) {
        owner = manager;
        this.progressList = progressList;
        this.taskType = taskType;
    }

    @Override
    public void onFailed(int errno, String errmsg) {
        owner.claiming = false;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);

        owner.claiming = false;
        for (DayTaskProgressInfo info : (List<DayTaskProgressInfo>) progressList) {
            info.setStatus(2);
        }
        MyApp.getInstance().getDaoSession().getDayTaskProgressInfoDao().updateInTx(progressList);

        owner.showFinishTaskDialog((DayTaskProgressInfo) progressList.get(0), taskType);

        EventBus.getDefault().post(new LuckyDayTaskDoneEvent());
    }
}
