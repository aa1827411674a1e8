/*
 * Bundles a comment with liked and reply flags; the constructor never sets pinned, so it stays
 * null until assigned directly.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.CommentInfo;

public class CommentStateHolder {

    public CommentInfo comment;
    public CommentInfo pinned;

    public boolean replyTo = false;
    public boolean liked = false;

    public CommentStateHolder(CommentInfo comment, boolean liked, boolean replyTo) {
        this.comment = comment;
        this.liked = liked;
        this.replyTo = replyTo;
    }
}
