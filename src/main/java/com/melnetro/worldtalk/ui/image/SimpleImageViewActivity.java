/*
 * Shows one local image file full screen, downsampled and turned upright by its EXIF orientation;
 * a tap on the root view closes the screen. start passes the path as the "filePath" extra, and
 * onCreate reads it back and hands it to loadScaledBitmap. That method first reads only the image
 * bounds and picks a power-of-two sample size against half the display size. It then decodes the
 * file and rotates the result. On a failed decode it shows a toast and leaves the view empty.
 */
package com.melnetro.worldtalk.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnetro.worldtalk.huawei.R;

import java.io.IOException;

public class SimpleImageViewActivity extends Activity {

    /**
     * The extra key "filePath" must match the one onCreate reads.
     */
    public static void start(Context context, String filePath) {
        Intent i = new Intent(context, SimpleImageViewActivity.class);
        i.putExtra("filePath", filePath);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view_simple);

        ((ViewGroup) findViewById(R.id.root)).setOnClickListener(arg0 -> finish());

        String mFilePath = getIntent().getStringExtra("filePath");
        ImageView imageView = (ImageView) findViewById(R.id.image);
        // A null result leaves the ImageView with whatever the layout gives it.
        final Bitmap bm = loadScaledBitmap(mFilePath);
        if (bm != null) {
            imageView.setImageBitmap(bm);
        }

    }

    private Bitmap loadScaledBitmap(String filePath) {
        // 图片越大，内存外溢的可能越大。根据大图的大小和设备可用内存给inSampleSize赋值是一个好方法（但这里不是这样做）
        final int HEIGHT = getWindowManager().getDefaultDisplay().getHeight() / 2;// 根据实际把大图控制在屏幕大小的 1/4
        final int WIDTH = getWindowManager().getDefaultDisplay().getWidth() / 2;// 根据实际把大图控制在屏幕大小的 1/4
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 仅返回图像的宽高值以确定图像大小
        BitmapFactory.decodeFile(filePath, options);
        int outW = options.outWidth;
        int outH = options.outHeight;
        final int HEIGHT2;
        final int WIDTH2;
        // Wider-than-tall images are fitted by width, and portrait or square ones by height; the
        // other side keeps the aspect ratio in integer arithmetic.
        if (outW > outH) {
            //横版尺寸要以宽度为基准
            WIDTH2 = WIDTH;
            // Example: with WIDTH 540 and a 4000x3000 image, HEIGHT2 = 540 * 3000 / 4000 = 405.
            HEIGHT2 = WIDTH * outH / outW;
        } else {
            HEIGHT2 = HEIGHT;
            WIDTH2 = outW * HEIGHT / outH;
        }
        int inSampleSize = 1; // 默认像素压缩比例
        if (outH > HEIGHT2 || outW > WIDTH2) {
            int halfH = outH / 2;
            int halfW = outW / 2;
            // The loop doubles the sample size while both halved sides, divided by it, still
            // exceed the target. For a 4000x3000 image with target 540x405: at 1, 1500 > 405 and
            // 2000 > 540, so it becomes 2; at 2, 750 > 405 and 1000 > 540, so it becomes 4; at 4,
            // 375 is not > 405, so it stops. The decode is then 1000x750.
            while ((halfH / inSampleSize) > HEIGHT2 && (halfW / inSampleSize) > WIDTH2) {
                inSampleSize *= 2;
            }
        }
        try {
            options.inSampleSize = inSampleSize;
            // This must be reset, or the second decode would again fill in only the bounds and
            // return no bitmap.
            options.inJustDecodeBounds = false;

            Bitmap bm;
            Matrix matrix = new Matrix();
            bm = BitmapFactory.decodeFile(filePath, options); // 解码文件
            // If the full decode fails, the user sees the file-not-found toast and the caller gets
            // null.
            if (bm == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                return null;
            }
            //修复手机拍照旋转角度
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                            ExifInterface.ORIENTATION_NORMAL);
            // Only the 90, 180 and 270 tags rotate the bitmap; any other value leaves the matrix at
            // identity.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    break;
            }

            // For 90 and 270 degrees the new bitmap has its width and height swapped; filter true
            // smooths the rotated pixels.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            return bm;
        } catch (IOException e) {
            return null;
        }
    }

}
