/*
 * Two tests of the region picker. The first searches the picker for France, clicks the country row
 * and reads back the result the picker set. The second starts from the first-run screen, runs the
 * picker on the intent that screen started for a result, and hands the result back. It then checks
 * the shown name and the region passed on to registration.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.region.FirstSelectActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.ui.register.RegisterOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.RegionUtil;

/**
 * Searching the region-code list and tapping a country returns that country and its code;
 * the first-run pick (FirstSelectActivity, which nothing in the code opens now) hands the picked
 * country and language on to registration.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionPickTest {

    @Test
    public void picksACountryCode() {
        // A user here has accepted the first-run agreement, which starts the app's services.
        com.melnetro.worldtalk.app.MyApp.getInstance().initApp();
        Intent intent = new Intent(AppRunner.app(), RegionActivity.class).putExtra("selectCode", true);
        RegionActivity regions = (RegionActivity) AppRunner.start(intent);
        regions.onSearchTextChanged("France");
        RecyclerView list = regions.findViewById(R.id.rv_region);
        // Idling the main looper lets the filtered list reach the adapter. Measuring unbounded and
        // laying out at 1080 by 1920 then makes the RecyclerView create its rows, so
        // findViewByPosition returns a view instead of null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the letter header "F", row 1 the country.
        list.getLayoutManager().findViewByPosition(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        Region picked = shadowOf(regions).getResultIntent().getParcelableExtra(RegionActivity.EXTRA_REGION);
        assertEquals("FR", picked.getLocale());
        // 33 is France's international dialling code, carried by the region as an int.
        assertEquals(33, picked.getCode());
    }

    @Test
    public void firstRunPickHandsTheCountryToRegistration() throws Exception {
        com.melnetro.worldtalk.app.MyApp.getInstance().initApp();
        Activity first = AppRunner.start(new Intent(AppRunner.app(), FirstSelectActivity.class));
        first.findViewById(R.id.tv_first_select_region).performClick();
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        RegionActivity regions = (RegionActivity) AppRunner.start(pick);
        regions.onSearchTextChanged("France");
        RecyclerView list = regions.findViewById(R.id.rv_region);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(1).performClick();
        // The picker's own result code and intent are delivered to the first-run screen as the
        // answer to the request it started.
        shadowOf(first).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        assertEquals("France", ((TextView) first.findViewById(R.id.tv_first_select_region)).getText().toString());

        Thread.sleep(600); // the click throttle
        first.findViewById(R.id.layout_first_step_next).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(RegisterOneActivity.class.getName(), next.getComponent().getClassName());
        Region region = next.getParcelableExtra("region");
        assertEquals("FR", region.getLocale());
        // No language was picked on this screen, so the region is expected to carry whatever
        // RegionUtil.getLanguageCode returns.
        assertEquals(RegionUtil.getLanguageCode(), region.getLanguage());
    }
}
