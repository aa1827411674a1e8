/*
 * Decides when to show a promotional award-bag popup and shows it, keeping its progress as JSON in
 * AppSettings across launches. recordCondition notes each distinct ConditionPos the user reaches,
 * and stamps lastShowTime once two are known, which starts the clock. checkShouldShow compares
 * that stamp against the first-show delay or the daily interval and, if due, fetches data through
 * HomeApiService with a PayActivityCallback. showPopup counts the showing and displays an
 * AwardBagDialog. Both record and check load the cached info lazily from settings, and reset
 * clears the cache so the next call reloads it.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.main.home.HomeApiService;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;

import java.util.HashSet;

import app.util.ActivityStack;
import melnetro.basecode.util.Logger;

public class NewUserValuePackManager {
    private static final String TAG = "NewUserValuePackManager";
    public enum ConditionPos {TransBagUI,VipUI,PinkUI}
    /**
     * 180000 ms, that is three minutes after the second position is recorded, before the first
     * popup.
     */
    public static final int FIRST_SHOW_DELAY = 180000;
    /**
     * 86,400,000 ms, one day between later popups; it still fits in an int.
     */
    public static final int SHOW_INTERVAL = 1000 * 60 * 60 * 24;
    private static final int MAX_SHOW_COUNT = 3;
    /**
     * Recomputed from false on every checkShouldShow call.
     */
    private boolean needShow = false;
    /**
     * Cached persisted state, shared by all methods and null until first loaded.
     */
    Info info;
    AwardBagDialog popupDialog;


    private static class SingleTonHoler {
        private static NewUserValuePackManager instance = new NewUserValuePackManager();
    }

    public static NewUserValuePackManager getInstance() {
        return NewUserValuePackManager.SingleTonHoler.instance;
    }

    public void reset(){
        popupDialog = null;
        needShow = false;
        info = null;
    }

    private NewUserValuePackManager() {
    }


    /**
     * Once lastShowTime is set, later calls return early, so the recorded positions are frozen.
     * Example: TransBagUI stores {TransBagUI} with no time; VipUI then makes the size 2 and stamps
     * now; repeating TransBagUI adds nothing because it is a set.
     */
    public void recordCondition(ConditionPos pos) {
        if (info == null) {
            String jsonStr = AppSettings.getNewUserPackJson();
            if (!TextUtils.isEmpty(jsonStr)) {
                this.info = MyApp.getInstance().getGson().fromJson(jsonStr, Info.class);
            }
        }
        if (info == null) {
            info = new Info();
        } else {
            if (info.lastShowTime > 0) {
                return;
            }
        }

        if (info.showCount >= MAX_SHOW_COUNT) {
            return;
        }
        if (!info.shownPositions.contains(pos.name())) {
            info.shownPositions.add(pos.name());
        }
        if (info.shownPositions.size() >= 2) {
            info.lastShowTime = System.currentTimeMillis();
        }

        AppSettings.setNewUserPackJson(MyApp.getInstance().getGson().toJson(info));
    }


    public void checkShouldShow() {

        needShow = false;

        if (info == null) {
            String jsonStr = AppSettings.getNewUserPackJson();
            if (!TextUtils.isEmpty(jsonStr)) {
                this.info = MyApp.getInstance().getGson().fromJson(jsonStr, Info.class);
            }
        }
        if (info == null) {
            info = new Info();
        }
        // Guards against saved JSON that has no positions field.
        if(info.shownPositions==null){
            info.shownPositions = new HashSet<>();
        }
        // First show: for example, stamped at t and checked at t+200000 gives 200000 > 180000, so
        // it is due. Later shows need showCount of 1 or 2 and more than a day since the last
        // showing.
        if (info.lastShowTime > 0 && info.showCount==0 && System.currentTimeMillis() - info.lastShowTime > FIRST_SHOW_DELAY) {
            needShow = true;
        }else  if (info.lastShowTime > 0 && info.showCount >=1  && info.showCount< MAX_SHOW_COUNT && System.currentTimeMillis() - info.lastShowTime > SHOW_INTERVAL) {
            needShow = true;
        }

        Logger.log(TAG, "checkTime：" + MyApp.getInstance().getGson().toJson(info));

        if(needShow && info.showCount<MAX_SHOW_COUNT){
            new HomeApiService().fetchFilteredUsers(2,new PayActivityCallback(this));
        }

    }


    /**
     * Relies on this.info having been loaded by checkShouldShow; the parameter info shadows the
     * field.
     */
    public void showPopup(PayactivitysInfo info) {
        // 只在MainActivity中弹出
        if (!(ActivityStack.getTop() instanceof MainActivity )) {
            return;
        }

        // Count and time are saved before the dialog is built, so this showing counts against
        // MAX_SHOW_COUNT and restarts the interval.
        this.info.showCount++;
        this.info.lastShowTime = System.currentTimeMillis();
        AppSettings.setNewUserPackJson(MyApp.getInstance().getGson().toJson(this.info));


        popupDialog = new AwardBagDialog.Builder(ActivityStack.getTop())
                .setCancelable(true)
                .setShowClose(MyApp.getInstance().getUserInfo().getSex()==1?true:false)
                .setActivityImageUrl(info.getPopupImage())
                .setCloseImageUrl(info.getCloseImage())
                .build();
        popupDialog.setClickListener(new PayItemClickListener(this,info));

        if(popupDialog!=null) {
            popupDialog.show();
        }

    }


    public class Info {
        public HashSet<String> shownPositions = new HashSet<>();
        public long lastShowTime;
        public boolean shown;
        public int showCount;
    }
}
