package com.melnetro.worldtalk.ui.main;

/**
 * Posted when the tab on page 2 (moments, or match without moments) is tapped again.
 */
public class ReSelectThirdTabEvent {
}
