/*
 * Defines both sides of the ticket screen: the requests the presenter accepts, and the results it
 * sends back to the view.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import com.melnetro.worldtalk.data.RechargeSortInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface TicketContract {

    interface ITicket {
        void loadTicketInfo();
        void loadPayPrices();
    }

    interface TicketView extends LoadableView {
        void showRechargeSorts(List<RechargeSortInfo> list);

        void onTicketStatus(int status);
    }


}
