/*
 * Wraps a list of day-task progress records, storing the caller's list reference as given rather
 * than a copy.
 */
package app.chat.event;

import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;

import java.util.List;

public class DayTaskProgressListHolder {

    public List<DayTaskProgressInfo> progressList;

    public DayTaskProgressListHolder(List<DayTaskProgressInfo> progressList) {
        this.progressList = progressList;
    }

}
