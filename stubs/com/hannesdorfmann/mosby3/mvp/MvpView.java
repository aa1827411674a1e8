// Stand-in for Mosby 3 MVP on androidx (com.hannesdorfmann.mosby3, served build is support-lib only): MvpView.
package com.hannesdorfmann.mosby3.mvp;

/** Marker for views a presenter attaches to. */
public interface MvpView {
}
