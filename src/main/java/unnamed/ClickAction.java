package unnamed;

import android.view.View;

/**
 * A click that hands a value on; kind 8 is an event block of the week view, reported to the
 * week controller's event listener.
 */
public final class ClickAction implements View.OnClickListener {
    public final CalendarViewHolder holder;
    public final int kind;
    public final Object value;

    public ClickAction(CalendarViewHolder holder, int kind, Object value) {
        this.holder = holder;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 8:
                // value is passed on unchanged; the listener casts it.
                this.holder.controller.eventListener.onCalendarItem(this.value);
                return;
            // Any other kind ignores the click.
            default:
                return;
        }
    }
}
