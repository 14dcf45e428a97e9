/*
 * Shows one question of a multiple-choice test, filled from its arguments: question texts, four
 * answers, the correct index, an earlier pick and result counts. A pick unchecks the other radio
 * buttons, reports the position and answer to the host activity, and stores 1 or 0 under the
 * position key in ScorePrefs. onCreateView writes the same mark, or -1 when nothing was picked,
 * and shows true and false icons for an answered row. The finish button either asks the host to
 * finish or, once it reads retry, reopens TestActivity. A broadcast receiver registered for the
 * view's lifetime fills the result card.
 */
package codepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.activity.TestActivity;
import com.syvemex.learnportuguese.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fragment that shows a question.
 *
 */
public class TestQuestionFragment extends Fragment implements View.OnClickListener {
	private String tag;

	// The position of this row in the list of rows that are displayed on screen
	private int position;

	// The radio button selected (0 - 3), -1 if not set;
	private int selectedAnswer = -1;

	// The position of the correct answer (0 - 3)
	private int correctIndex;
	
	// Text views
	private TextView questionEn;
	private TextView questionChinese;
	/**
	 * These result card counts are filled in by the broadcast receiver.
	 */
	private TextView trueCountView;
	private TextView falseCountView;
	private TextView emptyCountView;

	// Buttons
	private Button finishButton;

	// Radio buttons representing the answers to the question
	private RadioButton radioAnswer1;
	private RadioButton radioAnswer2;
	private RadioButton radioAnswer3;
	private RadioButton radioAnswer4;
	
	// Icons representing the status of the answers
	private ImageView answerIcon1;
	private ImageView answerIcon2;
	private ImageView answerIcon3;
	private ImageView answerIcon4;
	
	private FirebaseAnalytics analytics;
	
	// Number of correct and unanswered questions, shown in the result card.
	private int correctCount = 0;
	/**
	 * Read as the negated mark_empty argument, so a passed -3 becomes 3 unanswered questions.
	 */
	private int emptyCount = 0;
	
	// Local storage for the user selections
	private ScorePrefs userProgress;
	/**
	 * Visible from creation only on position 19. On other pages it appears only after the
	 * show-result broadcast.
	 */
	private CardView resultCard;

	// Callback implemented by the host Activity to control the test finishing.
	public interface OnTestFinishListener {
		public void onTestFinished();
	}

	/**
	 * Receives each pick as the page position and the chosen slot 0 to 3.
	 */
	public interface OnAnswerSelectedListener {
		public void onAnswerSelected(int position, int answer);
	}
	
	private OnAnswerSelectedListener answerSelectedListener;

	private OnTestFinishListener finishCallback;
	
	private static AppController appController;

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void onAttach(Context ctx) {
		super.onAttach(ctx);

		// The host Activity must implement both callback listeners
		finishCallback = (OnTestFinishListener)ctx;
		// If the host lacks either interface, a ClassCastException is thrown here at attach time
		// rather than later at a callback.
		answerSelectedListener = (OnAnswerSelectedListener)ctx;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_test, container, false);

		// This field instance is the one that onClick and onDestroyView write through.
		userProgress = new ScorePrefs(getActivity());
		questionEn = (TextView) v.findViewById(R.id.tv_test_reading_ques_en);
		questionChinese = (TextView) v.findViewById(R.id.tv_test_reading_ques_chinese);
		
		finishButton = (Button)v.findViewById(R.id.btn_finish);
		finishButton.setOnClickListener(this);
		
		radioAnswer1 = (RadioButton)v.findViewById(R.id.rb_answer1);
		radioAnswer1.setOnClickListener(this);

		radioAnswer2 = (RadioButton)v.findViewById(R.id.rb_answer2);
		radioAnswer2.setOnClickListener(this);
		
		radioAnswer3 = (RadioButton)v.findViewById(R.id.rb_answer3);
		radioAnswer3.setOnClickListener(this);

		radioAnswer4 = (RadioButton)v.findViewById(R.id.rb_answer4);
		radioAnswer4.setOnClickListener(this);
		
