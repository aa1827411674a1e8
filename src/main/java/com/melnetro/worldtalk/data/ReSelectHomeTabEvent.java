package com.melnetro.worldtalk.data;

public class ReSelectHomeTabEvent {
    /**
     * Left false by the no-arg constructor.
     */
    public boolean checked;

    public ReSelectHomeTabEvent() {
    }

    public ReSelectHomeTabEvent(boolean checked) {
        this.checked = checked;
    }
}
