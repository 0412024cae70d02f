package me.norsavia.daywiseplanner.database;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Room's type converters: a Date is stored as its millisecond timestamp, a list of strings (the
 * diary's gratitude lines) as one text with a line per item. Null stays null both ways.
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static List<String> fromString(String value) {
        if (value == null) {
            return null;
        }
        // An empty text reads back as an empty list. split drops trailing empty items, and an item
        // that holds a newline comes back as two.
        return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split("\n")));
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        // ["a", "b"] is stored as "a\nb". An empty list and a list of one empty string both become
        // "".
        return list == null ? null : String.join("\n", list);
    }
}
