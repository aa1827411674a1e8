/*
 * Wraps the Facebook LoginManager for one activity and turns a login into a ThirdLoginInfo. The
 * constructor registers a FacebookLoginCallback on a new CallbackManager, and logIn starts a
 * read-permission login. On success, that callback calls requestProfile, which asynchronously
 * fetches the user's graph node. When a listener is set, it converts the node into a
 * ThirdLoginInfo tagged with the facebook platform. Cancel and error outcomes reach the listener
 * through the callback class, and getCallbackManager exposes the manager that callback is attached
 * to.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.facebook.AccessToken;
import com.umeng.facebook.CallbackManager;
import com.umeng.facebook.GraphRequest;
import com.umeng.facebook.login.LoginManager;
import com.melnetro.worldtalk.data.ThirdLoginInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLogin {

    /**
     * Package-private so FacebookLoginCallback can report cancel and error through it; while it is
     * null, every outcome is dropped.
     */
    FacebookListener listener;
    private Activity activity;
    private LoginManager loginManager;
    private CallbackManager callbackManager;
    private List<String> permissions;

    public FacebookLogin(Activity activity) {
        this.activity = activity;
        loginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();
        // Registered once per instance, so login outcomes are delivered to a FacebookLoginCallback
        // that holds this object.
        getLoginManager().registerCallback(callbackManager, new FacebookLoginCallback(this));
        // Only public_profile is requested; optString below yields an empty string for any field
        // absent from the response.
        permissions = Arrays.asList("public_profile");
    }

    private LoginManager getLoginManager() {
        return loginManager;
    }

    public void logIn() {
        getLoginManager().logInWithReadPermissions(activity, permissions);
    }

    public void logOut() {
        getLoginManager().logOut();
    }

    /**
     * Called from FacebookLoginCallback.onSuccess with the new token; the lambda runs later, when
     * the graph request completes.
     */
    public void requestProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newGraphPathRequest(
                accessToken,
                "me",
                response -> {
                    // 请求失败时 getJSONObject() 为 null
                    if (response != null && response.getJSONObject() != null) {
                        String uid = response.getJSONObject().optString("id");
                        String name = response.getJSONObject().optString("name");
                        String gender = response.getJSONObject().optString("gender");
                        String email = response.getJSONObject().optString("email");
                        // Stays empty unless the response contains picture.data.url; each level is
                        // null-checked because optJSONObject returns null when it is missing.
                        String headPortrait = "";
                        JSONObject picture = response.getJSONObject().optJSONObject("picture");
                        if (picture != null) {
                            JSONObject data = picture.optJSONObject("data");
                            if (data != null) {
                                headPortrait = data.optString("url");
                            }
                        }
                        // Without a listener the parsed profile is discarded, and a response with
                        // no JSON object calls no listener method at all.
                        if (listener != null) {
                            ThirdLoginInfo thirdLoginInfo = new ThirdLoginInfo();
                            thirdLoginInfo.setUid(uid);
                            thirdLoginInfo.setName(name);
                            thirdLoginInfo.setHeadPortrait(headPortrait);
                            // Language and country come from RegionUtil, not from the Facebook
                            // response.
                            thirdLoginInfo.setLanguage(RegionUtil.getLanguageCode());
                            thirdLoginInfo.setCountry(RegionUtil.getCountryCode());
                            thirdLoginInfo.setPlatform("facebook");
                            listener.onLoginSuccess(thirdLoginInfo);// 登录
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // The fields parameter chooses which attributes the graph request returns; picture is what
        // supplies the head portrait URL read above.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        // Returns immediately; the result reaches the caller only through the listener.
        request.executeAsync();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void setListener(FacebookListener listener) {
        this.listener = listener;
    }

    /**
     * Only onLoginSuccess is called from this class; onLoginCancel and onLoginError are called by
     * FacebookLoginCallback.
     */
    public interface FacebookListener {
        void onLoginSuccess(ThirdLoginInfo thirdLoginInfo);

        void onLoginCancel();

        void onLoginError(String msg);
    }
}
