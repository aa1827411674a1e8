/*
 * Listener for checkTicket's query: opens the ticket page only when the fresh result says a ticket
 * is needed.
 */
package app.picture.style;

class TicketCheckCallback implements TicketManager.OnTicketListener {
    final TicketManager ticketManager;

    TicketCheckCallback(TicketManager ticketManager) {
        this.ticketManager = ticketManager;
    }

    @Override
    public void onTicketChecked(boolean hasTicket) {
        if (hasTicket) {
            ticketManager.showTicketPage();
        }
    }
}
