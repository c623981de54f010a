/*
 * Checks that launching MainMenu leaves the Service with all five DAOs and that each of its three
 * buttons starts its own screen. setup() drives the activity through its lifecycle, so onCreate
 * has run before any assertion.
 */
package com.valvotec.georo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prilaTor.GamePlaylistActivity;

import service.Service;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void startInitialisesServiceAndShowsTheMenu() {
        // Clears the singleton Service so this test gets one bound to its own application and
        // database.
        FreshService.init();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

        Service service = Service.getInstance();
        assertNotNull(service.getCountyDao());
        assertNotNull(service.getCountryDao());
        assertNotNull(service.getContinentDao());
        assertNotNull(service.getFormationDao());
        assertNotNull(service.getLocationInImageDao());

        Button play = (Button) menu.findViewById(R.id.mainMenuPlay);
        // The expected label as the default resources give it.
        assertEquals("Joacă", play.getText().toString());
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started by the click just before it.
        play.performClick();
        assertEquals(GamePlaylistActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.mainMenuTraining).performClick();
        assertEquals(TrainingMenu.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.mainMenuSettings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
