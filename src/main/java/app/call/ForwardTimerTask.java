/*
 * TimerTask that calls onTimerTick() on its AudioCallManager owner each time the Timer runs it.
 */
package app.call;

import java.util.TimerTask;

class ForwardTimerTask extends TimerTask {

  final AudioCallManager owner;

  ForwardTimerTask(AudioCallManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onTimerTick();
  }
}
