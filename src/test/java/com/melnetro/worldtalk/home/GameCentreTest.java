package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: the game centre lists the server's games; "start" opens the game's page in the web game screen. */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {

    @Test
    public void listsGamesAndOpensOne() throws Exception {
        String url = AppRunner.server().baseUrl() + "games/stars/index.html";
        JsonObject game = new JsonObject();
        game.addProperty("name", "Star Catcher");
        game.addProperty("introduce", "Catch the falling stars");
        game.addProperty("downloadUrl", url);
        game.addProperty("showType", 1);
        AppRunner.server().store.games.add(game);
        TestAccounts.signInScreen("13800000038", "secret12");

        Activity games = AppRunner.start(new Intent(AppRunner.app(), GameActivity.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < 30 && !AppRunner.screen(games).contains("Star Catcher"); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(AppRunner.screen(games), AppRunner.screen(games).contains("Star Catcher"));

        RecyclerView list = games.findViewById(R.id.gameRecyclerView);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.startGame).performClick();
        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("com.melnetro.worldtalk.web.GameWebViewActivity", started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("bundle_url"));
    }
}
