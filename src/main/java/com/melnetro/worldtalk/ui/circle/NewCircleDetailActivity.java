/*
 * Shows a moment's detail with its own layout and keeps all of the parent's behaviour. Each helper
 * that the parent creates through a factory method is swapped for a class of this screen, and each
 * one is given this activity: the close listener, the cover tip, the author head click, the option
 * menu and the comment task. onCreate also sets a click listener on the author header, so taps
 * there are consumed there.
 */
package com.melnetro.worldtalk.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

/**
 * The moment detail in its newer look: same behaviour as CircleDetailActivity, its own layout, and
 * the author header swallows taps outside its buttons.
 */
public class NewCircleDetailActivity extends CircleDetailActivity {

    /**
     * The moment id is always put in the intent, and the user only when one is given.
     * FLAG_ACTIVITY_NEW_TASK is added for a context that isn't an Activity, because Android needs
     * it to start an activity from such a context.
     */
    public static void start(Context context, long momentId, UserInfo userInfo) {
        Intent intent = new Intent(context, NewCircleDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT_ID, momentId);
        if (userInfo != null) {
            intent.putExtra(EXTRA_USER, userInfo);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_circle_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The header lookup needs the content view, so it runs after super.onCreate. The null
        // check keeps this working with a layout that has no such header.
        super.onCreate(savedInstanceState);
        View header = findViewById(R.id.ll_circle_detail_header);
        if (header != null) {
            // Giving the header a click listener makes it clickable, so a tap on it is handled
            // there and does not go to the views behind it.
            header.setOnClickListener(new NoOpClickListener(this));
        }
    }

    @Override
    protected View.OnClickListener createCloseListener() {
        return new NewCircleCloseListener(this);
    }

    @Override
    protected Runnable createCoverTip(FrameLayout container) {
        return new NewCircleDetailCoverTip(this, container);
    }

    @Override
    protected View.OnClickListener createHeadClickListener(MomentInfo info, int headSize) {
        return new NewCircleHeadClickListener(this, info, headSize);
    }

    @Override
    protected View.OnClickListener createOptionListener(MomentInfo info) {
        return new NewCircleDetailOptionListener(this, info);
    }

    @Override
    protected Runnable createCommentTask(View itemView, CommentInfo comment) {
        return new NewCommentResetTask(this, itemView, comment);
    }
}
