/*
 * Click handler for a home screen button that opens the table screen with a value chosen by the
 * button's index.
 */
package app.ui;

import android.view.View;

import com.ralvono.ilyasapps.additiontables.activity_home;

public final class HomeClickListener implements View.OnClickListener {

    public final int index;
    public final activity_home activity;

    public HomeClickListener(activity_home activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 gives 10, 1 gives 20, and any other index gives 30.
        switch (index) {
            case 0:
                activity.openTableScreen(10);
                break;
            case 1:
                activity.openTableScreen(20);
                break;
            default:
                activity.openTableScreen(30);
                break;
        }
    }
}
