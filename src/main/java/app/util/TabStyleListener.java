/*
 * Restyles tab titles as the selection changes. The selected tab's title gets a bold typeface and
 * the selected text appearance span. The unselected tab's title gets a normal typeface and the
 * other span. The constructor posts the styling of the initially selected tab so it runs later on
 * the view's thread. That styling is skipped if the hosting activity is missing or finishing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.huawei.R;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    private Context context;
    private int selectedStyle;
    private int unselectedStyle;

    public TabStyleListener(TabLayout tabLayout) {
        // Defaults to the home tab appearances with the first tab styled as selected.
        this(tabLayout, R.style.HomeTabTextAppearance_Selected, R.style.HomeTabTextAppearance, 0);
    }

    public TabStyleListener(TabLayout tabLayout, int selectedStyle, int unselectedStyle, int firstSelectedIndex) {
        this.context = tabLayout.getContext();
        this.tabLayout = tabLayout;
        this.selectedStyle = selectedStyle;
        this.unselectedStyle = unselectedStyle;
        tabLayout.post(() -> {
            Activity activity = ActivityStack.getActivityFromView(tabLayout);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            applyTabStyle(firstSelectedIndex, this.selectedStyle, true);
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        applyTabStyle(tab.getPosition(), selectedStyle, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        applyTabStyle(tab.getPosition(), unselectedStyle, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The inflate flag chooses bold or normal. The style parameter shadows the field of the same
     * name, so callers pass the appearance explicitly.
     */
    private void applyTabStyle(int position, int selectedStyle, boolean inflate) {
        ViewGroup viewGroup = ((ViewGroup) tabLayout.getChildAt(0));
        ViewGroup tab = (ViewGroup) viewGroup.getChildAt(position);
        // The title is taken as the tab view's second child, cast to TextView.
        TextView title = (TextView) tab.getChildAt(1);
        title.setTypeface(Typeface.defaultFromStyle(inflate ? Typeface.BOLD : Typeface.NORMAL));
        SpannableString spannableString = new SpannableString(title.getText());
        // The span covers the whole current title text, and the styled copy replaces the title's
        // text.
        spannableString.setSpan(new TextAppearanceSpan(context, selectedStyle), 0, title.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);
    }
}
