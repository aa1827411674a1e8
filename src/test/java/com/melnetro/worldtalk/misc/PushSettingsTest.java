/*
 * Reads the stored push preference, opens the push settings screen, and checks that the switch
 * starts in that state and that one click stores the opposite value.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.set.PushSettiingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push switch shows and saves the push preference. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @Test
    public void switchSavesThePushPreference() {
        // The starting value is read rather than assumed, so the test holds whichever way the
        // preference was left.
        boolean before = AppSettings.isPushEnabled();
        PushSettiingActivity screen = (PushSettiingActivity) AppRunner.start(new Intent(AppRunner.app(), PushSettiingActivity.class));
        SwitchButton button = screen.findViewById(R.id.switch_btn);
        assertEquals(before, button.isChecked());
        button.performClick();
        assertEquals(!before, AppSettings.isPushEnabled());
    }
}
