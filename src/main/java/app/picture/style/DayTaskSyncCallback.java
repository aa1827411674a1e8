/*
 * Applies the server's task list for the current user to today's rows in the local
 * DayTaskProgressInfo table. A key is built from today's date key, the talk id, the task type and
 * the current day number. If no row has that key, every row of this talk id is deleted and one row
 * is inserted per sub-task of the matching day. Otherwise the day's status is copied onto the
 * existing rows. When a day matching the current day number is found, the owner's loaded flag is
 * set and the resulting list is posted on EventBus.
 */
package app.picture.style;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AllTaskInfo;
import com.melnetro.worldtalk.data.DayTaskInfo;
import com.melnetro.worldtalk.data.TaskInfo;
import com.melnetro.worldtalk.greendao.gen.DayTaskProgressInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;

import app.chat.event.DayTaskProgressListHolder;
import app.net.ApiCallback;
import app.util.DateUtils;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class DayTaskSyncCallback extends ApiCallback<JSONObject> {
    final LuckyTaskManager owner;

    DayTaskSyncCallback(LuckyTaskManager manager) {
        owner = manager;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (data != null) {
            AllTaskInfo allTasks = data.toJavaObject(AllTaskInfo.class);
            if (allTasks.getGiftTask() != null) {
                // A change of date, talk id, task type or current day produces a new key, so any
                // one of these changes leads to a rebuild.
                String curTaskKey = DateUtils.currentDateKey() + MyApp.getInstance().getTalkId() + allTasks.getTaskType() + allTasks.getCurDayNum();

                List<DayTaskProgressInfo> exist = MyApp.getInstance().getDaoSession()
                        .getDayTaskProgressInfoDao()
                        .queryBuilder()
                        .where(DayTaskProgressInfoDao.Properties.CurTaskKey.eq(curTaskKey))
                        .list();

                // The delete filters by talk id only, so it removes this user's rows for every
                // earlier key and leaves other users' rows in place.
                if (exist.size() <= 0) {
                    //换天重新加载任务，清空之前的任务
                    MyApp.getInstance().getDaoSession().getDayTaskProgressInfoDao()
                            .queryBuilder()
                            .where(DayTaskProgressInfoDao.Properties.TalkId.eq(MyApp.getInstance().getTalkId()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }

                for (DayTaskInfo dayTaskInfo : allTasks.getGiftTask()) {

                    // Only the day whose number equals getCurDayNum is applied, and the break
                    // below stops the loop after the first match.
                    if (dayTaskInfo.getDayNum() == allTasks.getCurDayNum()) {

                        // loaded is set only here, so queryProgress and advanceTask stay inactive
                        // if the server lists no matching day.
                        owner.loaded = true;

                        if (exist.size() <= 0) {

                            if (dayTaskInfo.getTasks() != null) {

                                // One row per sub-task; all rows of a day share the task code, day
                                // number, task type and status.
                                ArrayList<DayTaskProgressInfo> list = new ArrayList<>();
                                for (TaskInfo taskInfo : dayTaskInfo.getTasks()) {
                                    DayTaskProgressInfo info = new DayTaskProgressInfo();

                                    info.setCurTaskKey(curTaskKey);

                                    info.setType(taskInfo.getType());
                                    info.setNumber(taskInfo.getNumber());

                                    info.setTalkId(MyApp.getInstance().getTalkId());
                                    info.setTaskCode(dayTaskInfo.getTaskCode());
                                    info.setDayNum(dayTaskInfo.getDayNum());
                                    info.setTaskType(dayTaskInfo.getTaskType());
                                    info.setStatus(dayTaskInfo.getStatus());
                                    // For a day with status 2, the done count is prefilled to the
                                    // target, so advanceTask finds every row already complete.
                                    if (dayTaskInfo.getStatus() == 2) {
                                        info.setAlreadyDoneNum(taskInfo.getNumber());
                                    }

                                    list.add(info);

                                    StringBuilder stringBuilder = new StringBuilder();
                                    // The reward text comes from the day's rewards, not the
                                    // sub-task's, and the null image puts any medal name into the
                                    // text. As a result, every row gets the same string.
                                    owner.appendAwardText(stringBuilder, dayTaskInfo.getRewards(), null);
                                    info.setAwardstr(stringBuilder.toString());
                                }

                                // insertInTx writes all the rows in one transaction before the
                                // list is posted.
                                MyApp.getInstance().getDaoSession().getDayTaskProgressInfoDao().insertInTx(list);
                                EventBus.getDefault().post(new DayTaskProgressListHolder(list));
                            }


                        } else {
                            // Existing rows keep their done counts; only the status is refreshed,
                            // and status 2 fills each count up to its target.
                            for (DayTaskProgressInfo info : exist) {
                                info.setStatus(dayTaskInfo.getStatus());

                                if (dayTaskInfo.getStatus() == 2) {
                                    info.setAlreadyDoneNum(info.getNumber());
                                }
                            }
                            MyApp.getInstance().getDaoSession().getDayTaskProgressInfoDao().updateInTx(exist);
                            EventBus.getDefault().post(new DayTaskProgressListHolder(exist));
                        }

                        break;
                    }

                }
            }
        }
    }
}
