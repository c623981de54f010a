package fendaTro;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.valvotec.georo.Debug;
import com.valvotec.georo.R;

import java.util.Locale;

import prilaTor.GamePlaylistActivity;

import service.Service;

/**
 * Represents a question answered by typing, with the options offered as suggestions.
 */
public class WriteChoicesQuestion extends QuestionFragment {

	protected String correctAnswer;
	private View view;
	private GamePlaylistActivity activity;
	private AutoCompleteTextView answer;
	private Intent data;
	/**
	 * Becomes true at the first submitted answer, after which Enter, OK and a picked suggestion
	 * are ignored.
	 */
	private boolean answered = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.question_multiple_choice_write, container, false);

		activity = (GamePlaylistActivity)getActivity();
		return view;
	}

	@Override
	public void onResume() {
		TextView question = (TextView)view.findViewById(R.id.oneOptionQuestion);
		question.setText(data.getStringExtra("com.example.georo.question"));
		question.setTypeface(Service.getInstance().getFont());

		correctAnswer = data.getStringExtra("com.example.georo.correctAnswer");

		Debug.d("Write choice question");
		Debug.d("Correct answer: " + correctAnswer);

		String[] options = data.getStringArrayExtra("com.example.georo.optionsArray");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_dropdown, options);

		answer = (AutoCompleteTextView) view.findViewById(R.id.AutoCompleteTextView);
		answer.setTypeface(Service.getInstance().getFont());
		answer.setAdapter(adapter);
        answer.setOnKeyListener(new View.OnKeyListener() {
        	@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Key down and key up both carry this key code; only the key up answers, so one
				// press of Enter answers once.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					checkAnswer();
				}
				// Returning false lets the key event also reach the text view itself.
				return false;
			}
		});
        answer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Picking a suggestion submits it at once, without waiting for Enter or the OK
				// button.
				checkAnswer();
			}
		});

        Button okBtn = (Button) view.findViewById(R.id.OkBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
			}
		});

		super.onResume();
	}

	@Override
	public void setupQuestion(Intent data) {
		this.data = data;
	}

	private void checkAnswer() {
		if (answered) {
			return;
		}
		answered = true;

		// Both sides go through the same lowercasing and diacritic replacement. The comparison
		// therefore ignores case and those accents.
		String strAnswer = stripRomanianCharacters(answer.getText().toString());
		String strCorrectAnswer = stripRomanianCharacters(correctAnswer);

		boolean response;
		// An empty answer is checked first, because the trailing-character test below needs at
		// least one character.
		if (strAnswer.length() == 0) {
			// An empty answer is wrong
			response = false;
		} else {
			// Drop a trailing newline so we test against the real answer.
			if (strAnswer.substring(strAnswer.length() - 1, strAnswer.length()).equals("\n")) {
				strAnswer = strAnswer.substring(0, strAnswer.length() - 1);
			}

			// Check case-insensitive answer against the stripped down correct answer
			if (strAnswer.equals(strCorrectAnswer)) {
				response = true;
			} else {
				response = false;
			}
		}

		// The unmodified correct answer is reported, so it keeps its original case and diacritics.
		activity.setQuestionResult(response, correctAnswer);
	}

	/**
	 * Strips the Romanian character set of diacritics.
	 */
	private String stripRomanianCharacters(String word) {
		return word
				.toLowerCase(Locale.US)
				.replace("\u0219", "s")
				.replace("\u021b", "t")
				.replace("\u0103", "a")
				.replace("\u00ee", "i")
				.replace("\u00e2", "a")
				.replace("\u015f", "s")
				.replace("\u0163", "t")
				.replace("\u0103", "a")
				.replace("\u00ee", "i")
				.replace("\u00e2", "a")
				.replace("\u00e3", "a");
	}
}
