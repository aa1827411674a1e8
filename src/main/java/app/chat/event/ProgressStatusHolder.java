/*
 * Carries a total, a count, a priority, an integer status and two optional strings, filled by one
 * of three constructors and then adjusted through setters. The constructors pick the status by
 * their arguments: when a count is given the status is MODE_TWO, and when only a total is given it
 * is MODE_ONE. No constructor sets MODE_THREE, so that status is reached only through setStatus.
 * Priority is -1 unless passed in, and description and subtitle stay null until set.
 */
package app.chat.event;

public class ProgressStatusHolder {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    private int total;
    private int count;
    private int priority;
    private int status;
    private String description;
    private String subtitle;

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public int getPriority() {
        return priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ProgressStatusHolder(int total, int count, int priority) {
        this.total = total;
        this.count = count;
        this.priority = priority;
        this.status = MODE_TWO;
    }

    public ProgressStatusHolder(int total, int count) {
        this.total = total;
        this.count = count;
        this.priority = -1;
        this.status = MODE_TWO;
    }

    /**
     * Count is left at 0 here, so new ProgressStatusHolder(5) gives total 5, count 0, priority -1
     * and status MODE_ONE.
     */
    public ProgressStatusHolder(int total) {
        this.total = total;
        this.status = MODE_ONE;
        this.priority = -1;
    }


}
