package com.melnetro.worldtalk.ui.main;

/**
 * Posted when the user closes the dialog of a middle version update.
 */
public class MiddleVersionCancelEvent {
}
