/*
 * Holds a private static map from string keys to footprint view positions.
 */
package app.util;

import com.melnetro.worldtalk.widget.footprint.UserFootprintView;

import java.util.Map;

public class FootprintCache {
    private static Map<String, UserFootprintView.Pos> positions;
}
