/*
 * Loads the editing screen's main image after layout and adds it to the sticker view, but only
 * while the screen has no bitmap yet. A selected index, when it is not -1, picks both the current
 * item from the shared image list and an entry in the screen's path list. The image comes from
 * Universal Image Loader's disk cache if a cached file exists, and otherwise from a download task
 * or a direct decode of the local path.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

import com.mivinix.besteditor.photocollage.freecollage.model.ImageList;
import com.nostra13.universalimageloader.core.ImageLoader;

class ImageLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditScreen screen;
    
   ImageLoadListener(EditScreen screen) {
        this.screen = screen;
    }
    
        @SuppressWarnings("static-access")
        @Override
        public void onGlobalLayout() {
            // Once a bitmap is set, later layout passes skip loading and only repaint.
            if (screen.bitmap == null) {

                // A negative index means nothing is selected, and the current item keeps its
                // earlier value.
                if (screen.selectedIndex >= 0) {
                    screen.currentItem = ImageList.images.get(screen.selectedIndex);
                }
                ImageLoader imageLoader = ImageLoader.getInstance();

                // prefer the cached copy of the selected image when there is one
                if (screen.selectedIndex != -1
                        && imageLoader
                                .getDiskCache()
                                .get("file://" + screen.imagePaths.get(screen.selectedIndex))
                                .exists()) {
                    String imagePath = imageLoader.getDiskCache()
                            .get("file://" + screen.imagePaths.get(screen.selectedIndex))
                            .getAbsolutePath();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes at full resolution, with no downscaling.
                    options.inSampleSize = 1;
                    screen.bitmap = BitmapFactory.decodeFile(imagePath, options);
                    screen.stickerView.addItem(screen.bitmap);
                } else {
                    // With no cached copy, the order of preference is: an explicit imageUrl goes
                    // to a download task, then a selected local path is decoded directly, and
                    // otherwise the current item's URI is downloaded.
                    if (screen.imageUrl != null) {
            new ImageDownloadTask(screen, "file://" + screen.imageUrl, screen, false)
                                .execute();
                    } else if (screen.selectedIndex != -1) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        screen.bitmap = BitmapFactory.decodeFile(
                                screen.imagePaths.get(screen.selectedIndex),
                                options);
                        screen.stickerView.addItem(screen.bitmap);
                    } else

            new ImageDownloadTask(screen, 
                          screen.currentItem.getUri(), screen, false)
                      .execute();

                }
            }

            // The view is repainted on every layout pass, whether or not an image was loaded.
            screen.stickerView.invalidate();
        }
    }