		answerIcon1 = (ImageView)v.findViewById(R.id.iv_answer1);
		answerIcon2 = (ImageView)v.findViewById(R.id.iv_answer2);
		answerIcon3 = (ImageView)v.findViewById(R.id.iv_answer3);
		answerIcon4 = (ImageView)v.findViewById(R.id.iv_answer4);
		
		trueCountView = (TextView)v.findViewById(R.id.tv_true);
		falseCountView = (TextView)v.findViewById(R.id.tv_false);
		emptyCountView = (TextView)v.findViewById(R.id.tv_empty);
		resultCard = (CardView) v.findViewById(R.id.cardview_row2);
		
		appController = AppController.getInstance();

		// Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(getActivity());
		
		Bundle b = getArguments();

		// Without arguments the page keeps its layout texts and selectedAnswer stays -1.
		if (b != null) {
			position = b.getInt("position");
			// getInt returns 0 for a missing key, so the host has to pass -1 explicitly for an
			// unanswered row, or it reads as a pick of the first answer.
			selectedAnswer = b.getInt("row_user_selected");
			
			// This local instance shadows the field. It writes the row's mark under the position
			// key as onClick does: -1 with no answer, else 1 for the correct index and 0 otherwise.
			correctIndex = b.getInt("row_true");
			ScorePrefs userProgress = new ScorePrefs(getActivity());
			userProgress.setInt(String.valueOf(position),
					selectedAnswer == -1 ? -1 : (selectedAnswer == correctIndex ? 1 : 0));
			
			questionEn.setText(b.getString("ques_row1"));
			questionChinese.setText(b.getString("ques_row2"));
			radioAnswer1.setText(b.getString("answer1"));
			radioAnswer2.setText(b.getString("answer2"));
			radioAnswer3.setText(b.getString("answer3"));
			radioAnswer4.setText(b.getString("answer4"));
			
			// Position 19 is the last of the twenty questions that the failed count assumes, so
			// its result card shows from the start.
			if (this.position == 19) {
				resultCard.setVisibility(View.VISIBLE);
			} else {
				resultCard.setVisibility(View.GONE);
			}
			// These counts are only stored here and are shown later, when the show-result
			// broadcast arrives.
			correctCount = b.getInt("mark_correct");
			emptyCount = b.getInt("mark_empty") * -1;
			
			// Icons are set only for an answered row. The correct slot gets the true icon, a
			// different picked slot gets the false icon, and the rest are hidden. For example,
			// correctIndex 2 with pick 0 marks icon 3 true and icon 1 false.
			if (selectedAnswer != -1) {
				if (this.position == 19) {
					// On the last page an answered row turns finish into retry, so the next tap
					// restarts instead of finishing.
					finishButton.setText(getString(R.string.btn_retry_title));
				}
				
				// INVISIBLE keeps each hidden icon's space, so the answer rows do not shift when
				// icons change.
				switch (correctIndex) {
				case 0:
					switch (selectedAnswer) {
					case 0:
						answerIcon1.setImageResource(R.drawable.ic_true);
						answerIcon1.setVisibility(View.VISIBLE);
						
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 1:
						answerIcon2.setImageResource(R.drawable.ic_false);
						answerIcon2.setVisibility(View.VISIBLE);
						
						answerIcon1.setImageResource(R.drawable.ic_true);
						answerIcon1.setVisibility(View.VISIBLE);
						
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 2:
						answerIcon3.setImageResource(R.drawable.ic_false);
						answerIcon3.setVisibility(View.VISIBLE);
						
						answerIcon2.setVisibility(View.INVISIBLE);
						
						answerIcon1.setImageResource(R.drawable.ic_true);
						answerIcon1.setVisibility(View.VISIBLE);
						
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 3:
						answerIcon4.setImageResource(R.drawable.ic_false);
						answerIcon4.setVisibility(View.VISIBLE);
						
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon3.setVisibility(View.INVISIBLE);
						
						answerIcon1.setImageResource(R.drawable.ic_true);
						answerIcon1.setVisibility(View.VISIBLE);
						break;

					default:
						break;
					}
					break;
				case 1:
					switch (selectedAnswer) {
					case 0:
						answerIcon1.setImageResource(R.drawable.ic_false);
						answerIcon1.setVisibility(View.VISIBLE);
						
						answerIcon2.setImageResource(R.drawable.ic_true);
						answerIcon2.setVisibility(View.VISIBLE);
						
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 1:
						answerIcon2.setImageResource(R.drawable.ic_true);
						answerIcon2.setVisibility(View.VISIBLE);
						
						answerIcon1.setVisibility(View.INVISIBLE);
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 2:
						answerIcon3.setImageResource(R.drawable.ic_false);
						answerIcon3.setVisibility(View.VISIBLE);
						
						answerIcon2.setImageResource(R.drawable.ic_true);
						answerIcon2.setVisibility(View.VISIBLE);
						
						answerIcon1.setVisibility(View.INVISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 3:
						answerIcon4.setImageResource(R.drawable.ic_false);
						answerIcon4.setVisibility(View.VISIBLE);
						
						answerIcon2.setImageResource(R.drawable.ic_true);
						answerIcon2.setVisibility(View.VISIBLE);
						
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						break;

					default:
						break;
					}
					break;
				case 2:
					switch (selectedAnswer) {
					case 0:
						answerIcon1.setImageResource(R.drawable.ic_false);
						answerIcon1.setVisibility(View.VISIBLE);
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon3.setImageResource(R.drawable.ic_true);
						answerIcon3.setVisibility(View.VISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 1:
						answerIcon2.setImageResource(R.drawable.ic_false);
						answerIcon2.setVisibility(View.VISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						answerIcon3.setImageResource(R.drawable.ic_true);
						answerIcon3.setVisibility(View.VISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 2:
						answerIcon3.setImageResource(R.drawable.ic_true);
						answerIcon3.setVisibility(View.VISIBLE);
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						answerIcon4.setVisibility(View.INVISIBLE);
						break;
					case 3:
						answerIcon4.setImageResource(R.drawable.ic_false);
						answerIcon4.setVisibility(View.VISIBLE);
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon3.setImageResource(R.drawable.ic_true);
						answerIcon3.setVisibility(View.VISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						break;

					default:
						break;
					}
					break;
				case 3:
					switch (selectedAnswer) {
					case 0:
						answerIcon1.setImageResource(R.drawable.ic_false);
						answerIcon1.setVisibility(View.VISIBLE);
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon4.setImageResource(R.drawable.ic_true);
						answerIcon4.setVisibility(View.VISIBLE);
						break;
					case 1:
						answerIcon2.setImageResource(R.drawable.ic_false);
						answerIcon2.setVisibility(View.VISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon4.setImageResource(R.drawable.ic_true);
						answerIcon4.setVisibility(View.VISIBLE);
						break;
					case 2:
						answerIcon3.setImageResource(R.drawable.ic_false);
						answerIcon3.setVisibility(View.VISIBLE);
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						answerIcon4.setImageResource(R.drawable.ic_true);
						answerIcon4.setVisibility(View.VISIBLE);
						break;
					case 3:
						answerIcon4.setImageResource(R.drawable.ic_true);
						answerIcon4.setVisibility(View.VISIBLE);
						answerIcon2.setVisibility(View.INVISIBLE);
						answerIcon3.setVisibility(View.INVISIBLE);
						answerIcon1.setVisibility(View.INVISIBLE);
						break;

					default:
						break;
					}
					break;

				default:
					break;
				}
			}
		}

        registerResultReceiver();
		return v;
	}

	@Override
	public void onClick(View v) {
		// Each radio button unchecks the other three itself, so only one pick is shown at a time.
		switch (v.getId()) {
		case R.id.rb_answer1:
			radioAnswer2.setChecked(false);
			radioAnswer3.setChecked(false);
			radioAnswer4.setChecked(false);
			selectedAnswer = 0;
			
			if (answerSelectedListener != null) {
				// The host learns the pick before the mark is stored, with the page position so it
				// can tell the pages apart.
				answerSelectedListener.onAnswerSelected(position, selectedAnswer);
			}
			
			// Stores 1 for a correct pick and 0 for a wrong one under the position key. This
			// replaces the mark written during onCreateView.
			if(correctIndex==selectedAnswer) {
				userProgress.setInt(String.valueOf(position), 1);
			} else {
				userProgress.setInt(String.valueOf(position), 0);
			}
			break;
		case R.id.rb_answer2:
			radioAnswer1.setChecked(false);
			radioAnswer3.setChecked(false);
			radioAnswer4.setChecked(false);
			selectedAnswer = 1;
			
			if (answerSelectedListener != null) {
				answerSelectedListener.onAnswerSelected(position, selectedAnswer);
			}
			
			if(correctIndex==selectedAnswer) {
				userProgress.setInt(String.valueOf(position), 1);
			} else {
				userProgress.setInt(String.valueOf(position), 0);
			}
			break;
		case R.id.rb_answer3:
			radioAnswer2.setChecked(false);
			radioAnswer1.setChecked(false);
			radioAnswer4.setChecked(false);
			selectedAnswer = 2;
			
			if (answerSelectedListener != null) {
				answerSelectedListener.onAnswerSelected(position, selectedAnswer);
			}
			
			if(correctIndex==selectedAnswer) {
				userProgress.setInt(String.valueOf(position), 1);
			} else {
				userProgress.setInt(String.valueOf(position), 0);
			}
			break;
		case R.id.rb_answer4:
			radioAnswer2.setChecked(false);
			radioAnswer3.setChecked(false);
			radioAnswer1.setChecked(false);
			selectedAnswer = 3;
			
			if (answerSelectedListener != null) {
				answerSelectedListener.onAnswerSelected(position, selectedAnswer);
			}
			
			if(correctIndex==selectedAnswer) {
				userProgress.setInt(String.valueOf(position), 1);
			} else {
				userProgress.setInt(String.valueOf(position), 0);
			}
			break;
			
			// The button label decides the action. The btn_finish text asks the host to finish the
			// test, and any other text, such as retry, clears stored progress and starts
			// TestActivity, clearing activities above an existing instance.
			case R.id.btn_finish:
				String buttonText = finishButton.getText().toString();
				if (buttonText.equals(getString(R.string.btn_finish))) {
					if (finishCallback != null) {
						finishCallback.onTestFinished();
					}
				} else {
					// Progress is cleared before TestActivity starts again, so the new run does
					// not begin with this run's marks.
					userProgress.clear();
					
					Intent intent = new Intent(getActivity(), TestActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				break;
		}
	}

	// region BROADCAST RECEIVER =========================================================

    /**
     * Shows the test result when the show-result broadcast arrives.
     * Only that action is handled.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        // The counts shown are the ones passed in at creation, not recounted here. Failed is 20
        // minus correct and empty, so 12 correct and 3 empty show 5 failed.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only matching specifically action
            if ("com.syvemex.learnportuguese.fragment.ACTION_SHOW_RESULT".equals(intent.getAction())) {
            	String correctText = getString(R.string.correct) + " " + correctCount;
				String emptyText = getString(R.string.empty) + " " + emptyCount;
				String failedText = getString(R.string.failed) + " " + (20 - (correctCount + emptyCount));
            	
            	trueCountView.setText(correctText);
            	emptyCountView.setText(emptyText);
            	falseCountView.setText(failedText);
				// After the result is shown the button reads retry, so a later tap restarts
				// instead of asking the host to finish again.
				finishButton.setText(getString(R.string.btn_retry_title));
				resultCard.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Register the result receiver for the show-result action
     */
    private void registerResultReceiver() {
        if (resultReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.syvemex.learnportuguese.fragment.ACTION_SHOW_RESULT");

            // Registered on the host activity with a filter for only the show-result action, and
            // onReceive checks the action again.
            getActivity().registerReceiver(resultReceiver, filter);
        }
    }

    /**
     * Unregister the result receiver
     */
    private void unregisterResultReceiver() {
        if (resultReceiver != null) {
            // Must match the registration from the same view's creation, or the activity will
            // reject the call.
            getActivity().unregisterReceiver(resultReceiver);
        }
    }
    //endregion BROADCAST RECEIVER

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView, so a recreated view can register the
        // receiver again.
        unregisterResultReceiver();
        
        // Clears the user selections for this stage
		userProgress.clear();
        super.onDestroyView();
    }
	
}
