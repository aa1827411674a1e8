package app.util;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.List;

import n.c.a.d_2;

/**
 * Play callback for SVGAParser. It ignores the file list, so playback start triggers nothing here.
 */
class SvgaPlayCallback implements SVGAParser.PlayCallback {

  @Override
  public void onPlay(@d_2 List<? extends File> list) {

  }

}
