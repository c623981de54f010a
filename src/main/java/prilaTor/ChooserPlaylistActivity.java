/*
 * Builds a quiz from the continents the launching intent switched on, then starts play at once
 * with no intro screen and with the HUD hidden. Each boolean extra adds that continent's country
 * questions to the inherited questions list, and the list is then handed to the game.
 */
package prilaTor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valvotec.georo.Debug;
import com.valvotec.georo.R;

import java.util.Collections;

import models.Continents;

import service.Service;

public class ChooserPlaylistActivity extends QuestionPlaylistActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);

        Intent intent = getIntent();

        // getExtras() must be non-null. A flag that is absent reads as false, so with no flags set
        // the questions list stays empty.
        if (intent.getExtras().getBoolean("africa")) {
            questions.addAll(Service.getInstance()
                    .getQuestionsWithCountriesOf(Continents.AFRICA));
        }

        if (intent.getExtras().getBoolean("america")) {
            questions.addAll(Service.getInstance()
                    .getQuestionsWithCountriesOf(Continents.AMERICA));
        }

        if (intent.getExtras().getBoolean("asia")) {
            questions.addAll(Service.getInstance()
                    .getQuestionsWithCountriesOf(Continents.ASIA));
        }

        if (intent.getExtras().getBoolean("europa")) {
            questions.addAll(Service.getInstance()
                    .getQuestionsWithCountriesOf(Continents.EUROPE));
        }

        // The shuffle runs before game.addQuestions, so the game receives the questions already in
        // random order.
        Collections.shuffle(questions);

        View hudLayout = findViewById(R.id.hud);
        hudLayout.setVisibility(View.GONE);

        if (!Service.getInstance().isPremium()) {
            findViewById(R.id.ad_game).setVisibility(View.VISIBLE);
            Debug.d("the user isn't premium, showing ad");
        } else {
            View ad = findViewById(R.id.ad_game);
            ad.setVisibility(View.GONE);
            Debug.d("the user IS premium NOT showing ad");
        }

        // The game must be reset and filled before launchQuestion asks it for the first question.
        addContextToQuestions();
        game.addQuestions(questions);
        game.startNewGame();
        launchQuestion();
    }
}
