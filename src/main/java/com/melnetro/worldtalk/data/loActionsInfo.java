/*
 * Holds two ints, an action type and a status, each with a getter and setter. Both default to 0,
 * and no constants here define their allowed values.
 */
package com.melnetro.worldtalk.data;

public class loActionsInfo {
    private int actionType;
    private int status;

    public int getActionType() {
        return actionType;
    }

    public int getStatus() {
        return status;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
