/*
 * Builds AppActivity one lifecycle step at a time with a fragment view callback attached, advances
 * the looper in fixed steps, then inspects the last fragment and draws the decor view into a
 * bitmap written as PNG.
 */
package com.lorrilio.railwaytrain;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.game.ui.GameFragment;
import app.main.core.ViewIds;
import app.push.MainFragment;

import com.lorrilio.railwaytrain.core.AppActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: launches AppActivity as Android would, runs the main looper for a few
 * seconds, prints what the screen shows and saves it to target/screen.png. Not part of the tests:
 * run it with mvn test -Dtest=Launcher (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        // Registered after create but before start, so fragment views created as the activity
        // starts are still printed; false leaves child fragments unreported.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                System.out.println("Screen: " + fragment.getClass().getSimpleName());
            }
        }, false);
        controller.start().resume().visible();
        // Fifty 100 ms steps give 5 s of looper time, with about 1 s of real sleeps for background
        // work.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Fragment screen = AppTests.screen(activity);
        System.out.println("Shown now: " + screen.getClass().getSimpleName());
        if (screen instanceof MainFragment) {
            System.out.println("URL: " + shadowOf((WebView) screen.requireView().findViewById(ViewIds.mainView)).getLastLoadedUrl());
        } else if (screen instanceof GameFragment) {
            System.out.println("Stars: " + ((TextView) screen.requireView().findViewById(ViewIds.starsCountTextView)).getText());
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must exist for the stream to
        // open; PNG is lossless, so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
