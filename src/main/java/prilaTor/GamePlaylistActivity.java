/*
 * Runs the full quiz. onCreate loads every question category, shuffles them into the game and
 * shows an intro fragment, leaving the HUD and the ad hidden. Play begins only when startGame is
 * called: it resets the game, reveals the HUD and, for non-premium users, the ad, then launches
 * the first question. After each answer the overridden setQuestionResult refreshes the HUD from
 * the game, and the options menu leads back to the main menu.
 */
package prilaTor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valvotec.georo.Debug;
import com.valvotec.georo.Hud;
import com.valvotec.georo.Intro;
import com.valvotec.georo.MainMenu;
import com.valvotec.georo.R;

import java.util.Collections;

import models.Continents;

import service.Service;

public class GamePlaylistActivity extends QuestionPlaylistActivity {
    /**
     * Holds the HUD fragment added in onCreate; startGame and setQuestionResult push the game's
     * state into it.
     */
    private Hud hud;

    public void startGame() {
        // The game is reset first so that the HUD below shows the new game's values rather than
        // those of an earlier round.
        game.startNewGame();
        hud.update(game);

        View hudLayout = findViewById(R.id.hud);
        hudLayout.setVisibility(View.VISIBLE);

        // There is no premium branch here, so for premium users the ad hidden in onCreate stays
        // hidden.
        if (!Service.getInstance().isPremium()) {
            View ad = findViewById(R.id.ad_game);
            ad.setVisibility(View.VISIBLE);
            Debug.d("the user isn't premium,  showing ad");
        }

        launchQuestion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);

        // This replaces the initially empty list with the service's list and then appends to it,
        // so the returned list must accept addAll.
        questions = Service.getInstance().getQuestionsWithAllCounties();

        if (Service.getInstance().isPremium()) {
            Debug.d("the user IS premium showing EXTRA CONTENT");
            questions.addAll(Service.getInstance()
                    .getQuestionsWithMajorFormations());
        }
        questions.addAll(Service.getInstance().getQuestionsWithRivers());

        questions.addAll(Service.getInstance().getQuestionsWithCountriesOf(
                Continents.EUROPE));

        questions.addAll(Service.getInstance().getQuestionsWithCountriesOf(
                Continents.AMERICA));

        questions.addAll(Service.getInstance().getQuestionsWithCountriesOf(
                Continents.AFRICA));

        questions.addAll(Service.getInstance().getQuestionsWithCountriesOf(
                Continents.ASIA));

        questions.addAll(Service.getInstance().getQuestionsWithGivenSet());

        Collections.shuffle(questions);

        addContextToQuestions();
        game.addQuestions(questions);

        // The intro occupies fragment_container until the first launchQuestion replaces it with a
        // question fragment.
        Intro fragmentIntro = new Intro();
        FragmentManager mgr = getSupportFragmentManager();
        mgr.beginTransaction()
                .add(R.id.fragment_container, fragmentIntro)
                .commit();

        View ad = findViewById(R.id.ad_game);
        ad.setVisibility(View.GONE);

        hud = new Hud();
        mgr.beginTransaction().add(R.id.hud, hud).commit();

        View hudLayout = findViewById(R.id.hud);
        hudLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.during_game_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, including items other than this one. CLEAR_TOP
        // returns to an existing MainMenu by closing the activities above it in the task.
        if (item.getItemId() == R.id.duringGameMainMenu) {

            Intent menuIntent = new Intent(getApplicationContext(),
                    MainMenu.class);
            menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(menuIntent);
        }
        return true;
    }

    @Override
    public void setQuestionResult(boolean correct, String correctAnswer) {
        // The HUD is updated only after super has stored the answer, so it reflects the new
        // result.
        super.setQuestionResult(correct, correctAnswer);

        hud.update(game);
    }
}
