// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): engine.ImageEngine.
package com.luck.picture.lib.engine;

/**
 * The picture loader handed to PictureSelectionModel.imageEngine. This stand-in has no gallery
 * screen, so it declares no loading methods and nothing calls it.
 */
public interface ImageEngine {
}
