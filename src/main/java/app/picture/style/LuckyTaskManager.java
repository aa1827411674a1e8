/*
 * Tracks the current user's daily lucky-bag tasks and the dialogs around them. fetchDayTasks asks
 * the server for tasks at most once per date while data is loaded, and DayTaskSyncCallback then
 * stores the day's sub-task rows and sets loaded. Until that happens, queryProgress returns null
 * and advanceTask does nothing. advanceTask counts one action of a given type against the rows;
 * once every row reaches its target it requests completion, and TaskClaimCallback marks the rows
 * done and calls showFinishTaskDialog. showSevenDayDialog shows the day-seven prompt at most once
 * per date, and appendAwardText builds reward text.
 */
package app.picture.style;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.TaskInfo;
import com.melnetro.worldtalk.greendao.gen.DayTaskProgressInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.ShareActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.market.lucky.LuckyModel;
import com.melnetro.worldtalk.ui.publish.PublishActivity;
import com.melnetro.worldtalk.widget.dialog.LuckBagDialog;
import com.melnetro.worldtalk.widget.dialog.LuckDayTaskDialog;

import app.chat.event.LuckyDayTaskDoneEvent;
import app.util.ActivityStack;
import app.util.DateUtils;
import app.util.PrefsUtil;
import melnetro.basecode.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Internal daily-task manager for lucky-mode related task prompts.
 */
public class LuckyTaskManager {

    /**
     * The codes match the type stored on each progress row, and advanceTask compares them through
     * getValue.
     */
    public static enum LuckTaskTypeEnum {

        Zan(1),     //点赞
        Comment(2), //评论
        Publish(3),      //发布

        Shared(4),      //分享
        ChatWithNewUser(5), //文本聊天
        VideoChatWithAnchor(6),				//视频聊天
        SeeAdVideo(7);			//看广告

        private LuckTaskTypeEnum(int code) {
            this.value = code;
        }

        private int value = 0;

        public int getValue() {
            return value;
        }
    }


    private static class SingleTonHoler {
        private static LuckyTaskManager instance = new LuckyTaskManager();
    }

    public static LuckyTaskManager getInstance() {
        return SingleTonHoler.instance;
    }

    /**
     * The prefix is followed by the talk id, so each account keeps its own last-fetch date.
     */
    public String getDateKey() {
        return dateKeyPrefix + MyApp.getInstance().getTalkId();
    }

    public String getSevenDayKey() {
        return sevenDayKeyPrefix + MyApp.getInstance().getTalkId();
    }

    private static String dateKeyPrefix = "day_task_date_key";
    public static String sevenDayKeyPrefix = "day_seven_day_key";

    /**
     * loaded is set by DayTaskSyncCallback and cleared by reset. claiming is true while a
     * completion request is pending and is cleared by TaskClaimCallback.
     */
    boolean loaded = false;
    boolean claiming = false;

    public void fetchDayTasks() {

        String dateKey = (String) PrefsUtil.get(MyApp.getInstance(), getDateKey(), "");
        // A fetch is skipped only when data is loaded and today's date is already saved, so after
        // reset, or on a new day, the tasks are fetched again.
        if (loaded && TextUtils.equals(dateKey, DateUtils.currentDateKey())) {
            return;
        }

        // The date is saved before the request is sent. If no matching day arrives, loaded stays
        // false, so the next call fetches again even on the same date.
        PrefsUtil.put(MyApp.getInstance(), getDateKey(), DateUtils.currentDateKey());


        LuckyModel luckyModel = new LuckyModel();
        luckyModel.fetchAllTasks(new DayTaskSyncCallback(this));

    }

    public void reset() {
        loaded = false;
    }

    private LuckyTaskManager() {
    }


