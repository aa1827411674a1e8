/*
 * Runnable that, when run, shows the home fragment's overlay by reaching the fragment through the
 * callback that owns it.
 */
package com.melnetro.worldtalk.ui.main.home;

class ActivitiesRefreshTask implements Runnable {

  final PayActivitiesCallback owner;

  ActivitiesRefreshTask(PayActivitiesCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.fragment.showOverlay();
  }

}
