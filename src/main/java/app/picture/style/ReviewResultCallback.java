/*
 * Receives the result of the user-status query that TicketManager.fetchReviewStatus starts. Status
 * 31 means a ticket is needed. The flag is stored in ticketFlags under the current access token,
 * with no empty-token check, and the listener is then told. Failures store nothing, so the next
 * checkTicket queries again.
 */
package app.picture.style;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;

import app.net.ApiCallback;

class ReviewResultCallback extends ApiCallback<ReviewResultInfo> {
    final TicketManager ticketManager;

    final TicketManager.OnTicketListener listener;

    ReviewResultCallback(TicketManager ticketManager, TicketManager.OnTicketListener listener) {
        super();
        this.ticketManager = ticketManager;
        this.listener = listener;
    }

    @Override
    public void onSucceed(ReviewResultInfo data) {
        super.onSucceed(data);
        // Null data counts as no ticket and stores false, which getTicketStatus reads as
        // AlreadyPaid, so checkTicket stops querying.
        boolean hasTicket = false;
        if (data != null) {
            if (data.banned == null) {
                data.banned = new BannedInfo();
            }
            hasTicket = (data.status == 31);
        }

        ticketManager.ticketFlags.put(MyApp.getInstance().getAccessToken(), hasTicket);

        TicketManager.OnTicketListener listener = this.listener;
        if (listener != null) listener.onTicketChecked(hasTicket);
    }

    @Override
    public void onFailed(int code, String message) {
    }
}
