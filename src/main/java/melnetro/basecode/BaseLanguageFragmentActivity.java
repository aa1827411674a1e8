package melnetro.basecode;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import melnetro.basecode.locale.LocaleUtils;

/**
 * Applies the app's locale to the base context.
 */
public class BaseLanguageFragmentActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity extending this one gets the saved locale before it creates any views.
        super.attachBaseContext(LocaleUtils.wrapWithSavedLocale(newBase));
    }
}
