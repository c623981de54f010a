/*
 * Checks that the database built by FreshService.init holds enough for every question set. It
 * needs at least ten country questions for each continent tested, 41 counties each with a county
 * and a capital location, and at least eight formations, each located. River and given-set
 * questions must also offer options that fit their answers. Options are read the way a screen gets
 * them, from the string array a question puts into an intent.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvotec.georo.FreshService;
import com.valvotec.georo.R;
import com.valvotec.georo.models.County;
import com.valvotec.georo.models.Formation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import models.Continents;
import models.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import questions.MainCityRegionQuestion;
import questions.RiverCountryQuestion;
import questions.RiverNoCountryQuestion;

/**
 * The database built from the shipped db.sql holds what the quiz's questions rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippedDataTest {

    /** The options a question hands its screen. */
    private static List<String> options(Question q) {
        // transmitOptions writes the options under the "com.example.georo.optionsArray" extra of a
        // fresh Intent. If no array was written, Arrays.asList throws and the test fails.
        Intent intent = new Intent();
        q.transmitOptions(intent);
        return Arrays.asList(intent.getStringArrayExtra("com.example.georo.optionsArray"));
    }

    @Test
    public void shippedDataServesEveryQuestionSet() {
        Service service = FreshService.init();
        for (Continents continent : new Continents[] {Continents.EUROPE, Continents.AMERICA,
                Continents.AFRICA, Continents.ASIA}) {
            assertTrue(continent.name(), service.getQuestionsWithCountriesOf(continent).size() >= 10);
        }

        List<County> counties = service.getCountyDao().loadAll();
        assertEquals(41, counties.size());
        // The first county's seat question, once given a context, must offer that county's name
        // among its options.
        MainCityRegionQuestion seat = new MainCityRegionQuestion(counties.get(0), false);
        seat.setContext(service.getContext());
        assertTrue(options(seat).contains(counties.get(0).getName()));
        for (County county : counties) {
            assertNotNull(county.getName(), county.getCountyLocation());
            assertNotNull(county.getName(), county.getCapitalLocation());
        }
        List<Formation> formations = service.getFormationDao().loadAll();
        assertTrue(formations.size() >= 8);
        for (Formation formation : formations) {
            assertNotNull(formation.getName(), formation.getLocation());
        }

        // Every river's countries, and every given-set answer, must be among the options offered.
        List<String> europe = Arrays.asList(service.getCountriesOfEuropeAsStringArray());
        for (Question q : service.getQuestionsWithRivers()) {
            List<String> options = options(q);
            // For RiverCountryQuestion only the answer is checked against the European countries.
            // Other river questions have every option after index 0 checked.
            if (q instanceof RiverCountryQuestion) {
                assertTrue(q.getAnswer(), europe.contains(q.getAnswer()));
            } else {
                for (String country : options.subList(1, options.size())) {
                    assertTrue(country, europe.contains(country));
                }
            }
        }
        for (Question q : service.getQuestionsWithGivenSet()) {
            List<String> options = options(q);
            assertTrue(q.getAnswer(), options.contains(q.getAnswer()));
            // A null option fails this check for the given-set questions.
            assertFalse(q.getAnswer(), options.contains(null));
        }
    }

    @Test
    public void riverDoesNotPassAnswerIsNeverOneOfItsCountries() {
        Service service = FreshService.init();
        // Ten passes over the same river questions. On each pass the answer must occur exactly
        // once in the options.
        for (int round = 0; round < 10; round++) {
            for (Question q : service.getQuestionsWithRivers()) {
                if (q instanceof RiverNoCountryQuestion) {
                    List<String> options = options(q);
                    assertEquals(options.toString(), 1, Collections.frequency(options, q.getAnswer()));
                }
            }
        }
    }

    @Test
    public void atlanticAndMediterraneanOffersFranceAndSpainWithoutSpain() {
        Service service = FreshService.init();
        for (Question q : service.getQuestionsWithGivenSet()) {
            // Finds the given-set question answered by the joint France and Spain option. Its
            // options start with no answer and must contain the joint option but neither country
            // alone. The test stops at the first match and fails if there is none.
            if (q.getAnswer().equals("Fran\u021ba & Spania")) {
                List<String> options = options(q);
                assertEquals(service.getContext().getString(R.string.no_answer), options.get(0));
                assertTrue(options.contains("Fran\u021ba & Spania"));
                assertFalse(options.contains("Spania"));
                assertFalse(options.contains("Fran\u021ba"));
                return;
            }
        }
        throw new AssertionError("no Atlantic and Mediterranean question");
    }
}
