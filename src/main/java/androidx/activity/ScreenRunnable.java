package androidx.activity;

import com.ralvono.ilyasapps.additiontables.activity_table;

import app.ui.AdBaseActivity;

/**
 * The screens' runnables, told apart by id: 25 loads the banner ad of an AdBaseActivity, 26 speaks
 * the next row of an activity_table.
 */
public final class ScreenRunnable implements Runnable {

    public final int id;
    public final Object owner;

    public ScreenRunnable(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any id other than 25 or 26 does nothing.
        switch (id) {
            case 25:
                ((AdBaseActivity) owner).layoutHelper.setup();
                break;
            case 26:
                speakNext((activity_table) owner);
                break;
            default:
                break;
        }
    }

    // Speaks one phrase and posts itself for the next; after the last, the table may move on.
    private void speakNext(activity_table table) {
        // position counts the phrases already spoken. Once it reaches the list's size, the
        // runnable stops posting itself.
        if (table.position < table.spokenPhrases.size()) {
            table.speaker.speak((String) table.spokenPhrases.get(table.position));
            table.position++;
            // Reposting this same runnable keeps a single chain running, with pronunciationSpeed
            // milliseconds between phrases.
            table.speechHandler.postDelayed(this, table.pronunciationSpeed);
        } else {
            // Reset so that the next run starts again from the first phrase.
            table.position = 0;
            if (table.automaticShuffle) {
                activity_table.advanceTable(table);
            }
        }
    }
}
