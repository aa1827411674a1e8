/*
 * Checks that the game centre lists the games the server returns and opens the chosen one. A game
 * record is added to store.games before sign-in, with its download URL pointing at the test
 * server. After the Me tab is shown, the game centre entry is clicked by its text. Starting the
 * first game must launch GameWebViewActivity with that URL.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game centre lists the server's games; "start" opens the game's page in the web game screen. */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {

    @Test
    public void listsGamesAndOpensOne() throws Exception {
        // The URL is built from the server's base URL, so the check below compares against exactly
        // what the store hands out.
        String url = AppRunner.server().baseUrl() + "games/stars/index.html";
        JsonObject game = new JsonObject();
        game.addProperty("name", "Star Catcher");
        game.addProperty("introduce", "Catch the falling stars");
        game.addProperty("downloadUrl", url);
        // showType is set to 1 on this game.
        game.addProperty("showType", 1);
        AppRunner.server().store.games.add(game);
        Activity main = TestAccounts.signInScreen("13800000038", "secret12");

        // Me -> "Game centre" (shown while the server's Game_centre config is 1).
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        AppRunner.follow(main);
        // The entry is found by its string text, so it must be on screen, which depends on the
        // config noted above.
        AppRunner.click(main, main.getString(R.string.game_centre1));
        Activity games = AppRunner.follow(main);
        assertTrue(AppRunner.screen(games), games instanceof GameActivity);
        assertTrue(AppRunner.screen(games), AppRunner.screen(games).contains("Star Catcher"));

        RecyclerView list = games.findViewById(R.id.gameRecyclerView);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.startGame).performClick();
        // The start is read from the application's shadow, so it is seen whichever context started
        // it.
        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        // The class is compared by its name string rather than by a class literal.
        assertEquals("com.melnetro.worldtalk.web.GameWebViewActivity", started.getComponent().getClassName());
        // The game's downloadUrl must come through unchanged in the "bundle_url" extra.
        assertEquals(url, started.getStringExtra("bundle_url"));
    }
}
