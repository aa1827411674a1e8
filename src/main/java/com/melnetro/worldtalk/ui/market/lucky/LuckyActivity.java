/*
 * Shows the lucky gift screen, which has a seven-cell day strip, today's task list with a
 * completion bar, and cards for the next packages that can be claimed. The presenter feeds it
 * through the LuckyContract.View callbacks showAllTasks, showReceiveTasks and showRewardResult.
 * Today's task progress comes from the LuckyTaskManager singleton, either read directly or pushed
 * through EventBus. onCreate must build the adapters in initView before reloadTasks asks the
 * presenter for data, and the activity stays registered on the default EventBus until onDestroy.
 * The last AllTaskInfo is kept so that the two claim buttons can check the day count before
 * requesting a reward.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.adapter.DayTaskAdapter;
import com.melnetro.worldtalk.adapter.LuckDayAdapter;
import com.melnetro.worldtalk.data.AllTaskInfo;
import com.melnetro.worldtalk.data.DayTaskInfo;
import com.melnetro.worldtalk.data.ReceiveTaskInfo;
import com.melnetro.worldtalk.data.TaskInfo;
import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.market.lucky.record.LuckyRecordActivity;
import com.melnetro.worldtalk.widget.dialog.LuckDayTaskDialog;

import app.chat.event.DayTaskProgressListHolder;
import app.chat.event.LuckyDayTaskDoneEvent;
import app.picture.style.LuckyTaskManager;
import app.util.ClickThrottle;

import melnetro.basecode.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyActivity extends BaseMvpActivity<LuckyPresenter> implements LuckyContract.View{

    /**
     * Seven-column day strip. It starts with placeholder cells, and showAllTasks replaces its data
     * and sets its tab position and selected day.
     */
    private LuckDayAdapter dayAdapter;
    /**
     * Rows of today's DayTaskProgressInfo. updateDayProgress replaces the whole list each time.
     */
    private DayTaskAdapter dayTaskAdapter;
    /**
     * Last value passed to showAllTasks. It is null until the first load returns, or when the
     * presenter delivers null. onClick reads it to decide whether a claim may be sent.
     */
    private AllTaskInfo taskInfo;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky;
    }
    /**
     * Returns the presenter for this screen; reloadTasks calls it through the presenter field.
     */
    @Override
    protected LuckyPresenter initPresenter() {
        return new LuckyPresenter(this);
    }

    /**
     * Reloads both presenter lists. It runs on create and again on every LuckyDayTaskDoneEvent
     * event.
     */
    private void reloadTasks() {
        presenter.loadAllTasks();
        presenter.loadReceiveTasks();
    }

    /**
     * The toolbar title and back button ids come from the picture library's R class rather than
     * the app's. The binding throws if the layout has no view with that id.
     */
    @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
    TextView textView;

    @BindView(R.id.scroll_view_my_vip)
    NestedScrollView mScrollView;

    @BindView(R.id.rv_day)
    RecyclerView rvDay;

    @BindView(R.id.rv_day_task)
    RecyclerView rvDayTask;

    @BindView(R.id.tv_has_already_done_title)
    TextView tvHasAlreadyDoneTitle;

    @BindView(R.id.tv_has_done_days)
    TextView tvHasDoneDays;

    @BindView(R.id.tv_day)
    TextView tvDay;

    /**
     * Its max is the number of today's tasks and its progress is the number finished, both set in
     * updateDayProgress.
     */
    @BindView(R.id.progressbar2)
    ProgressBar todayTaskProgress;

    @BindView(R.id.tv_day_progress)
    TextView tvDayProgress;

    @BindView(R.id.tv_all_dayNum)
    TextView tvAllDayNum;

    @BindView(R.id.tv_all_day_title)
    TextView tvAllDayTitle;

    @BindView(R.id.iv_left_circle)
    ImageView ivLeftCircle;

    @BindView(R.id.iv_right_circle)
    ImageView ivRightCircle;

    /**
     * Hidden by default in showReceiveTasks and shown only when a task of type 2 is listed.
     */
    @BindView(R.id.ll_diamond_container)
    View llDiamondContainer;

    @BindView(R.id.tv_zuanshi_detail)
    TextView tvZuanshiDetail;

    /**
     * Its text and selected state switch between claimable and waiting in showAllTasks.
     */
    @BindView(R.id.tv_rev_zhuanshi)
    TextView tvRrevZhuanshi;

    /**
     * Hidden by default in showReceiveTasks and shown only when a task of type 3 is listed.
     */
    @BindView(R.id.ll_translate_container)
    View llTranslateContainer;

    @BindView(R.id.tv_fanyi_detail)
    TextView tvFanyiDetail;

    @BindView(R.id.tv_rev_fanyi)
    TextView tvRevFanyi;

    @BindView(R.id.iv_medal_zhuanshi)
    ImageView ivMedalZhuanshi;

    @BindView(R.id.iv_medal_fanyi)
    ImageView ivMedalFanyi;

    @BindView(R.id.tv_no_more)
    TextView tvNoMore;

    @BindView(R.id.tv_done_detaile)
    TextView tvDoneDetaile;


    /**
     * From API 23 up, this lets the layout draw under a transparent status bar. On older versions
     * the window is left unchanged.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when the same subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The adapters and views must be set up before reloadTasks, because showAllTasks and
        // updateDayProgress write into them.
        initView();
        init();
        setStatusBarTransparent();
        reloadTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further progress and task-done events from reaching the finished
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({
            R.id.tv_rev_zhuanshi,
            R.id.tv_rev_fanyi,
            com.luck.picture.lib.R.id.iv_toolbar_back,
            R.id.tv_award,
            R.id.tv_go_to_rule
    })
    public void onClick(View view) {

        // Ignores the tap when ClickThrottle reports a rapid click, so a quick double tap does not
        // send two claim requests.
        if(ClickThrottle.isRapidClick()){
            return;
        }

        switch (view.getId()){
            case R.id.tv_rev_zhuanshi:
                // No task data has arrived yet, so there is nothing to check the claim against.
                if(taskInfo == null){
                    return;
                }
                // A claim is sent only when the counted days equal the required days, for example
                // 7 of 7; otherwise the tap does nothing. Types 2 and 3 are the same task types
                // that showReceiveTasks maps to the diamond and translation cards.
                if(taskInfo.getDayNum()== taskInfo.getTaskDayNum()){
                    presenter.claimReward(2);
                }
                break;
            case R.id.tv_rev_fanyi:
                if(taskInfo == null){
                    return;
                }
                if(taskInfo.getDayNum()== taskInfo.getTaskDayNum()){
                    presenter.claimReward(3);
                }
                break;
            case com.luck.picture.lib.R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_award:
                LuckyRecordActivity.start(this);
                break;
            case R.id.tv_go_to_rule:
                LuckyRuleActivity.start(this);
                break;
        }
    }

    private static final String BUNDLE_KEY = "bundle_key";
    private static final String BUNDLE_INDEX_KEY = "bundle_index";
    private static final int REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Plain launch with no extras; the screen loads all its data itself after creation.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, LuckyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets the toolbar title and removes the window background drawable.
     */
    private void init(){
        textView.setText("幸运礼包");
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Seeds the day strip with seven blank DayTaskInfo items, so the seven-column grid shows cells
     * before showAllTasks supplies real data.
     */
    private void initView(){
        ArrayList<DayTaskInfo> maxDayList = new ArrayList<>(7);
        maxDayList.add(new DayTaskInfo());
        maxDayList.add(new DayTaskInfo());
        maxDayList.add(new DayTaskInfo());
        maxDayList.add(new DayTaskInfo());
        maxDayList.add(new DayTaskInfo());
        maxDayList.add(new DayTaskInfo());
        maxDayList.add(new DayTaskInfo());

        dayAdapter = new LuckDayAdapter(maxDayList);

        GridLayoutManager manager = new GridLayoutManager(this, 7);

        rvDay.setLayoutManager(manager);
        rvDay.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(new DayTaskClickListener(this));

        dayTaskAdapter = new DayTaskAdapter(new ArrayList<>());
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvDayTask.setLayoutManager(manager1);
        rvDayTask.setAdapter(dayTaskAdapter);


        // Any progress LuckyTaskManager already holds is shown at once, and a null result leaves
        // the list empty. Progress posted later as a DayTaskProgressListHolder is handled by
        // onDayTaskProgressInfoEvent.
        LuckyTaskManager.getInstance().fetchDayTasks();
        List<DayTaskProgressInfo> progressInfos = LuckyTaskManager.getInstance().queryProgress();
        if(progressInfos != null){
            updateDayProgress(progressInfos);
        }
        dayTaskAdapter.setOnItemChildClickListener(new TaskChildClickListener(this));

    }

    /**
     * Opens a dialog set not cancelable that lists the given rewards. The text is built with
     * appendAwardText and no medal view, and the confirm button is hidden.
     */
    public void showGiftDetail(ArrayList<TaskInfo> rewards){
        LuckDayTaskDialog dialog = new LuckDayTaskDialog.Builder(this).setCancelable(false).create();
        StringBuilder sb = new StringBuilder();
        LuckyTaskManager.getInstance().appendAwardText(sb,rewards,null);
        dialog.setContent("礼包详情",sb.toString());
        dialog.setSureVisible(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Besides the presenter reload, this rereads LuckyTaskManager's progress, so the day strip and
     * today's bar both refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyDayTaskDoneEvent(LuckyDayTaskDoneEvent event){

        reloadTasks();

        LuckyTaskManager.getInstance().fetchDayTasks();
        List<DayTaskProgressInfo> progressInfos = LuckyTaskManager.getInstance().queryProgress();
        if(progressInfos != null){
            updateDayProgress(progressInfos);
        }
    }


    /**
     * Handles progress pushed as a DayTaskProgressListHolder. A null list is ignored, so the
     * current rows stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayTaskProgressInfoEvent(DayTaskProgressListHolder holder){
        List<DayTaskProgressInfo> progressInfos = holder.progressList;
        if(progressInfos != null){
            updateDayProgress(progressInfos);
        }
    }

    /**
     * The list must be non-null; every caller checks this. A task counts as finished only when its
     * done count equals its target. For example, number/alreadyDone pairs 2/2, 1/0 and 5/5 give 2,
     * shown as "2" and "/3" with the bar at 2 of 3. The left dot turns red once any task is
     * finished, and the right dot once all are. An empty list gives 0 of 0, so the left dot stays
     * gray and the right dot turns red.
     */
    public void updateDayProgress(List<DayTaskProgressInfo> progressInfos) {
         dayTaskAdapter.setNewData(progressInfos);

        int taskFinishedNum = 0;
        for(DayTaskProgressInfo progress:progressInfos){
            if(progress.getNumber() == (progress.getAlreadyDoneNum())){
                taskFinishedNum ++;
            }
        }
        todayTaskProgress.setMax(progressInfos.size());
        todayTaskProgress.setProgress(taskFinishedNum);

        tvDayProgress.setText(taskFinishedNum+"");
        tvAllDayNum.setText("/"+ progressInfos.size());

        if(taskFinishedNum == 0){
            ivLeftCircle.setBackgroundResource(R.drawable.lcuk_day_dot_light_gray);
        }else{
            ivLeftCircle.setBackgroundResource(R.drawable.lcuk_day_dot_red);
        }

        if(taskFinishedNum == progressInfos.size()){
            ivRightCircle.setBackgroundResource(R.drawable.lcuk_day_dot_red);
        }else{
            ivRightCircle.setBackgroundResource(R.drawable.lcuk_day_dot_light_gray);
        }
    }


    @Override
    public void showAllTasks(AllTaskInfo info) {


        // Stored before the null check, so a null result makes both claim buttons do nothing until
        // the next load.
        this.taskInfo = info;

        if(null == info){
            return;
        }

        //header
        if(info.getObtain() != null && info.getObtain().size() > 0){
            StringBuilder sb = new StringBuilder();
            sb.append("累计获得：");
            LuckyTaskManager.getInstance().appendAwardText(sb,info.getObtain(),null);
            tvDoneDetaile.setText(sb.toString());
        }else{
            tvDoneDetaile.setText("未获得奖励");
        }

        //每日任务左部进度图

        if(info.getDayNum() == info.getTaskDayNum()){
            tvHasDoneDays.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
            //任务已经全部完成
            if(info.getTaskType() == 1){
                tvHasAlreadyDoneTitle.setText("已完成“新人礼包”任务");
            }else if(info.getTaskType() == 2){
                tvHasAlreadyDoneTitle.setText("已完成“钻石礼包”任务");
            }else if(info.getTaskType() == 3){
                tvHasAlreadyDoneTitle.setText("已完成“翻译礼包”任务");
            }
        }else{
            // Otherwise the counter and its unit are shown with dayNum, including 0.
            if(info.getDayNum() == 0){
                tvHasDoneDays.setText(""+info.getDayNum());
                tvHasDoneDays.setVisibility(View.VISIBLE);
                tvHasAlreadyDoneTitle.setText("已累计达成任务");
                tvDay.setVisibility(View.VISIBLE);
            }else{
                tvHasAlreadyDoneTitle.setText("已累计达成任务");
                tvHasDoneDays.setText(""+info.getDayNum());
                tvHasDoneDays.setVisibility(View.VISIBLE);
                tvDay.setVisibility(View.VISIBLE);
            }
        }



        //每日任务右边进度图
        dayAdapter.setTabPosition(info.getDayNum());
        dayAdapter.setSelectedDay(info.getCurDayNum());
        dayAdapter.setNewData(info.getGiftTask());

        // Shows the day target, for example 7 gives a prompt to complete 7 days.
        String adText = "*累计"+info.getTaskDayNum()+"天完成任务可选择领取下个礼包";
        tvAllDayTitle.setText(adText);

        // The same condition as in onClick, so the buttons look claimable exactly when a tap would
        // send a claim.
        if(info.getDayNum()== info.getTaskDayNum()){
            tvRrevZhuanshi.setText("可领取");
            tvRevFanyi.setText("可领取");
            tvRevFanyi.setSelected(true);
            tvRrevZhuanshi.setSelected(true);
        }else{
            tvRrevZhuanshi.setText("待领取");
            tvRevFanyi.setText("待领取");
            tvRevFanyi.setSelected(false);
            tvRrevZhuanshi.setSelected(false);
        }
    }

    @Override
    public void showRewardResult(int taskType) {
        if(taskType == 0){
            //领取成功
            LuckyTaskManager.getInstance().reset();
            LuckyTaskManager.getInstance().fetchDayTasks();
            presenter.loadAllTasks();
            presenter.loadReceiveTasks();
        }else if(taskType == 4){
            ToastUtil.showShort("今日已完成任务，请明天再来领取！");
        }
    }

    @Override
    public void showReceiveTasks(ArrayList<ReceiveTaskInfo> receiveTasks) {

        tvNoMore.setVisibility(View.VISIBLE);
        llDiamondContainer.setVisibility(View.GONE);
        llTranslateContainer.setVisibility(View.GONE);


        if(receiveTasks != null && receiveTasks.size() > 0){
            for(ReceiveTaskInfo info:receiveTasks){
                if(info.getTaskType() == 2){
                    tvNoMore.setVisibility(View.GONE);
                    llDiamondContainer.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("累计完成").append(info.getTaskDayNum()).append("天任务可获得 ");
                    LuckyTaskManager.getInstance().appendAwardText(sb,info.getRewardList(),ivMedalZhuanshi);
                    tvZuanshiDetail.setText(sb.toString());
                }else if(info.getTaskType() == 3){
                    tvNoMore.setVisibility(View.GONE);
                    llTranslateContainer.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("累计完成").append(info.getTaskDayNum()).append("天任务可获得 ");
                    LuckyTaskManager.getInstance().appendAwardText(sb,info.getRewardList(),ivMedalFanyi);
                    tvFanyiDetail.setText(sb.toString());
                }
            }
        }

    }
}
