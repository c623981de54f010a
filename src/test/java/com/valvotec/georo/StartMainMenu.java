package com.valvotec.georo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher, MainMenu, under Robolectric (the app's host) and prints the texts
 * its screen shows. Run it with: mvn -B -q test -Dtest=StartMainMenu
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainMenu {

    @Test
    public void start() {
        FreshService.init();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        System.out.println("MainMenu shows:");
        print(menu.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
