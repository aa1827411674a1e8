/*
 * On a click on any category tab, whatever its position, restores the fragment's earlier search
 * selection and then hides its search panel.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.widget.CustomerTabLayout;

class CategoryTabClickListener implements CustomerTabLayout.OnClickItemLisener {
  final HomeFragment fragment;


  CategoryTabClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClickItem(int position) {
    fragment.restoreSearchSelection();
    fragment.hideSearchPanel();
  }


}