    public boolean showSevenDayDialog() {
        Activity activity = ActivityStack.getTop();

        // Holds the date on which the seven-day dialog was last shown.
        String dateKey = (String) PrefsUtil.get(MyApp.getInstance(), getSevenDayKey(), "");

        List<DayTaskProgressInfo> progress = queryProgress();
        if (activity == null || progress == null) {
            return false;
        }

        if (progress.size() <= 0) {
            return false;
        }

        // Only the first row is checked, which works because all rows of a day are inserted with
        // the same status and day number.
        DayTaskProgressInfo info = progress.get(0);

        // The dialog is built before the checks below, and it is simply never shown when they
        // fail.
        LuckDayTaskDialog luckyDialog = new LuckDayTaskDialog.Builder(activity).setCancelable(false).create();

        // The dialog shows only for status 1, day number 7, and no earlier showing today. For
        // example, the first call on day 7 shows it, and a second call that day finds the saved
        // date and returns false.
        if (info.getStatus() != 1 || TextUtils.equals(dateKey, DateUtils.currentDateKey()) || info.getDayNum() != 7) {
            return false;
        }
        // The date is recorded before showing, so every later call that day returns false.
        PrefsUtil.put(MyApp.getInstance(), getSevenDayKey(), DateUtils.currentDateKey());
        luckyDialog.setContent("完成今日任务可获得：", info.getAwardstr());
        luckyDialog.setSureVisible(false);
        luckyDialog.setClickListener(new LuckyOpenListener(this, activity));
        luckyDialog.show();
        return true;
    }


    /**
     * Returns null before a sync; after a sync it returns this talk id's rows, which may be empty.
     */
    public List<DayTaskProgressInfo> queryProgress() {

        if (!loaded) {
            return null;
        }
        String uid = MyApp.getInstance().getTalkId();

        List<DayTaskProgressInfo> progress = MyApp.getInstance().getDaoSession()
                .getDayTaskProgressInfoDao()
                .queryBuilder()
                .where(DayTaskProgressInfoDao.Properties.TalkId.eq(uid))
                .list();

        return progress;
    }

    final void showFinishTaskDialog(DayTaskProgressInfo info, LuckTaskTypeEnum type) {

        Activity activity = null;
        // For these three types, if a share, publish or video call screen is anywhere in the
        // stack, the dialog goes to ActivityStack's previous activity instead of the top one.
        if (type == LuckTaskTypeEnum.Publish
                || type == LuckTaskTypeEnum.Shared
                || type == LuckTaskTypeEnum.VideoChatWithAnchor) {

            if (ActivityStack.hasActivity(ShareActivity.class) ||
                    ActivityStack.hasActivity(PublishActivity.class) ||
                    ActivityStack.hasActivity(VideoCallActivity4.class)) {

                activity = ActivityStack.getPrevious();
            } else {
                activity = ActivityStack.getTop();
            }
        }


        // Other task types, or a null previous activity, fall back to the top activity.
        if (activity == null) {
            activity = ActivityStack.getTop();
        }

        if (activity == null || info == null) {
            return;
        }

        Logger.log("showFinishTaskDialog", "showFinishTaskDialog:" + activity.getClass());
        LuckBagDialog dialog = new LuckBagDialog.Builder(activity).setCancelable(false).build();
        String title = "";
        // The title is chosen by task type 1, 2 or 3; any other type leaves the title empty.
        if (info.getTaskType() == 1) {
            title = "新人礼包";
        } else if (info.getTaskType() == 2) {
            title = "钻石礼包";
        } else if (info.getTaskType() == 3) {
            title = "翻译礼包";
        }
        dialog.setContent(title, "你已完成第" + info.getDayNum() + "天任务", info.getAwardstr());
        dialog.show();
    }

