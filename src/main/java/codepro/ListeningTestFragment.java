/*
 * Runs a timed listening quiz in which each question plays a word's recording and the user picks
 * its translation from four buttons. A background task loads word rows, either for one category or
 * for all of them, and hands the list to showQuestion. The start button toggles a ten-second
 * QuestionTimer, whose ticks record secondsLeft so that a paused round resumes where it stopped. A
 * correct answer adds a point and starts a fresh ten-second question. A wrong answer or an expired
 * timer goes through onFinish, which shows a game-over dialog that saves a new high score and
 * offers retry or home.
 */
package codepro;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.activity.MainActivity;
import com.syvemex.learnportuguese.utils.AppController;
import com.syvemex.learnportuguese.utils.DecodeUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

/**
 * The loader reads categoryId from the "category_id" argument, and an empty string selects every
 * sentence instead of one category.
 */
public class ListeningTestFragment extends Fragment implements
		View.OnClickListener {

	public static final String TAG = "ListeningTestFragment";

	/**
	 * Each instance has its own timer and secondsLeft, so two quiz tabs never act on each other.
	 */
	private QuestionTimer countDownTimer;
	
	/**
	 * Toggles between start and stop, and its label names the action the next tap will take.
	 */
	private Button startButton;

	/**
	 * A value of -1 means no round is paused, so the next start begins a fresh ten-second
	 * question. Any other value is the whole seconds reported by the last tick, and it is used to
	 * build a shorter timer on resume.
	 */
	private long secondsLeft = -1;

	private Button answerButton1;
	private Button answerButton2;
	private Button answerButton3;
	private Button answerButton4;

	private TextView scoreView;
	private TextView timeView;

	/**
	 * True while the quiz is paused or not yet started. In that state answer taps only show a
	 * toast, and showQuestion starts no timer.
	 */
	private boolean stopped = true;
	/**
	 * Button slot, 0 to 3, that holds the right translation for the current question. It is -1
	 * before any question is shown, so no tap matches it.
	 */
	private int correctIndex = -1;

	/**
	 * Counts correct answers since creation or the last restartTest, and each correct tap adds
	 * one.
	 */
	private int score = 0;

	private QuestionDatabase questionDb;
	private ArrayList<WordEntry> questions;
	private LoadQuestionsTask loadTask;

	/**
	 * Set by showQuestion and read only by the start handler, where a non-empty value shows that a
	 * question has been loaded.
	 */
	private String correctAnswer;
	/**
	 * The word whose recording presentWord plays when a round starts.
	 */
	private WordEntry currentWord;
	
	/**
	 * Set by setUserVisibleHint and checked before a configuration change restarts the round.
	 */
	private boolean visible = false;
	
	// Local storage for user selections
	private ScorePrefs progressStore;
	private String categoryId;

	private FirebaseAnalytics analytics;
	
	private static AppController appController;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_test_listening, container,
				false);

		LinearLayout toolbar = (LinearLayout) v.findViewById(R.id.ll_toobar_test_reading);
		toolbar.setVisibility(View.GONE);

		startButton = (Button) v.findViewById(R.id.btn_test_reading_start);
		startButton.setOnClickListener(this);

		answerButton1 = (Button) v.findViewById(R.id.btn_test_reading_answer_1);
		answerButton1.setOnClickListener(this);

		answerButton2 = (Button) v.findViewById(R.id.btn_test_reading_answer_2);
		answerButton2.setOnClickListener(this);

		answerButton3 = (Button) v.findViewById(R.id.btn_test_reading_answer_3);
		answerButton3.setOnClickListener(this);

		answerButton4 = (Button) v.findViewById(R.id.btn_test_reading_answer_4);
		answerButton4.setOnClickListener(this);

		scoreView = (TextView) v.findViewById(R.id.tv_test_reading_score);
		timeView = (TextView) v.findViewById(R.id.tv_test_reading_time);

		// The ten-second question timer ticks once a second. It is built here so the first start
		// tap can use it without building a new one.
		countDownTimer = new QuestionTimer(10000, 1000);

		// Initialize the DataBase
		questionDb = new QuestionDatabase(getActivity());

		// Try to get the category id from the bundle
		Bundle b = getArguments();
		if (b != null) {
			// An empty id makes loadQuestions read every sentence instead of one category.
			this.categoryId = b.getString("category_id");
		}
		
		// Start a load task
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			// Cancels a load still running from an earlier view, so only the new task delivers a
			// question list.
			loadTask.cancel(true);
		}
		loadTask = new LoadQuestionsTask();
		// The first question appears from onPostExecute once the rows arrive. Until then
		// correctAnswer is null and a start tap begins no timer.
		loadTask.execute();
		
		// Store for user statistics
		progressStore = new ScorePrefs(getActivity());
		
		appController = AppController.getInstance();
		
		// Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(getActivity());
        
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_test_reading_start:
			if (stopped) {
				startButton.setText(getString(R.string.stop_title));
				stopped = false;
				
				// A fresh round starts the existing ten-second timer and plays the word, but only
				// once a question has been loaded.
				if (secondsLeft == -1) {
					// Start timer from beginning
					if (correctAnswer != null && !correctAnswer.equals("")) {
						countDownTimer.start();
						presentWord(currentWord);
					}
					
				} else {
					// Resume the timer with the seconds that were left
					// Resumes from the last tick. For example, secondsLeft 7 gives a new 7 000 ms
					// timer; no sound is replayed.
					countDownTimer = new QuestionTimer(secondsLeft * 1000, 1000);
					countDownTimer.start();
				}
			} else {
				// Cancelling keeps the secondsLeft from the last tick, so the next start takes the
				// resume branch.
				startButton.setText(getString(R.string.start_title));
				countDownTimer.cancel();
				stopped = true;
			}
			break;
		case R.id.btn_test_reading_answer_1:
			// While paused, answers are refused with a toast, so a round cannot be scored without
			// its timer.
			if(stopped)
				Toast.makeText(getActivity(), getString(R.string.btn_start_not_click), Toast.LENGTH_SHORT).show();
			else {
				onAnswerChosen(correctIndex == 0);
			}
			break;
		case R.id.btn_test_reading_answer_2:
			if(stopped)
				Toast.makeText(getActivity(), getString(R.string.btn_start_not_click), Toast.LENGTH_SHORT).show();
			else {
				onAnswerChosen(correctIndex == 1);
			}
			break;
		case R.id.btn_test_reading_answer_3:
			if(stopped)
				Toast.makeText(getActivity(), getString(R.string.btn_start_not_click), Toast.LENGTH_SHORT).show();
			else {
				onAnswerChosen(correctIndex == 2);
			}
			
			break;
		case R.id.btn_test_reading_answer_4:
			if(stopped)
				Toast.makeText(getActivity(), getString(R.string.btn_start_not_click), Toast.LENGTH_SHORT).show();
			else {
				onAnswerChosen(correctIndex == 3);
			}
			
			break;
		default:
			break;

		}
	}

	private void cancelTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * Either path ends by refreshing the score label. For example, a correct tap with score 2
	 * makes it 3, drops the running timer and builds a new ten-second one, which showQuestion then
	 * starts.
	 */
	private void onAnswerChosen(boolean correct) {
		if (correct) {
			++score;
			// We only reset time when user chooses correct answer
			cancelTimer();
			// A new timer is needed because the old one may be a shortened resume timer built from
			// secondsLeft.
			countDownTimer = new QuestionTimer(10000, 1000);
			showQuestion(questions);
		} else {
			// A wrong answer ends the round
			if (countDownTimer != null) {
				cancelTimer();
				// onFinish is called directly, so a wrong answer shows time-up and the game-over
				// dialog at once. Cancelling first keeps the real countdown from finishing later
				// and opening a second dialog.
				countDownTimer.onFinish();
			}
		}
		String s = getString(R.string.score_title) + " " + score;
		scoreView.setText(s);
	}

	/**
	 * Picks a random word and takes the wrong answers from the words 1, 3 and 5 places after it.
	 * With 30 words, positions 0 - 24 are possible and +5 reaches at most 29. With fewer than 6
	 * words there is no question to ask, so nothing is shown.
	 */
	private void showQuestion(ArrayList<WordEntry> questions) {
		if (questions == null || questions.size() <= 5) {
			return;
		}
		int size = questions.size();

		// Pick a random word; the wrong answers are taken from the words after it
		Random r = new Random();
		size -= 5;
		int questionPosition = r.nextInt(size);

		currentWord = questions.get(questionPosition);
		correctAnswer = questions.get(questionPosition).getNotes();
		String answer1 = questions.get(questionPosition + 1).getTranslation();
		String answer2 = questions.get(questionPosition + 3).getTranslation();
		String answer3 = questions.get(questionPosition + 5).getTranslation();
		
		// The right translation goes to a random slot and the three others fill the remaining
		// buttons. For example, correctIndex 2 puts it on button 3 and moves answer2 to button 1.
		correctIndex = r.nextInt(4);
		switch (correctIndex) {
		case 0:
			answerButton1.setText(questions.get(questionPosition).getTranslation());
			answerButton2.setText(answer1);
			answerButton3.setText(answer2);
			answerButton4.setText(answer3);
			break;
		case 1:
			answerButton2.setText(questions.get(questionPosition).getTranslation());
			answerButton1.setText(answer1);
			answerButton3.setText(answer2);
			answerButton4.setText(answer3);
			break;
		case 2:
			answerButton3.setText(questions.get(questionPosition).getTranslation());
			answerButton2.setText(answer1);
			answerButton1.setText(answer2);
			answerButton4.setText(answer3);
			break;
		case 3:
			answerButton4.setText(questions.get(questionPosition).getTranslation());
			answerButton2.setText(answer1);
			answerButton3.setText(answer2);
			answerButton1.setText(answer3);
			break;
		default:
			break;
		}
		if (!stopped) {
			// Only restart the timer if has not been stopped
			countDownTimer.start();
			// The word plays together with the timer start, so each new running question is heard
			// as soon as its time begins.
			presentWord(currentWord);
		}
	}
	
	/**
	 * Plays the word's recording; the reading test shows its text instead.
	 */
	protected void presentWord(WordEntry word) {
		appController.playSound(getActivity(), word.getNotes());
	}

    /**
     * Show game over dialog
     */
    private void showGameOverDialog() {
    	// Built anew on each call. onFinish opens it after the timer expires and also after a
    	// wrong answer.
    	final Dialog dialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game_over, null, false);
        dialog.setContentView(content);
        
        String scoreText = getString(R.string.score_title) + " " + score;
        TextView mark = (TextView)content.findViewById(R.id.dialog_score);
		mark.setText(scoreText);

		// The stored high score is replaced only when this round beats it. With 5 stored, a score
		// of 7 saves and shows 7, while a score of 4 leaves and shows 5.
		int highScore = progressStore.getHighScore();
		if (highScore < score) {
			highScore = score;
			progressStore.setHighScore(score);
		}
		
		String highScoreText = getString(R.string.dialog_high_score_title) + " " + highScore;
		TextView highScoreTextView = (TextView)content.findViewById(R.id.dialog_high_score);
		highScoreTextView.setText(highScoreText);
        
        Button retryButton = (Button)content.findViewById(R.id.btn_dialog_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling before restartTest replaces the timer, so the old one can no longer
                // tick into the labels.
                cancelTimer();
                restartTest();
            }
        });
        
        Button homeButton = (Button)content.findViewById(R.id.btn_dialog_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                
                // An empty category goes back to the previous screen. Otherwise MainActivity is
                // started, with any activities above an existing instance cleared.
                if (categoryId.equals("")) {
					getActivity().onBackPressed();
				} else {
					Intent backToMain = new Intent(getActivity(), MainActivity.class);
		            backToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(backToMain);
				}
            }
        });

        dialog.show();
    }

	/**
	 * Resets the score, labels and pause state and runs at once. Because stopped is already false,
	 * showQuestion starts the new ten-second timer and plays the word.
	 */
	private void restartTest() {
		score = 0;
		secondsLeft = -1;
		correctIndex = -1;
		startButton.setText(getString(R.string.stop_title));
		stopped = false;
		
		scoreView.setText(getString(R.string.score_title));
		timeView.setText(getString(R.string.time_init));

		countDownTimer = new QuestionTimer(10000, 1000);

		showQuestion(questions);
	}

	// region INTERNAL CLASSES ===========================================================

	class QuestionTimer extends CountDownTimer {

		public QuestionTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division rounds down, so 9 500 ms left shows 00:09. Values under ten get a
			// leading zero to keep two digits.
			long seconds = millisUntilFinished / 1000;
			
			secondsLeft = seconds;
			
			if (secondsLeft < 10) {
				timeView.setText("00:0"+secondsLeft); 
			} else {
				timeView.setText("00:"+secondsLeft); 
			}
			
		}

		@Override
		public void onFinish() {
			String timeUpText = getString(R.string.time_up); 
			timeView.setText(timeUpText);

			String timeUpScore = getString(R.string.score_title) 
					+ " "
					+ score;

			scoreView.setText(timeUpScore);
			
			// Reset for restart test
			secondsLeft = -1;

			showGameOverDialog();
		}
	}

	/**
	 * Reads rows off the main thread and delivers the list through onPostExecute on the main
	 * thread. A cancelled task does not reach onPostExecute.
	 */
	class LoadQuestionsTask extends AsyncTask<Void, Void, ArrayList<WordEntry>> {

		@Override
		protected ArrayList<WordEntry> doInBackground(Void... params) {
			return loadQuestions(params);
		}

		protected void onPostExecute(ArrayList<WordEntry> questions) {
			onQuestionsLoaded(questions);
		}

		/**
		 * The actual loading of the questions. This should be invoked in a
		 * background thread.
		 * 
		 */
		protected ArrayList<WordEntry> loadQuestions(Void... params) {
			// Fills a list of its own; onQuestionsLoaded hands it to the questions field on the main
			// thread, which reads that field in onAnswerChosen and restartTest.
			ArrayList<WordEntry> questions = new ArrayList<WordEntry>();
			
			Cursor cursor = null;
			// An empty categoryId reads every sentence, and any other value reads only that
			// category.
			if (categoryId.equals("")) {
				// No category given, load all question data
				cursor = questionDb.getAllSentences();
			} else {
				cursor = questionDb.getSentencesByCategory(categoryId);
			}
			
			// A missing cursor or a cursor with no rows returns null, which showQuestion treats as
			// nothing to ask.
			if (cursor != null && cursor.moveToFirst()) {
				DecodeUtil decoder = new DecodeUtil();
				
				do {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					
					String english = cursor.getString(cursor.getColumnIndex("english"));
					// The stored translation column is passed through DecodeUtil.decrypt before it
					// goes into the entry.
					String translation = decoder.decrypt(cursor.getString(cursor.getColumnIndex("japanese")));
					String voice = cursor.getString(cursor.getColumnIndex("voice"));
					
					WordEntry question = new WordEntry(english, voice, translation, "", 1, id);
					questions.add(question);
				} while (cursor.moveToNext());
				cursor.close();
				return questions;
			}
			
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}

		/**
		 * Shows the first question once the questions are loaded.
		 * 
		 */
		protected void onQuestionsLoaded(ArrayList<WordEntry> questions) {
			super.onPostExecute(questions);
			// Keeping the list on the fragment lets later correct answers and restarts draw from
			// the same rows.
			ListeningTestFragment.this.questions = questions;
			showQuestion(questions);
		}
	}
	
	/**
	 * Tracks whether this page is visible; used to restart the test on rotation
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		// Records whether this page is the one the user sees, for onConfigurationChanged.
		visible = isVisibleToUser;
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Only a running round on the visible page is restarted. It begins again from score zero
		// with a new question and a full ten seconds.
		if (visible && !stopped) {
			cancelTimer();
			restartTest();
		}
	}
	
	@Override
	public void onDestroyView() {
		// Stops the timer, the load and any playing sound, so none of them calls back into views
		// that are being torn down.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}

		if (appController != null) {
			appController.stopSound();
		}
		
		super.onDestroyView();
	}
	// endregion
}
