/*
 * Tracks whether each account must pay a ticket, caching the status-query result in ticketFlags by
 * access token. checkTicket opens TicketActivity at once when the cache says NeedPaid and a
 * redirect is requested. Otherwise it queries unless the cache says AlreadyPaid;
 * ReviewResultCallback stores the answer and TicketCheckCallback opens the page if needed.
 * updateReviewResult feeds a result in directly.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.main.ticket.TicketActivity;

import app.net.RxTransformers;
import app.util.ActivityStack;

import java.util.HashMap;

/**
 * 发车管理类
 */
public class TicketManager {
    /**
     * No entry reads as NONE, true as NeedPaid and false as AlreadyPaid.
     */
    HashMap<String/*talkId*/, Boolean> ticketFlags = new HashMap<>();

    private TicketStatus getTicketStatus() {
        TicketStatus status = TicketStatus.NONE;
        if (ticketFlags.containsKey(MyApp.getInstance().getAccessToken())) {
            status = ticketFlags.get(MyApp.getInstance().getAccessToken()) ? TicketStatus.NeedPaid : TicketStatus.AlreadyPaid;
        }

        return status;
    }

    public void showTicketPage() {
        TicketActivity.start(ActivityStack.getTop());
    }

    public static enum TicketStatus {
        NONE, NeedPaid, AlreadyPaid
    }

    private static class SingleTonHoler {
        private static TicketManager instance = new TicketManager();
    }

    private TicketManager() {

    }

    public static TicketManager getInstance() {
        return SingleTonHoler.instance;
    }

    /**
     * Status 31 stores true and a null info stores false; an empty token stores nothing.
     */
    public void updateReviewResult(ReviewResultInfo info) {
        boolean hasTicket = false;
        if (info != null) {
            if (info.banned == null) {
                info.banned = new BannedInfo();
            }
            hasTicket = (info.status == 31);
        }

        String talkId = MyApp.getInstance().getAccessToken();
        if (TextUtils.isEmpty(talkId)) return;
        ticketFlags.put(talkId, hasTicket);
    }

    // 检查发车
    public void checkTicket(boolean redirectToTicket) {
        // With redirect false and NeedPaid cached, control falls through to a new query, which
        // opens the page again if the status is still 31.
        if (redirectToTicket && getTicketStatus() == TicketStatus.NeedPaid) {
            showTicketPage();
            return;
        }

        if (getInstance().getTicketStatus() != TicketStatus.AlreadyPaid) {
            getInstance().fetchReviewStatus(new TicketCheckCallback(this));
        }
    }

    /**
     * Needs a logged-in user: getUserInfo() supplies the country sent with the token.
     */
    private void fetchReviewStatus(OnTicketListener listener) {
        ApiClient
                .getService()
                .queryUserStatus(MyApp.getInstance().getAccessToken(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ReviewResultCallback(this, listener));
    }

    interface OnTicketListener {
        void onTicketChecked(boolean hasTicket);
    }
}
