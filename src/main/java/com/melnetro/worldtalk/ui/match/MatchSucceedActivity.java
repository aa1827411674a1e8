/*
 * Shows the match result screen with the signed-in user's avatar next to the matched user's, a
 * title with that user's name, a chat button and a continue button that only closes the screen.
 * The matched user arrives either as a serializable extra through launch, or only as two ids in
 * the intent's data URI. In the second case onCreate picks the other side's id, loadUser fetches
 * the detail through ApiClient, and ShowUserCallback redraws the screen when it arrives. userInfo
 * and targetTalkId are the state shared by the click handlers, loadUser and the callback.
 */
package com.melnetro.worldtalk.ui.match;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import app.net.RxTransformers;
import app.util.DeepLinks;

/**
 * "It's a match": both avatars side by side, then chat with the other user or keep matching.
 * Opened with a user, or by the links worldtalk://app/MatchSuccess?targetUserId=..&acceptId=..
 * and /MatchLight, which carry only ids; the user is then loaded first.
 */
public class MatchSucceedActivity extends BaseActivity {

    /**
     * Extra key for the user passed by launch; the two query keys below are read from the deep
     * link and written by buildMatchSuccessUrl.
     */
    private static final String EXTRA_USER = "userInfo";
    private static final String PARAM_TARGET = "targetUserId";
    private static final String PARAM_ACCEPT = "acceptId";

    /**
     * Null until the user comes from the intent extra or from the detail query; the chat button
     * and showUsers both check it before use.
     */
    UserInfo userInfo;
    /**
     * Id to query; taken from the deep link, otherwise filled from userInfo on the first loadUser
     * call.
     */
    private String targetTalkId;

    private ImageView ivMine;
    private ImageView ivOther;
    private TextView tvTitle;

    public static void launch(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, MatchSucceedActivity.class);
        intent.putExtra(EXTRA_USER, userInfo);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so an
        // application or service context also works here.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Query part of the deep links, for example "targetUserId=100&acceptId=200".
     */
    public static String buildMatchSuccessUrl(String targetUserId, String acceptId) {
        return DeepLinks.joinParams(new String[]{PARAM_TARGET, PARAM_ACCEPT}, new String[]{targetUserId, acceptId});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_succeed);
        ivMine = findViewById(R.id.iv_match_succeed_mine);
        ivOther = findViewById(R.id.iv_match_succeed_other);
        tvTitle = findViewById(R.id.tv_match_succeed_title);
        // Until the user is loaded, the chat button starts the query instead and passes true as
        // the callback's flag.
        findViewById(R.id.btn_match_succeed_chat).setOnClickListener(v -> {
            if (userInfo != null) {
                openChat();
            } else {
                loadUser(true);
            }
        });
        findViewById(R.id.btn_match_succeed_continue).setOnClickListener(v -> finish());

        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER);
        if (userInfo == null) {
            Uri data = getIntent().getData();
            // With neither an extra nor data, targetTalkId stays null and loadUser below returns
            // at once, because userInfo is null too.
            if (data != null) {
                // The other side is whichever id is not ours.
                String target = data.getQueryParameter(PARAM_TARGET);
                String accept = data.getQueryParameter(PARAM_ACCEPT);
                // Example: with access token "100" and the link targetUserId=100&acceptId=200,
                // targetTalkId becomes "200"; with token "300" it becomes "100". A null token
                // always takes the target id.
                targetTalkId = MyApp.getInstance().getAccessToken() != null
                        && MyApp.getInstance().getAccessToken().equals(target) ? accept : target;
            }
            loadUser(false);
        }
        // Draws the own avatar at once; the other side appears only when userInfo came with the
        // intent, otherwise after the query answers.
        showUsers();
    }

    private void loadUser(boolean openChat) {
        // An id from the deep link wins; otherwise the id comes from the user already held, and
        // with neither there is nothing to ask for.
        if (targetTalkId == null) {
            if (userInfo == null) return;
            targetTalkId = userInfo.getTalkId();
        }
        // Sends the access token and the other side's id; the answer goes to ShowUserCallback
        // together with the openChat flag.
        ApiClient.getService().queryUserDetail(MyApp.getInstance().getAccessToken(), targetTalkId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ShowUserCallback(this, openChat));
    }

    void showUsers() {
        UserInfo mine = MyApp.getInstance().getUserInfo();
        if (mine != null) {
            GlideHelper.getGlideRequests(this).load(mine.getHeadPortrait())
                    .placeholder(R.mipmap.place_holder_home).into(ivMine);
        }
        if (userInfo != null) {
            tvTitle.setText(getString(R.string.match_succeed_title, userInfo.getName()));
            GlideHelper.getGlideRequests(this).load(userInfo.getHeadPortrait())
                    .placeholder(R.mipmap.place_holder_home).into(ivOther);
        }
    }

    void openChat() {
        // finish removes this screen, so leaving the chat returns to whatever was below it.
        ChatActivity.launchChat(this, userInfo);
        finish();
    }

    /**
     * MatchSucceedCallback, then the avatars are drawn again with the loaded user.
     */
    private static class ShowUserCallback extends MatchSucceedCallback {
        ShowUserCallback(MatchSucceedActivity activity, boolean enabled) {
            super(activity, enabled);
        }

        @Override
        public void onSucceed(com.melnetro.worldtalk.data.UserInfoWrapResultInfo bean) {
            super.onSucceed(bean);
            // Skips redrawing once the activity is finishing, as it is after openChat.
            if (!activity.isFinishing()) {
                activity.showUsers();
            }
        }
    }
}
