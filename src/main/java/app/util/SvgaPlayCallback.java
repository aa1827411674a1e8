/*
 * Play callback for the SVGA parser that ignores the list of files it receives.
 */
package app.util;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class SvgaPlayCallback implements SVGAParser.PlayCallback {

  @Override
  public void onPlay(@NotNull List<? extends File> list) {

  }

}
