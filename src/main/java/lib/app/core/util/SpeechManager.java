package lib.app.core.util;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.Html;

import java.util.Locale;

/**
 * Reads a post's text aloud with TextToSpeech.
 */
public class SpeechManager implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;

    public SpeechManager(Activity activity) {
        textToSpeech = new TextToSpeech(activity, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) textToSpeech.setLanguage(Locale.getDefault());
    }

    /**
     * The text is html; its markup is stripped before speaking.
     */
    public void speak(String text) {
        textToSpeech.speak(Html.fromHtml(text).toString(), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void stop() {
        textToSpeech.stop();
    }
}
