/*
 * Shows one image from the Uri in the starting Intent's data and, when the user taps done, returns
 * it to the caller as JPEG bytes. The Uri is decoded once in onCreate into mBitmap, which both the
 * preview and the done handler use. Cancel, or done with no decoded image, only finishes without
 * setting a result, so the caller gets the default cancelled result.
 */
package com.galnovex.cyximextendlib.component.selectheadprotrait;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovex.cyximextendlib.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 预览选好或拍好的照片（不裁成圆形）；“完成”时把图片以 JPEG 字节放在结果的 "bitmap" 里返回（请求码由调用方定）
 */
public class PreviewNoCircleActivity extends AppCompatActivity {

    /**
     * Null when the Uri was missing or could not be read or decoded, so the done handler checks it
     * before compressing.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_no_circle);
        ImageView image = findViewById(R.id.iv_preview_image);
        mBitmap = load(getIntent().getData());
        if (mBitmap != null) {
            image.setImageBitmap(mBitmap);
        }
        TextView cancel = findViewById(R.id.tv_preview_cancel);
        cancel.setOnClickListener(v -> finish());
        TextView done = findViewById(R.id.tv_preview_done);
        done.setOnClickListener(v -> {
            // With no bitmap the result is left unset, so the caller gets RESULT_CANCELED and no
            // "bitmap" extra.
            if (mBitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 90 on the 0 to 100 scale gives up some detail for fewer bytes, and the
                // resulting bytes travel inside the result Intent.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                Intent data = new Intent();
                data.putExtra("bitmap", out.toByteArray());
                setResult(RESULT_OK, data);
            }
            finish();
        });
    }

    /**
     * Returns null for a null Uri, for a resolver that gives no stream, for data BitmapFactory
     * cannot decode, and for any exception while opening or reading. Try-with-resources closes the
     * stream in every case, and the image is decoded at full size with default options.
     */
    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
