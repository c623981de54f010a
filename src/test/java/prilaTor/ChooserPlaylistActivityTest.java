/*
 * Checks the training menu's route into a ChooserPlaylistActivity quiz under Robolectric. With no
 * box ticked, the start button launches nothing. With checkBox4 ticked, the launched quiz holds
 * one continent question per capital of the countries stored under CONTINENT_ID "1", each answered
 * by one of those capitals, and its screen shows the current question.
 */
package prilaTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.valvotec.georo.FreshService;
import com.valvotec.georo.R;
import com.valvotec.georo.TrainingMenu;
import com.valvotec.georo.models.Country;

import java.util.HashSet;
import java.util.Set;

import models.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import questions.RegionMainCityQuestionContinents;

import service.Service;

@RunWith(RobolectricTestRunner.class)
public class ChooserPlaylistActivityTest {

    @Test
    public void europeTickedAsksOnlyEuropeanCapitalsAndNoneTickedStartsNothing() {
        Service service = FreshService.init();
        TrainingMenu menu = Robolectric.buildActivity(TrainingMenu.class).setup().get();
        // Nothing is ticked yet, so this click must not start an activity; getNextStartedActivity
        // returns null when none was started.
        menu.findViewById(R.id.trainingStart).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());

        ((CheckBox) menu.findViewById(R.id.checkBox4)).setChecked(true);
        menu.findViewById(R.id.trainingStart).performClick();
        // The intent the menu fired is handed back to Robolectric, so the quiz is built from
        // exactly what the menu sent.
        ChooserPlaylistActivity training = Robolectric.buildActivity(ChooserPlaylistActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        // A set, so the expected question count below is the number of distinct capitals.
        Set<String> capitals = new HashSet<String>();
        for (Country country : service.getCountryDao().query("CONTINENT_ID=?", new String[] {"1"},
                null, null, null)) {
            capitals.add(country.getCapital());
        }
        assertEquals(capitals.size(), training.questions.size());
        for (Question question : training.questions) {
            assertTrue(question instanceof RegionMainCityQuestionContinents);
            assertTrue(question.getAnswer(), capitals.contains(question.getAnswer()));
        }
        assertEquals(QuizScreen.current(training).getQuestion(), QuizScreen.shownQuestion(training));
    }
}
