/*
 * Shows each bundled splash drawable that exists in turn, centred on a white screen at a fixed
 * aspect ratio, then opens PythonSDLActivity and closes itself. onCreate looks up the drawables,
 * sizes and stacks one hidden ImageView per image, and starts playAnimation at index 0. Each
 * image's fade-out listener calls playAnimation with the next index, so the images play strictly
 * one after another. When the index passes the last image, goToGameActivity runs, and it also runs
 * at once if no image was found.
 */
package com.android.boot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.renpy.android.PythonSDLActivity;

public class SplashActivity extends Activity {
    /**
     * Hold time in ms between fade-in and fade-out, so each image takes 1000 + 4000 + 1000 = 6000
     * ms.
     */
    private static final int DISPLAY_DURATION = 4000;
    private static final int FADE_DURATION = 1000;
    private static final float IMAGE_ASPECT = 1.5821139F;

    /**
     * Bound to the main looper so the delayed fade-out is started on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> splashImages = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tạo FrameLayout không có padding, rộng/cao full
        FrameLayout rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        rootLayout.setBackgroundColor(Color.WHITE);

        // Tải drawable từ resources thông qua tên resource
        List<Integer> resIds = new ArrayList<>();

        // getIdentifier returns 0 when no drawable has this name, so a missing image is skipped,
        // and the order stays splash_1 then splash_2.
        int resId1 = getResources().getIdentifier("splash_1", "drawable", getPackageName());
        if (resId1 != 0) resIds.add(resId1);

        int resId2 = getResources().getIdentifier("splash_2", "drawable", getPackageName());
        if (resId2 != 0) resIds.add(resId2);

        // Tính toán kích thước phù hợp với màn hình, giữ tỉ lệ ảnh IMAGE_ASPECT
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenW = metrics.widthPixels;
        int screenH = metrics.heightPixels;
        int targetW, targetH;

        // Fits the largest IMAGE_ASPECT box inside the screen: for 1080x2400 the aspect is 0.45,
        // so targetW = 1080 and targetH = (int)(1080 / 1.5821139) = 682; for 2400x1080 the height
        // is kept and targetW = 1708.
        float screenAspect = (float) screenW / screenH;
        if (screenAspect > IMAGE_ASPECT) {
            targetH = screenH;
            targetW = (int) (targetH * IMAGE_ASPECT);
        } else {
            targetW = screenW;
            targetH = (int) (targetW / IMAGE_ASPECT);
        }

        // Tạo LayoutParams cho ImageView để nằm giữa màn
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(targetW, targetH);
        imgParams.gravity = Gravity.CENTER;

        // Tạo ImageView cho từng drawable và thêm vào rootLayout
        for (int resId : resIds) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(resId);
            // Scale ảnh vào chính xác kích thước target
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Hidden until playAnimation reaches it; views are stacked, and later ones sit on top.
            iv.setVisibility(View.INVISIBLE);
            rootLayout.addView(iv, imgParams);
            splashImages.add(iv);
        }

        setContentView(rootLayout);

        if (!splashImages.isEmpty()) {
            playAnimation(0);
        } else {
            goToGameActivity();
        }
    }

    private void playAnimation(int index) {
        if (index >= splashImages.size()) {
            goToGameActivity();
            return;
        }
        currentIndex = index;
        final ImageView currentImage = splashImages.get(index);
        currentImage.setVisibility(View.VISIBLE);

        // Hiệu ứng Fade In
        final AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION);
        // Keeps the end alpha after the animation, so the image stays opaque during the hold and
        // transparent after fading out.
        fadeIn.setFillAfter(true);

        // Hiệu ứng Fade Out
        final AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(FADE_DURATION);
        fadeOut.setFillAfter(true);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-out starts DISPLAY_DURATION ms after the fade-in ends.
                mHandler.postDelayed(() -> {
                    currentImage.startAnimation(fadeOut);
                }, DISPLAY_DURATION);
            }
        });

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removed from layout before the next image starts, so it cannot cover the next
                // one.
                currentImage.setVisibility(View.GONE);
                playAnimation(index + 1);
            }
        });

        currentImage.startAnimation(fadeIn);
    }

    private void goToGameActivity() {
        Intent intent = new Intent(this, PythonSDLActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }
}
