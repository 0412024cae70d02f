/*
 * Robolectric tests asserting that a heading built by CollectionItemInfoCompat.obtain reports
 * heading but not selected, and that WindowInsetsWrapper.insetBy reduces each edge yet returns the
 * same instance for zero amounts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.graphics.Insets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    @Test
    public void itemInfoMarksAHeadingAsAHeadingNotAsSelected() {
        CollectionItemInfoCompat item = CollectionItemInfoCompat.obtain(0, 1, 0, 1, true);
        assertTrue(item.info.isHeading());
        assertFalse(item.info.isSelected());
    }

    @Test
    public void insetByShrinksEachEdgeAndKeepsTheInsetsOnlyWhenNothingChanges() {
        // Each edge goes from 10 to 5 after insetting by 5; only left and bottom are checked.
        Insets shrunk = WindowInsetsWrapper.insetBy(Insets.of(10, 10, 10, 10), 5, 5, 5, 5);
        assertEquals(5, shrunk.left);
        assertEquals(5, shrunk.bottom);
        Insets same = Insets.of(10, 10, 10, 10);
        // assertSame checks identity, so an equal but newly built Insets would fail.
        assertSame(same, WindowInsetsWrapper.insetBy(same, 0, 0, 0, 0));
    }
}
