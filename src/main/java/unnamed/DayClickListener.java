/*
 * Handles a tap on a week-calendar day cell by computing the tapped slot's moment from the
 * controller's week start, this listener's day offset and the slot hour, then opening the event
 * editor with it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;

public final class DayClickListener implements android.view.View.OnClickListener {
   public final CalendarViewHolder host;
   public final int dayOffset;
   public final TimeSlotConfig timeConfig;

   public DayClickListener(CalendarViewHolder calendarViewHolder, int dayOffset, TimeSlotConfig timeSlotConfig) {
      this.host = calendarViewHolder;
      this.dayOffset = dayOffset;
      this.timeConfig = timeSlotConfig;
   }

   @Override
   public final void onClick(android.view.View view) {
      CalendarController calendarController = this.host.controller;
      // Taps do nothing while no fragment host is attached, because the editor is launched from
      // that fragment.
      if (calendarController.fragmentHost != null) {
         // Start of the tapped day's time slot, relative to the shown week
         Calendar calendar = (Calendar) calendarController.weekStart.clone();
         // Working on a clone leaves the controller's weekStart unchanged; offset 2 from a Monday
         // start gives Wednesday.
         calendar.add(Calendar.DAY_OF_WEEK, this.dayOffset);
         calendar.set(Calendar.HOUR_OF_DAY, this.timeConfig.hour);
         // Seconds and milliseconds are not reset, so they keep whatever weekStart held.
         calendar.set(Calendar.MINUTE, 0);
         Date time = calendar.getTime();
         androidx.fragment.app.Fragment fragment = calendarController.fragmentHost.fragment;
         Intent intent = new Intent(fragment.requireContext(), AddEditEventActivity.class);
         // The editor receives the slot as epoch milliseconds.
         intent.putExtra("selected_date", time.getTime());
         fragment.startActivity(intent);
      }
   }
}
