/*
 * Empty contract for the presents screen; the view only inherits LoadableView, and the presenter
 * interface declares nothing.
 */
package com.melnetro.worldtalk.ui.mine.present;

import app.mvp.LoadableView;

public interface MyPresentContract {

    interface MyPresentView extends LoadableView {

    }

    interface IMyPresent {

    }
}
