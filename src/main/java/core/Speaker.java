/*
 * Starts one TextToSpeech engine with itself as the init listener; once init succeeds the language
 * becomes US English, and speak passes phrases to the engine.
 */
package core;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * The app's text-to-speech: speaks one phrase at a time in US English.
 */
public final class Speaker implements TextToSpeech.OnInitListener {

    public final TextToSpeech textToSpeech;
    public String voice = Locale.US.getDisplayName();

    public Speaker(Context context) {
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.US);
        }
    }

    public void speak(String phrase) {
        // QUEUE_FLUSH cuts off any phrase still playing; the phrase doubles as the utterance id.
        textToSpeech.speak(phrase, TextToSpeech.QUEUE_FLUSH, null, phrase);
    }
}
