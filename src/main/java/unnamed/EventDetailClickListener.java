/*
 * Handles clicks on the event detail screen. Code 0 opens the add/edit event screen and passes the
 * current event id under the "event_id" extra. Any other code closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;
import me.norsavia.daywiseplanner.ui.calendar.EventDetailActivity;

public final class EventDetailClickListener implements View.OnClickListener {
    public final int action;
    public final EventDetailActivity activity;

    public EventDetailClickListener(EventDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(this.activity, AddEditEventActivity.class);
                intent.putExtra("event_id", this.activity.eventId);
                this.activity.startActivity(intent);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
