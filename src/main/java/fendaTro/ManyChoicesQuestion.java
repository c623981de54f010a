package fendaTro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvotec.georo.Debug;
import com.valvotec.georo.R;

import prilaTor.GamePlaylistActivity;

import service.Service;

/**
 * Represents a multiple choice question whose options are shown in a spinner.
 */
public class ManyChoicesQuestion extends QuestionFragment {

	protected String correctAnswer;
	private View view;
	private GamePlaylistActivity activity;
	private Spinner optionsSpinner;
	private Intent data;
	/**
	 * Set by the first onItemSelected call after each resume. Until then, a selection is not
	 * treated as an answer.
	 */
	private boolean spinnerHadFakeFirst = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.question_multiple_choice_many_options, container, false);

		activity = (GamePlaylistActivity)getActivity();
		return view;
	}

	@Override
	public void onResume() {
		TextView question = (TextView)view.findViewById(R.id.oneOptionQuestion);
		question.setText(data.getStringExtra("com.example.georo.question"));
		question.setTypeface(Service.getInstance().getFont());

		correctAnswer = data.getStringExtra("com.example.georo.correctAnswer");

		Debug.d("Many choices question");
		Debug.d("Correct answer: " + correctAnswer);

		optionsSpinner = (Spinner) view.findViewById(R.id.oneOptionSpinner);
		String[] optionsTemp = data.getStringArrayExtra("com.example.georo.optionsArray");
		// One slot longer than the supplied options, so index 0 can hold the placeholder. For
		// example, 4 options give a 5-item spinner.
		String[] options = new String[optionsTemp.length + 1];

		// The spinner reports its initial selection, which is ignored, so a
		// "No answer" option is added as the first item
		options[0] = getString(R.string.no_answer);
		for(int i = 0; i < optionsTemp.length; i++) {
			options[i + 1] = optionsTemp[i];
		}

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_dropdown, options);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		optionsSpinner.setAdapter(adapter);

		// Each resume sets a new adapter, whose position 0 the spinner selects again.
		spinnerHadFakeFirst = false;
		optionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onNothingSelected(AdapterView<?> parent) { }

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				// The spinner calls this once for its initial selection of position 0, and that
				// call only sets the flag. Every later selection is scored, including picking the
				// placeholder again.
				if (!spinnerHadFakeFirst) {
					// Don't check an answer if the callback was called when the first item
					// is selected
					spinnerHadFakeFirst = true;
				} else {
					// Disabled before reporting, so the player cannot pick another option after
					// answering.
					optionsSpinner.setEnabled(false);
					boolean response;
					if (parent.getItemAtPosition(pos).toString().equals(correctAnswer)) {
						response = true;
					} else {
						response = false;
					}
					activity.setQuestionResult(response, correctAnswer);
				}
			}
		});
		super.onResume();
	}

	@Override
	public void setupQuestion(Intent data) {
		// Only stores the Intent, and onResume reads it. This must be called before the fragment
		// resumes.
		this.data = data;
	}
}
