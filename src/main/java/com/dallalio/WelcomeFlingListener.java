/*
 * Gesture listener that leaves the welcome pages for the main screen when the user flings on page
 * 3.
 */
package com.dallalio;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WelcomeFlingListener extends GestureDetector.SimpleOnGestureListener {
  final WelcomeActivity activity;

  WelcomeFlingListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {

    boolean flinged = false;
    // Requires page 3, more horizontal than vertical travel, and start x minus end x of at least
    // swipeThreshold, so only a leftward fling qualifies. Example: with threshold 100, a fling
    // from x 500 to 350 gives 150 and goes to main, while 350 to 500 gives -150 and does not.
    if (this.activity.currentPage == 3
        && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())
        && ((e1.getX() - e2.getX() <= (-1 * this.activity.swipeThreshold))
        || e1.getX() - e2.getX() >= this.activity.swipeThreshold)
        && e1.getX() - e2.getX() >= this.activity.swipeThreshold) {
      this.activity.goToMain();
      flinged = true;
    }
    return flinged;
  }
}
