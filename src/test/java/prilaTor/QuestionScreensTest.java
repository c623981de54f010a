/*
 * Exercises each kind of question screen by launching a chosen question straight into a
 * GamePlaylistActivity: radio-button choices, a spinner whose first item is no answer, a typed
 * answer matched regardless of case or accents, and a map that flood-fills a county area or marks
 * a city. setUp gives every test a fresh Service, an activity kept through its controller, and a
 * new game to score against. The map tests compare pixels drawn by the map view with the
 * romania.png asset, converted through the view's scale.
 */
package prilaTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvotec.georo.FreshService;
import com.valvotec.georo.R;
import com.valvotec.georo.models.County;
import com.valvotec.georo.models.LocationInImage;

import custom.CustomMapView;

import fendaTro.WriteChoicesQuestion;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import models.Question;
import models.River;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import questions.QuestionWithGivenSet;
import questions.RecogCityQuestion;
import questions.RecogCountyQuestion;
import questions.RegionMainCityQuestionContinents;
import questions.RiverCountryQuestion;

import service.Service;

/**
 * Each question screen, reached as the quiz reaches it: QuestionPlaylistActivity.launchQuestion.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {
    private Service service;
    private ActivityController<GamePlaylistActivity> controller;
    private GamePlaylistActivity activity;
    /**
     * The decoded map asset. The map test sets it before shownPixel, which scales by its width.
     */
    private Bitmap image;

    @Before
    public void setUp() {
        service = FreshService.init();
        controller = Robolectric.buildActivity(GamePlaylistActivity.class).setup();
        activity = controller.get();
        // startNewGame readies the game for scoring without the intro click that the quiz tests
        // use.
        activity.game.startNewGame();
    }

    /**
     * Gives the question the activity as its context, launches it, then idles the main looper so
     * the fragment's view exists when it is read.
     */
    private void show(Question question) {
        question.setContext(activity);
        activity.launchQuestion(question);
        QuizScreen.idle();
    }

    private String feedback() {
        return QuizScreen.text(QuizScreen.feedback(activity), R.id.feedBAnswerQuality);
    }

    @Test
    public void threeRadioButtonsAndTheRightOneScores() {
        // One of the three radio buttons must read Paris; choosing it gives good feedback and a
        // score of 1.
        show(new RegionMainCityQuestionContinents(service.getCountryDao().load(15L)));
        List<String> labels = new ArrayList<String>();
        for (int id : new int[] {R.id.RadioButton01, R.id.RadioButton02, R.id.RadioButton03}) {
            labels.add(QuizScreen.text(QuizScreen.screen(activity), id));
        }
        assertTrue(labels.toString(), labels.contains("Paris"));

        QuizScreen.answer(activity, "Paris", true);
        assertEquals(activity.getString(R.string.good_answer), feedback());
        assertEquals(1, activity.game.getScore());
    }

    @Test
    public void spinnerOffersNoAnswerFirstAndItsFirstSelectionIsNoAnswer() {
        show(new RiverCountryQuestion(new River("Sena", "Marea M\u00e2necii", "Fran\u021ba")));
        Spinner spinner = (Spinner) QuizScreen.screen(activity).findViewById(R.id.oneOptionSpinner);
        // Position 0 holds the no-answer text, so the spinner has one more item than there are
        // European countries.
        assertEquals(activity.getString(R.string.no_answer), spinner.getItemAtPosition(0));
        assertEquals(service.getCountriesOfEuropeAsStringArray().length + 1, spinner.getCount());
        // The spinner's automatic first selection must not count as an answer, so no feedback
        // exists yet.
        assertNull(QuizScreen.feedback(activity));
        // Coming back to the screen selects its first item again, which is still no answer.
        controller.pause().resume();
        QuizScreen.idle();
        assertNull(QuizScreen.feedback(activity));

        QuizScreen.answer(activity, "Fran\u021ba", true);
        assertEquals(activity.getString(R.string.good_answer), feedback());
        assertEquals(1, activity.game.getScore());
    }

    /** This question is typed or picked at random: it is shown until it comes typed. */
    private View showTyped(Question question) {
        // Up to 100 launches, each a new fragment; the check reads the fragment on screen. An
        // AssertionError follows if none is typed.
        for (int i = 0; i < 100; i++) {
            show(question);
            if (QuizScreen.question(activity) instanceof WriteChoicesQuestion) {
                return QuizScreen.screen(activity);
            }
        }
        throw new AssertionError("never shown as a typed question");
    }

    @Test
    public void typedAnswerIgnoresCaseAndDiacriticsAndEmptyIsWrong() {
        QuestionWithGivenSet question = new QuestionWithGivenSet("Strasbourg", "Fran\u021ba");
        question.setOptions(service.getCountriesOfEuropeAsStringArray());

        View screen = showTyped(question);
        ((TextView) screen.findViewById(R.id.AutoCompleteTextView)).setText("FRAN\u0162A");
        screen.findViewById(R.id.OkBtn).performClick();
        QuizScreen.idle();
        assertEquals(activity.getString(R.string.good_answer), feedback());

        // After the delay the question is shown again until it is typed. OK with the field left
        // empty must give bad feedback.
        QuizScreen.next();
        screen = showTyped(question);
        screen.findViewById(R.id.OkBtn).performClick();
        QuizScreen.idle();
        assertEquals(activity.getString(R.string.bad_answer), feedback());
    }

    /** The map as the screen shows it, read in the map image's own coordinates. */
    private int shownPixel(int x, int y) {
        // Draws the view into a bitmap of its own size. Image coordinates are then scaled by the
        // width ratio alone, which the height must share too: a 600-wide view of a 300-wide image
        // gives a ratio of 2.0, so image point (290, 200) is read at (580, 400).
        CustomMapView map = (CustomMapView) QuizScreen.screen(activity).findViewById(R.id.romanianMapView1);
        Bitmap shown = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shown));
        double ratio = (double) map.getWidth() / image.getWidth();
        return shown.getPixel((int) (x * ratio), (int) (y * ratio));
    }

    /** The light colour that the flood fill paints over. */
    private static boolean light(int color) {
        // All three channels must be above 200: white passes, while a mid-grey of (128, 128, 128)
        // fails.
        return Color.red(color) > 200 && Color.green(color) > 200 && Color.blue(color) > 200;
    }

    @Test
    public void mapFillsTheCountyAreaOrMarksTheCity() throws IOException {
        image = BitmapFactory.decodeStream(activity.getAssets().open("romania.png"));
        County county = service.getCountyDao().load(1L);
        LocationInImage area = county.getCountyLocation();
        // A point 50 left of and 30 above the county's location. It is required to be light in the
        // image and is expected to be filled, so it lies in the same light area.
        int aboveLeftX = area.getX() - 50;
        int aboveLeftY = area.getY() - 30;
        // A precondition on the asset: all three probe points are light before anything is drawn.
        assertTrue(light(image.getPixel(area.getX(), area.getY())) && light(image.getPixel(290, 200))
                && light(image.getPixel(aboveLeftX, aboveLeftY)));

        show(new RecogCountyQuestion(county));
        // A pause and resume before reading must keep the fill and must not produce feedback.
        controller.pause().resume();
        QuizScreen.idle();
        assertNull(QuizScreen.feedback(activity));
        // Three points come out black: the county point, the nearby point and (290, 200). So the
        // fill covers that whole light area, while the corner at (3, 3) is drawn as in the image.
        assertEquals(Color.BLACK, shownPixel(area.getX(), area.getY()));
        assertEquals(Color.BLACK, shownPixel(aboveLeftX, aboveLeftY));
        assertEquals(Color.BLACK, shownPixel(290, 200));
        assertEquals(image.getPixel(3, 3), shownPixel(3, 3));

        LocationInImage city = county.getCapitalLocation();
        show(new RecogCityQuestion(county));
        // The city question marks the capital's location black and leaves (290, 200) as in the
        // image, so the previous county fill is not carried over.
        assertEquals(Color.BLACK, shownPixel(city.getX(), city.getY()));
        assertEquals(image.getPixel(290, 200), shownPixel(290, 200));
    }

    @Test
    public void mapFillOfAnAreaTouchingTheImageEdgeStopsThere() throws Exception {
        // Launching creates the map view, whose private fields are replaced by reflection below.
        show(new RecogCountyQuestion(service.getCountyDao().load(1L)));
        CustomMapView map = (CustomMapView) QuizScreen.screen(activity).findViewById(R.id.romanianMapView1);
        // A map whose light area reaches every edge, in place of the shown one.
        Bitmap light = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        light.eraseColor(Color.WHITE);
        // Swaps the private background bitmap and the canvas that draws on it, so that floodFill
        // paints onto the small white bitmap.
        Field bitmap = CustomMapView.class.getDeclaredField("btmBackground");
        bitmap.setAccessible(true);
        bitmap.set(map, light);
        Field canvas = CustomMapView.class.getDeclaredField("newCanvas");
        canvas.setAccessible(true);
        canvas.set(map, new Canvas(light));

        Method floodFill = CustomMapView.class.getDeclaredMethod("floodFill", int.class, int.class);
        floodFill.setAccessible(true);
        // Filling from (3, 2) must reach the opposite corners (0, 0) and (7, 5) and stop at the
        // edges. Any exception in the fill comes back wrapped in InvocationTargetException and
        // fails the test.
        floodFill.invoke(map, 3, 2);
        assertEquals(Color.BLACK, light.getPixel(0, 0));
        assertEquals(Color.BLACK, light.getPixel(7, 5));
    }
}
