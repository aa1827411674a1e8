package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.region.RegionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: searching the region-code list and tapping a country returns that country and its code. */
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
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the letter header "F", row 1 the country.
        list.getLayoutManager().findViewByPosition(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        Region picked = shadowOf(regions).getResultIntent().getParcelableExtra(RegionActivity.EXTRA_REGION);
        assertEquals("FR", picked.getLocale());
        assertEquals(33, picked.getCode());
    }
}
