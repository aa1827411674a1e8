/*
 * Helpers over the feed's data objects. One picks a preview URL for a moment, and the other two
 * push a user's latest name and avatar into already-loaded moments and their comments. Matching is
 * by talkId through TextUtils.equals, and objects are changed in place, so callers holding the
 * lists see the update directly.
 */
package app.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;

import java.util.List;

public class MomentUtils {

    /**
     * Prefers the first image's URL, then the video's URL. Returns null for a null moment or for
     * one that has neither.
     */
    public static String getFirstMediaUrl(MomentInfo momentInfo) {
        if (momentInfo != null) {
            if (momentInfo.getImages() != null && !momentInfo.getImages().isEmpty()) {
                return momentInfo.getImages().get(0).getUrl();
            }
            if (momentInfo.getVideo() != null) {
                return momentInfo.getVideo().getUrl();
            }
        }
        return null;
    }

    /**
     * Only moments whose author talkId matches are rewritten, and only their comments are then
     * scanned. This user's comments under other people's moments are left as they were.
     */
    public static void updateMomentsAuthor(List<MomentInfo> moments, UserInfo latestUserInfo) {
        if (latestUserInfo != null && moments != null) {
            for (MomentInfo momentInfo : moments) {
                if (TextUtils.equals(momentInfo.getTalkId(), latestUserInfo.getTalkId())) {
                    momentInfo.setHeadPortrait(latestUserInfo.getHeadPortrait());
                    momentInfo.setName(latestUserInfo.getName());
                    updateCommentsAuthor(momentInfo.getDynamicComments(), latestUserInfo);
                }
            }
        }
    }

    /**
     * Rewrites the avatar and name on each comment written by the user. A null list or null user
     * does nothing.
     */
    public static void updateCommentsAuthor(List<CommentInfo> comments, UserInfo latestUserInfo) {
        if (latestUserInfo != null && comments != null) {
            for (CommentInfo commentInfo : comments) {
                if (TextUtils.equals(commentInfo.getTalkId(), latestUserInfo.getTalkId())) {
                    commentInfo.setHeadPortrait(latestUserInfo.getHeadPortrait());
                    commentInfo.setName(latestUserInfo.getName());
                }
            }
        }
    }
}
