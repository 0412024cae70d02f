/*
 * Adapts one object to four callback roles, with kind and the untyped target deciding what each
 * callback does. onClose runs the target as a PendingAction, and commitContent turns
 * keyboard-supplied content into a clip-based payload committed to the target as a
 * ContentReceiver. onChanged receives observed values and, by kind, forwards an event to a view
 * model, submits a list to an adapter, binds a diary entry, event or note to its detail activity,
 * or updates search results together with the search screen's empty state.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Note;
import me.norsavia.daywiseplanner.ui.calendar.AddEditEventViewModel;
import me.norsavia.daywiseplanner.ui.calendar.EventDetailActivity;
import me.norsavia.daywiseplanner.ui.diary.DiaryDetailActivity;
import me.norsavia.daywiseplanner.ui.notes.NoteDetailActivity;
import me.norsavia.daywiseplanner.ui.search.SearchActivity;

public final class UiObserver implements CloseAction, Observer, EventCallback, KeyboardCommitCallback {
   /**
    * Picks the onChanged branch and so what target must be: 0 an AddEditEventViewModel, 1 a
    * ResultAdapter, 2 a DiaryDetailActivity, 4 an EventDetailActivity, 7 a NoteDetailActivity, any
    * other value a SearchActivity. A mismatch fails with ClassCastException on the first value.
    */
   public final int kind;
   /**
    * Each callback casts this to its own type; onClose expects a PendingAction and commitContent a
    * ContentReceiver, whatever kind is.
    */
   public final Object target;

   public UiObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onClose() {
      PendingAction action = (PendingAction)this.target;
      action.run();
   }

   /**
    * Returns true only when ViewTreeStore.commit returns null for the payload; a failed permission
    * request returns false before anything is committed.
    */
   public boolean commitContent(ContentInfoBuilder info, int flags, Bundle extras) {
      int sdk = Build.VERSION.SDK_INT;
      boolean handled = false;
      // Flag 1 asks for a read permission grant on the content URI
      if (sdk >= 25 && (flags & 1) != 0) {
         // On API 25 and up the permission is requested before the content is read; the content
         // info object then travels to the receiver inside extras.
         try {
            ((InputContentSource)info.source).requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return handled;
         }

         Parcelable inputContentInfo = (Parcelable)((InputContentSource)info.source).getInputContentInfo();
         // A new Bundle is made in both cases, so the caller's extras are not modified; a null
         // bundle simply becomes an empty one.
         if (extras == null) {
            extras = new Bundle();
         } else {
            extras = new Bundle(extras);
         }

         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      }

      InputContentSource source;
      // The clip carries the source's description and a single item for its content URI; source is
      // kept for the link URI read below.
      ClipData clip = new ClipData(
         ((InputContentSource)info.source).getDescription(),
         new ClipData.Item((source = (InputContentSource)info.source).getContentUri())
      );
      ContentBuilder builder;
      // API 31 and up builds through ContentInfoBuilder; older versions fill a
      // ContentInfoBuilderBase's fields directly. Both get the same clip and source value 2, then
      // the same link URI and extras.
      if (sdk >= 31) {
         builder = new ContentInfoBuilder(clip, 2);
      } else {
         ContentInfoBuilderBase baseBuilder = new ContentInfoBuilderBase();
         builder = baseBuilder;
         baseBuilder.clip = clip;
         baseBuilder.flags = 2;
      }

      builder.setLinkUri(source.getLinkUri());
      builder.setExtras(extras);
      ContentInfo payload = builder.build();
      if (ViewTreeStore.commit((ContentReceiver)this.target, payload) == null) {
         handled = true;
      }

      return handled;
   }

   @Override
   public void onChanged(Object value) {
      switch (this.kind) {
         // Hands the observed event to the view model's static loader.
         case 0:
            AddEditEventViewModel.invokeLoadEvent(
               (AddEditEventViewModel)this.target, (Event)value
            );
            break;
         // The list goes to the adapter as received, null included.
         case 1:
            ((ResultAdapter)this.target).submitList((List)value);
            break;
         case 2: {
            DiaryEntry entry = (DiaryEntry)value;
            DiaryDetailActivity diaryActivity = (DiaryDetailActivity)this.target;
            // A null entry closes the screen and binds nothing.
            if (entry == null) {
               diaryActivity.finish();
               return;
            }

            // Without a date, the day and date views keep whatever text they had.
            if (entry.getDate() != null) {
               diaryActivity.dayNameText.setText(diaryActivity.dayFormat.format(entry.getDate()));
               diaryActivity.dateText.setText(diaryActivity.dateFormat.format(entry.getDate()));
            }

            int mood = entry.getMood();
            String moodEmoji;
            String moodLabel;
            // Moods 1, 2, 4 and 5 have their own emoji and label; 3 and any other value, such as 0
            // or 6, fall to the default Okay pair.
            switch (mood) {
               case 1:
                  moodEmoji = "\ud83d\ude22";
                  moodLabel = "Tough";
                  break;
               case 2:
                  moodEmoji = "\ud83d\ude14";
                  moodLabel = "Low";
                  break;
               case 4:
                  moodEmoji = "\ud83d\ude42";
                  moodLabel = "Good";
                  break;
               case 5:
                  moodEmoji = "\ud83d\ude04";
                  moodLabel = "Great";
                  break;
               default:
                  moodEmoji = "\ud83d\ude10";
                  moodLabel = "Okay";
            }

            diaryActivity.titleText.setText(moodEmoji);
            diaryActivity.contentText.setText(moodLabel);
            // Each optional field below follows one rule: a non-null, non-empty value shows its
            // card and sets its text, otherwise the card is gone and the old text stays. Cards and
            // text views pair as coded, e.g. the title goes into highlightText under contentCard.
            if (entry.getTitle() != null && !entry.getTitle().isEmpty()) {
               diaryActivity.contentCard.setVisibility(0);
               diaryActivity.highlightText.setText(entry.getTitle());
            } else {
               diaryActivity.contentCard.setVisibility(8);
            }

            if (entry.getContent() != null && !entry.getContent().isEmpty()) {
               diaryActivity.highlightCard.setVisibility(0);
               diaryActivity.gratitudeText.setText(entry.getContent());
            } else {
               diaryActivity.highlightCard.setVisibility(8);
            }

            if (entry.getHighlight() != null && !entry.getHighlight().isEmpty()) {
               diaryActivity.gratitudeCard.setVisibility(0);
               diaryActivity.moodText.setText(entry.getHighlight());
            } else {
               diaryActivity.gratitudeCard.setVisibility(8);
            }

            List gratitudeList = entry.getGratitudeList();
            if (gratitudeList != null && !gratitudeList.isEmpty()) {
               diaryActivity.moodCard.setVisibility(0);
               // Old rows are cleared first, so a repeated emission rebuilds the list instead of
               // appending duplicates.
               diaryActivity.gratitudeContainer.removeAllViews();

               for (int index = 0; index < gratitudeList.size(); index++) {
                  TextView itemView = new TextView(diaryActivity);
                  itemView.setText("• " + (String)gratitudeList.get(index));
                  itemView.setTextAppearance(R.style.TextAppearance_Daywise_Gratitude);
                  itemView.setTextColor(diaryActivity.getColor(R.color.gratitude_text));
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                  // Rows after the first get a 4dp top gap converted to pixels with the screen
                  // density and truncated; at density 2.75 that is 11 pixels, at 1.5 it is 6.
                  if (index > 0) {
                     params.topMargin = (int)(diaryActivity.getResources().getDisplayMetrics().density * 4.0F);
                  }

                  itemView.setLayoutParams(params);
                  diaryActivity.gratitudeContainer.addView(itemView);
               }
            } else {
               diaryActivity.moodCard.setVisibility(8);
            }
            break;
         }
         case 4: {
            Event event = (Event)value;
            EventDetailActivity eventActivity = (EventDetailActivity)this.target;
            if (event == null) {
               eventActivity.finish();
               return;
            }

            // A null or empty color, or one Color.parseColor rejects with
            // IllegalArgumentException, falls back to the default header color.
            if (event.getColor() != null && !event.getColor().isEmpty()) {
               try {
                  int parsedColor = Color.parseColor(event.getColor());
                  eventActivity.headerCard.setCardBackgroundColor(parsedColor);
               } catch (IllegalArgumentException e) {
                  eventActivity.headerCard.setCardBackgroundColor(eventActivity.getColor(R.color.event_header_default));
               }
            } else {
               eventActivity.headerCard.setCardBackgroundColor(eventActivity.getColor(R.color.event_header_default));
            }

            String category = event.getCategory();
            if (category != null && !category.isEmpty()) {
               TextView chip = eventActivity.statusChip;
               StringBuilder builder = new StringBuilder();
               String icon;
               // Matching is case-insensitive, but the chip shows the category as stored, after
               // its icon; an unknown category gets the fallback icon.
               switch (category.toLowerCase()) {
                  case "appointment":
                     icon = "\ud83d\udccb";
                     break;
                  case "health":
                     icon = "\ud83c\udfe5";
                     break;
                  case "travel":
                     icon = "\u2708\ufe0f";
                     break;
                  case "reminder":
                     icon = "\u23f0";
                     break;
                  case "work":
                     icon = "\ud83d\udcbc";
                     break;
                  case "personal":
                     icon = "\ud83c\udfe0";
                     break;
                  case "meeting":
                     icon = "\ud83d\udc65";
                     break;
                  case "birthday":
                     icon = "\ud83c\udf82";
                     break;
                  case "holiday":
                     icon = "\ud83c\udf89";
                     break;
                  default:
                     icon = "\ud83d\udcc5";
               }

               chip.setText(builder.append(icon).append(" ").append(category).toString());
            } else {
               eventActivity.statusChip.setText("\ud83d\udcc5 Event");
            }

            if (event.getTitle() != null && !event.getTitle().isEmpty()) {
               eventActivity.titleView.setText(event.getTitle());
            } else {
               eventActivity.titleView.setText("Untitled Event");
            }

            if (event.getStartDate() != null) {
               eventActivity.locationView.setText(eventActivity.dateFormat.format(event.getStartDate()));
            }

            // All-day events show reminderCard and hide dateCard; timed events do the reverse and
            // show a range. Without a start time the text is empty even if an end time exists;
            // with both it reads start - end in timeFormat.
            if (event.isAllDay()) {
               eventActivity.reminderCard.setVisibility(0);
               eventActivity.dateCard.setVisibility(8);
            } else {
               eventActivity.reminderCard.setVisibility(8);
               eventActivity.dateCard.setVisibility(0);
               String timeText = "";
               if (event.getStartTime() != null) {
                  DateFormat timeFormat = eventActivity.timeFormat;
                  timeText = timeFormat.format(event.getStartTime());
                  if (event.getEndTime() != null) {
                     timeText = timeText + " - " + timeFormat.format(event.getEndTime());
                  }
               }

               eventActivity.dateView.setText(timeText);
            }

            if (event.getLocation() != null && !event.getLocation().isEmpty()) {
               eventActivity.timeCard.setVisibility(0);
               eventActivity.reminderView.setText(event.getLocation());
            } else {
               eventActivity.timeCard.setVisibility(8);
            }

            if (event.getDescription() != null && !event.getDescription().isEmpty()) {
               eventActivity.notesCard.setVisibility(0);
               eventActivity.notesView.setText(event.getDescription());
            } else {
               eventActivity.notesCard.setVisibility(8);
            }

            if (event.isHasReminder()) {
               eventActivity.attachmentCard.setVisibility(0);
               TextView reminderTextView = eventActivity.attachmentView;
               int minutesBefore = event.getReminderMinutesBefore();
               String reminderText;
               // Example: 45 gives 45 minutes before; 90 gives hours 1 and so the singular unit,
               // since integer division drops the remaining 30 minutes; 2880 gives days 2 and the
               // plural unit. Values below 60, including 0 and negatives, use the minutes form.
               if (minutesBefore < 60) {
                  reminderText = minutesBefore + " minutes before";
               } else if (minutesBefore < 1440) {
                  int hours = minutesBefore / 60;
                  StringBuilder builder = new StringBuilder();
                  builder.append(hours);
                  reminderText = StringHelper.concat(builder, hours == 1 ? " hour" : " hours", " before");
               } else {
                  int days = minutesBefore / 1440;
                  StringBuilder builder = new StringBuilder();
                  builder.append(days);
                  reminderText = StringHelper.concat(builder, days == 1 ? " day" : " days", " before");
               }

               reminderTextView.setText(reminderText);
            } else {
               eventActivity.attachmentCard.setVisibility(8);
            }
            break;
         }
         case 7: {
            Note note = (Note)value;
            NoteDetailActivity noteActivity = (NoteDetailActivity)this.target;
            if (note == null) {
               noteActivity.finish();
               return;
            }

            if (note.getColor() != null && !note.getColor().isEmpty()) {
               try {
                  int parsedColor = Color.parseColor(note.getColor());
                  noteActivity.headerCard.setCardBackgroundColor(parsedColor);
               } catch (IllegalArgumentException e) {
                  noteActivity.headerCard.setCardBackgroundColor(noteActivity.getColor(R.color.accent));
               }
            } else {
               noteActivity.headerCard.setCardBackgroundColor(noteActivity.getColor(R.color.accent));
            }

            int visibility;
            // The pin and favorite icons are each shown or gone by their own flag, reusing one
            // visibility variable.
            if (note.isPinned()) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            noteActivity.pinIcon.setVisibility(visibility);
            if (note.isFavorite()) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            noteActivity.favoriteIcon.setVisibility(visibility);
            if (note.getTitle() != null && !note.getTitle().isEmpty()) {
               noteActivity.titleView.setText(note.getTitle());
            } else {
               noteActivity.titleView.setText("Untitled Note");
            }

            // The edited line appears only with an update time, which is shown again below in the
            // full date-time format.
            if (note.getUpdatedAt() != null) {
               noteActivity.contentView
                  .setText("Last edited: " + noteActivity.dateFormat.format(note.getUpdatedAt()));
            }

            if (note.getContent() != null && !note.getContent().isEmpty()) {
               noteActivity.dateCard.setVisibility(0);
               noteActivity.dateView.setText(note.getContent());
            } else {
               noteActivity.dateCard.setVisibility(8);
            }

            if (note.getCategory() != null && !note.getCategory().isEmpty()) {
               noteActivity.updatedCard.setVisibility(0);
               noteActivity.updatedView.setText(note.getCategory());
            } else {
               noteActivity.updatedCard.setVisibility(8);
            }

            Date createdAt = note.getCreatedAt();
            DateFormat dateTimeFormat = noteActivity.dateTimeFormat;
            // Missing created or updated times leave those views unchanged.
            if (createdAt != null) {
               noteActivity.createdView.setText(dateTimeFormat.format(note.getCreatedAt()));
            }

            if (note.getUpdatedAt() != null) {
               noteActivity.updatedTextView.setText(dateTimeFormat.format(note.getUpdatedAt()));
            }
            break;
         }
         default: {
            List results = (List)value;
            SearchActivity searchActivity = (SearchActivity)this.target;
            // The adapter's list state gets a new version on every emission, even an identical
            // one, and that version is handed to the background diff.
            ListState listState = (ListState)searchActivity.resultsAdapter.state;
            int version = listState.version + 1;
            listState.version = version;
            List previous = listState.list;
            // The same list reference changes nothing. Otherwise a null list removes every
            // previous row, a first list inserts all rows at once, and two real lists are diffed
            // on the configured executor. previous cannot be null in the removal branch because
            // equal references were excluded.
            if (results != previous) {
               ContentInfoBuilder updateCallback = listState.updateCallback;
               if (results == null) {
                  int removedCount = previous.size();
                  listState.list = null;
                  listState.readOnlyList = Collections.emptyList();
                  updateCallback.notifyRemoved(0, removedCount);
                  listState.dispatchChanged();
               } else if (previous == null) {
                  listState.list = results;
                  listState.readOnlyList = Collections.unmodifiableList(results);
                  updateCallback.notifyInserted(0, results.size());
                  listState.dispatchChanged();
               } else {
                  ((ExecutorService)listState.config.executor)
                     .execute(new ListDiffTask(listState, previous, results, version));
               }
            }

            boolean hasQuery;
            // The empty state checks the query first: with no text the prompt shows even if
            // results exist, with text but no results the no-results message shows, otherwise only
            // the list is visible.
            if (searchActivity.searchInput.getText().length() > 0) {
               hasQuery = true;
            } else {
               hasQuery = false;
            }

            boolean hasResults;
            if (results != null && !results.isEmpty()) {
               hasResults = true;
            } else {
               hasResults = false;
            }

            if (!hasQuery) {
               searchActivity.emptyView.setVisibility(0);
               searchActivity.emptyTitle.setText("Search your content");
               searchActivity.emptyMessage.setText("Find tasks, notes, diary entries, and events");
               searchActivity.resultsList.setVisibility(8);
            } else if (!hasResults) {
               searchActivity.emptyView.setVisibility(0);
               searchActivity.emptyTitle.setText("No results found");
               searchActivity.emptyMessage.setText("Try different keywords or filters");
               searchActivity.resultsList.setVisibility(8);
            } else {
               searchActivity.emptyView.setVisibility(8);
               searchActivity.resultsList.setVisibility(0);
            }
         }
      }
   }
}
