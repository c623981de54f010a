/*
 * Shows a three-option question as radio buttons and reports the picked option to the hosting
 * activity. onCreateView must run first, since onResume looks up its widgets in the inflated view.
 * setupQuestion must store the question Intent before onResume runs, because onResume reads the
 * question text, the correct answer and the option labels from it. The radio group's change
 * listener sends every check into checkAnswer, which scores at most one answer per fragment
 * instance.
 */
package fendaTro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvotec.georo.Debug;
import com.valvotec.georo.R;

import prilaTor.QuestionPlaylistActivity;

import service.Service;

public class MultipleChoiceQuestion extends QuestionFragment {
	private View view;
	private QuestionPlaylistActivity activity;
	private RadioGroup radioGroup;
	private RadioButton btn1;
	private RadioButton btn2;
	private RadioButton btn3;
	private TextView question;
	private String correctAnswer;
	private Intent data;
	/**
	 * Never reset, so once an answer is scored it stays true across later resumes of the same
	 * instance and no further check is scored.
	 */
	private boolean answered = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.question_multiple_choice, container, false);

		activity = (QuestionPlaylistActivity)getActivity();
		return view;
	}

	/**
	 * Ignores a cleared group, where the id is -1, and any check after the first. Otherwise it
	 * compares the checked button's label with the correct answer exactly, case included, and
	 * passes the result and the correct answer to the activity.
	 */
	private void checkAnswer(RadioGroup group, int checkedId) {
		if (checkedId == -1 || group.getCheckedRadioButtonId() == -1 || answered) {
			return;
		}

		// Ensure we only check the answer once, so the player can't change
		// his mind after having answered.
		answered = true;

		boolean response;
		Button selectedAnswer = (Button)view.findViewById(checkedId);
		if (selectedAnswer.getText().equals(correctAnswer)) {
			response = true;
		} else {
			response = false;
		}
		radioGroup.setEnabled(false);
		activity.setQuestionResult(response, correctAnswer);
	}

	@Override
	public void onResume() {
		question = (TextView)view.findViewById(R.id.TextView01);
		question.setText(data.getStringExtra("com.example.georo.question"));
		question.setTypeface(Service.getInstance().getFont());

		correctAnswer = data.getStringExtra("com.example.georo.correctAnswer");

		Debug.d("Multiple choice question");
		Debug.d("Correct answer: " + correctAnswer);

		radioGroup = (RadioGroup)view.findViewById(R.id.RadioGroup01);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				checkAnswer(group, checkedId);
			}
		});

		btn1 = (RadioButton)view.findViewById(R.id.RadioButton01);
		btn1.setTypeface(Service.getInstance().getFont());
		btn2 = (RadioButton)view.findViewById(R.id.RadioButton02);
		btn2.setTypeface(Service.getInstance().getFont());
		btn3 = (RadioButton)view.findViewById(R.id.RadioButton03);
		btn3.setTypeface(Service.getInstance().getFont());

		// Only the first three entries are used, so the array needs at least three; any further
		// entries are ignored.
		String[] options = data.getStringArrayExtra("com.example.georo.optionsArray");

		btn1.setText(options[0]);
		btn2.setText(options[1]);
		btn3.setText(options[2]);

		super.onResume();
	}

	@Override
	public void setupQuestion(Intent data) {
		this.data = data;
	}
}
