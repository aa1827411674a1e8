/*
 * Supplies the play callback that SVGAParser.decodeFromAssets takes; onPlay does nothing, and
 * VideoParseCallback shows the animation instead.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class SvgaPlayCallback implements SVGAParser.PlayCallback {

    final TicketActivity activity;

    SvgaPlayCallback(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlay(@NotNull List<? extends File> files) {

    }
}
