/*
 * Shows the signed-in user's header and a list of games. initView builds the adapter, binds the
 * user's avatar, country flag, name and UID, and wires the close button and item listeners;
 * afterInitView asks GamePresenter to load games, which come back through showGames into the
 * adapter.
 */
package com.melnetro.worldtalk.ui.game;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.adapter.game.GameAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.GameInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.EllipsisUtils;
import app.util.RegionUtil;

import java.util.List;

public class GameActivity extends MvpActivity<GameContract.GameView, GamePresenter> implements GameContract.GameView {
    @BindView(R.id.gameRecyclerView)
    RecyclerView gameRecyclerView;

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;

    @BindView(R.id.img_country)
    CircleImageView imgCountry;

    @BindView(R.id.userNameView)
    TextView userNameView;

    @BindView(R.id.uidView)
    TextView uidView;

    /**
     * Created in initView and also read by the click listeners to resolve the tapped item, so it
     * must exist before showGames or any click runs.
     */
    GameAdapter adapter;

    private void setTransparentStatusBar() {
        // On API 23 and above the layout extends under the status bar and the bar is made
        // transparent; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                       .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void afterInitView() {
        presenter.loadGames();
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        findViewById(R.id.fyt_tool_bar_image).setOnClickListener(new CloseClickListener(this));
        // Starts with null data; items arrive later through setNewData in showGames.
        adapter = new GameAdapter(null);
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        gameRecyclerView.setAdapter(adapter);
        // Reads the user held by MyApp; every header field below comes from this one object.
        UserInfo userInfo = MyApp.getInstance()
                                 .getUserInfo();
        GlideHelper.getGlideRequests(this)
                   .load(userInfo.getHeadPortraitWithSize())
                   .circleCrop()
                   .placeholder(userInfo.getPlaceHolder())
                   .into(imgAvatar);
        Region region = RegionUtil.getRegion(this, userInfo.getCountry());
        // A country that RegionUtil does not resolve leaves the flag view as defined in the
        // layout.
        if (region != null) {
            int flag = region.getFlag();
            imgCountry.setImageResource(flag);
        }
        // The name is passed through EllipsisUtils with a limit of 20 before display.
        userNameView.setText(EllipsisUtils.ellipsize(userInfo.getName(), 20));
        uidView.setText("UID:" + userInfo.getTalkId());

        adapter.setOnItemChildClickListener(new GameItemChildClickListener(this));
        adapter.setOnItemClickListener(new GameItemClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void showGames(List<GameInfo> list) {
        adapter.setNewData(list);
    }

    @NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public GamePresenter createPresenter() {
        return new GamePresenter(this);
    }
}
