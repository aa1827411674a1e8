/*
 * Pairs a CommentInfo with an integer priority, plus a kind and a flags value that callers read
 * and change through plain getters and setters. The constructor always starts kind at STATE_ONE,
 * while flags stays at 0 until setFlags is called. Neither the constructor nor setKind checks kind
 * against the two declared constants, so any int is accepted.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.CommentInfo;

public class CommentPriorityHolder {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    private CommentInfo comment;
    private int priority;
    private int kind; // 默认 STATE_ONE
    private int flags;

    public CommentPriorityHolder(CommentInfo comment, int priority) {
        this.comment = comment;
        this.kind = STATE_ONE;
        this.priority = priority;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    public void setComment(CommentInfo comment) {
        this.comment = comment;
    }

    public int getFlags() {
        return flags;
    }

    public int getPriority() {
        return priority;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
