package com.qg.fnxnjy.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher activity under Robolectric and prints each window's views and their texts.
 * Not named like a test, so the test command skips it; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Run the due messages first, so the printed tree includes the views they add.
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            System.out.println("window:");
            print(window, "  ");
        }
    }

    private static void print(View view, String indent) {
        // Only TextViews and their subclasses print their text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level is indented two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