    // Builds the reward text; with a medal image view the medal is shown as image instead of text
    public void appendAwardText(StringBuilder stringBuilder, ArrayList<TaskInfo> rewards, ImageView medalImage) {

        // Null rewards leave both the builder and the image's visibility unchanged.
        if (rewards == null) {
            return;
        }
        // The image is hidden first and shown again only when a medal reward is found.
        if (medalImage != null) {
            medalImage.setVisibility(View.GONE);
        }
        TaskInfo medal = null;
        // Each recognized type appends its text followed by the "、" separator. Type 100 only
        // remembers the medal, so when there are several, the last one is used.
        for (TaskInfo r : rewards) {

            if (r.getType() == 1) {
                stringBuilder.append("粉钻*");
                stringBuilder.append(r.getNumber());
                stringBuilder.append("、");
            } else if (r.getType() == 2) {

                stringBuilder.append(r.getNumber());
                stringBuilder.append("个月VIP");
                stringBuilder.append("、");
            } else if (r.getType() == 5) {

                // The number is read as days: 0 gives "终身", under 30 gives that many days, and 30
                // or more gives whole months by integer division. For example, 45 gives "1个月" and
                // 90 gives "3个月".
                if (r.getNumber() == 0) {
                    stringBuilder.append("终身");
                } else if (r.getNumber() < 30) {
                    stringBuilder.append(r.getNumber() + "天");
                } else if (r.getNumber() >= 30) {
                    stringBuilder.append(r.getNumber() / 30 + "个月");
                }
                stringBuilder.append("翻译包");
                stringBuilder.append("、");
            } else if (r.getType() == 10) {

                stringBuilder.append("蓝钻*");
                stringBuilder.append(r.getNumber());
                stringBuilder.append("、");
            } else if (r.getType() == 100) {
                medal = r;
            }
        }
        String medalName = "";
        if (medal != null) {

            int medalImageRes = 0;

            // Codes 10001, 10002 and 10003 pick the copper, silver and golden images and names;
            // any other code leaves resource 0 and an empty name.
            if (TextUtils.equals(medal.getCode(), "10001")) {
                medalImageRes = R.mipmap.luck_bag_medals_copper;
                medalName = "青铜勋章";
            } else if (TextUtils.equals(medal.getCode(), "10002")) {
                medalImageRes = R.mipmap.luck_bag_medals_silver;
                medalName = "白银勋章";
            } else if (TextUtils.equals(medal.getCode(), "10003")) {
                medalImageRes = R.mipmap.luck_bag_medals_golden;
                medalName = "黄金勋章";
            }
            // With an image view, the medal appears only as the image; without one, its name and a
            // separator are appended.
            if (medalImage != null) {
                medalImage.setVisibility(View.VISIBLE);
                medalImage.setBackgroundResource(medalImageRes);
            } else {
                stringBuilder.append(medalName);
                stringBuilder.append("、");
            }
        }

        // Drops the last separator when one is found past index 0. For example, "粉钻*5、3个月VIP、"
        // becomes "粉钻*5、3个月VIP".
        int startIndex = stringBuilder.lastIndexOf("、");
        if (startIndex > 0) {
            stringBuilder.delete(startIndex, startIndex + 1);
        }
    }


    public void advanceTask(LuckTaskTypeEnum type) {

        // Does nothing until a sync has loaded today's rows.
        if (!loaded) {
            return;
        }
        String uid = MyApp.getInstance().getTalkId();

        List<DayTaskProgressInfo> progressList = MyApp.getInstance().getDaoSession()
                .getDayTaskProgressInfoDao()
                .queryBuilder()
                .where(DayTaskProgressInfoDao.Properties.TalkId.eq(uid))
                .list();

        if (progressList.size() > 0) {

            for (DayTaskProgressInfo info : progressList) {

                // All rows of a day share one status, so a day already marked 2 returns at its
                // first row.
                if (info.getStatus() == 2) {
                    return;
                }
                // Each row of the given type that is below its target gains one, is saved, and
                // posts its own event.
                if (info.getType() == type.getValue() && info.getAlreadyDoneNum() < info.getNumber()) {
                    info.setAlreadyDoneNum(info.getAlreadyDoneNum() + 1);
                    MyApp.getInstance().getDaoSession().getDayTaskProgressInfoDao().update(info);
                    EventBus.getDefault().post(new LuckyDayTaskDoneEvent());
                }
            }

            // finish stays true only if every row, of any type, has reached its target.
            boolean finish = true;
            for (DayTaskProgressInfo info : progressList) {
                if (info.getAlreadyDoneNum() < info.getNumber()) {
                    finish = false;
                    break;
                }
            }

            if (finish) {
                // Blocks a second completion request while one is pending.
                if (claiming) {
                    return;
                }
                claiming = true;
                LuckyModel luckyModel = new LuckyModel();
                // Uses the first row's task code, since every row carries the same day's code.
                luckyModel.completeTask(progressList.get(0).getTaskCode(), new TaskClaimCallback(this, progressList, type));
            }
        }
    }

}
