/*
 * Exercises DatabaseHandler against the bundled database opened through TestSupport.database. It
 * covers message counts and random draws, bill rows with due dates and status, notes, categories
 * and reminders. Rows are written through the handler's own methods and read back through its
 * query methods. Where the handler offers no reader, reflection reaches its private db field or an
 * entity's private fields.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.almelix.lovesms.TestSupport;
import com.entity.ShowDataEntity;
import com.entity.ViewDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    DatabaseHandler database;

    @Before
    public void open() throws Exception {
        // Every test gets a handler that has already copied in and opened the database.
        database = TestSupport.database(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aHandlerMadeOnTheFirstLaunchIsOpen() throws Exception {
        // The handler is closed first so its database files can be deleted.
        database.close();
        for (String file : RuntimeEnvironment.getApplication().databaseList()) {
            // Deleting every database file recreates a first launch with nothing copied yet.
            RuntimeEnvironment.getApplication().deleteDatabase(file);
        }
        // Only the constructor runs here, with no createdatabase or opendatabase call, yet the
        // query below must still work.
        DatabaseHandler first = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Category 0 counts six messages, the same figure the main screen shows for its first row.
        assertEquals("6", first.getSmsMessageCount(0).get(0));
    }

    @Test
    public void randomMessageCanBeEveryIdOfTheTable() {
        Set<String> drawn = new TreeSet<>();
        // Table 2 holds four ids. Over 300 draws, the chance of missing a given id is (3/4)^300,
        // which is negligible.
        for (int i = 0; i < 300; i++) {
            ArrayList<ShowDataEntity> message = database.getRandomSmsMessage(2);
            assertEquals(1, message.size());
            drawn.add(message.get(0).getId());
        }
        // TreeSet sorts the ids, so the printed set has a fixed order.
        assertEquals("[1, 2, 3, 4]", drawn.toString());
    }

    /**
     * Only the date id, the dd-MM-yyyy due date, the reminder id, the type and the category vary;
     * every bill starts as upcoming.
     */
    private void saveBill(String dateid, String duedate, int reminderid, String type, String category) {
        database.SaveIndB("250", "note", "Rent", type, "1", category, "no", "0", "month", "", duedate,
                reminderid, "9:00", dateid, "upcoming");
    }

    @Test
    public void billsFollowTheirDueDateAndStatus() {
        // Today is formatted the way bills store their due date.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        saveBill("a", today, 1, "House", "Home");
        saveBill("b", "03-02-2001", 2, "Power", "Home");
        saveBill("c", "15-06-2099", 3, "Phone", "Work");
        // The bill due today counts as upcoming along with the future one; only the past one is
        // overdue.
        assertEquals(2, database.ShowAllUpcomingReminderData().size());
        assertEquals(2, database.ShowAllUpcomingReminderData_Count());
        assertEquals(1, database.ShowAllOverdue().size());
        assertEquals(1, database.ShowAllOverdue_Count());
        assertEquals(0, database.ShowAllPaid_Count());

        // A bill is marked paid by its date id together with a paid date, which moves it from
        // overdue to paid.
        database.markaspaidbills("b", "2026-12-17");
        assertEquals(0, database.ShowAllOverdue_Count());
        assertEquals(1, database.ShowAllPaid().size());
        assertEquals(1, database.ShowAllPaid_Count());
        // The two unpaid bills remain.
        assertEquals(2, database.ShowAllData_Without_Paid().size());
        // markascompleted takes the reminder id, not the date id, and drops the future bill from
        // the unpaid list.
        database.markascompleted(3);
        assertEquals(1, database.ShowAllData_Without_Paid().size());
        // ShowAllData and the calendar query return every bill whatever its status.
        assertEquals(3, database.ShowAllData().size());
        assertEquals(3, database.getAllDataForCalender().size());
    }

    @Test
    public void billsAreFoundByDayMonthRangeTypeAndCategory() {
        saveBill("c", "15-06-2099", 3, "Phone", "Work");
        saveBill("d", "02-07-2099", 4, "Phone bill", "Home");
        // Due dates are stored dd-MM-yyyy but queried as yyyy-MM-dd prefixes, so a full day finds
        // one bill and a year-month prefix finds that month's one bill.
        assertEquals(1, database.ShowAlldatatoday("2099-06-15").size());
        assertEquals(1, database.ShowAlldatatoday("2099-07").size());
        // The range's upper bound is inclusive: ending the day before the second bill's due date
        // finds one, ending on it finds two.
        assertEquals(1, database.ShowAlldatabetweenmonth("2099-06-15", "2099-07-01").size());
        assertEquals(2, database.ShowAlldatabetweenmonth("2099-06-15", "2099-07-02").size());
        // An empty string drops that filter. Type Phone also finds Phone bill, so the type is
        // matched on part of the text.
        assertEquals(2, database.ShowAlldataCatandtype("", "Phone").size());
        assertEquals(1, database.ShowAlldataCatandtype("Home", "").size());
        assertEquals(1, database.ShowAlldataCatandtype("Work", "Phone").size());

        // The update is keyed by date id c and moves that bill's due date.
        database.Update_billd_indB("300", "note", "Phone", "Phone", "1", "Work", "no", "0", "month", "",
                "20-08-2099", 3, "9:00", "c", "upcoming");
        assertEquals(0, database.ShowAlldatatoday("2099-06-15").size());
        assertEquals(1, database.ShowAlldatatoday("2099-08-20").size());
        // deletebills also works by date id, leaving only bill d.
        database.deletebills("c");
        assertEquals(1, database.ShowAllData().size());
    }

    /** A bill's column as the reader set it (the entity offers setters only). */
    private static String field(ViewDataEntity bill, String name) throws Exception {
        // Reflection is used because ViewDataEntity offers setters only.
        Field field = ViewDataEntity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(bill);
    }

    @Test
    public void notesSearchFindsTheBillsWhoseNotesHoldTheText() throws Exception {
        database.SaveIndB("20", "tulip bulbs", "Garden", "Shop", "1", "Home", "no", "0", "month", "",
                "01-03-2099", 5, "9:00", "e", "upcoming");
        database.SaveIndB("30", "roses", "Florist", "Shop", "1", "Home", "no", "0", "month", "",
                "02-03-2099", 6, "9:00", "f", "upcoming");
        database.SaveIndB("40", "red tulips", "Bouquet", "Shop", "1", "Home", "no", "0", "month", "",
                "03-03-2099", 7, "9:00", "g", "upcoming");
        ArrayList<String> found = new ArrayList<>();
        for (ViewDataEntity bill : database.SearchNotes("tulip")) {
            // Joining three fields per bill lets one assertion check both the order and the
            // contents.
            found.add(field(bill, "itemname") + "|" + field(bill, "notes") + "|" + field(bill, "duedate"));
        }
        // Only notes that hold the text somewhere match, in insertion order, and due dates come
        // back as yyyy-MM-dd.
        assertEquals(Arrays.asList("Garden|tulip bulbs|2099-03-01", "Bouquet|red tulips|2099-03-03"), found);
        // No match gives an empty list rather than null.
        assertTrue(database.SearchNotes("orchid").isEmpty());
    }

    private SQLiteDatabase handle() throws Exception {
        // The handler keeps its SQLiteDatabase in the private field db.
        Field field = DatabaseHandler.class.getDeclaredField("db");
        field.setAccessible(true);
        return (SQLiteDatabase) field.get(database);
    }

    private String notes() throws Exception {
        // There is no ORDER BY, so rows come back in table order.
        Cursor cursor = handle().rawQuery("SELECT date_id, description, extra1 FROM bills_notes", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(0)).append('|').append(cursor.getString(1)).append('|')
                    .append(cursor.getString(2)).append(';');
        }
        cursor.close();
        return rows.toString();
    }

    @Test
    public void notesAreAddedUpdatedAndDeleted() throws Exception {
        database.Add_Notes("n1", "Buy roses", 1, 2, "red");
        database.Add_Notes("n2", "Book table", 1, 2, "dinner");
        // Update_Notes finds the note by date id and replaces its description and extra1.
        database.Update_Notes("n1", "Buy tulips", "yellow");
        assertEquals("n1|Buy tulips|yellow;n2|Book table|dinner;", notes());
        // deleteNotes matches the extra1 value, not the date id.
        database.deleteNotes("dinner");
        assertEquals("n1|Buy tulips|yellow;", notes());
    }

    @Test
    public void categoriesAreListedOnceAndRemindersComeBackWhole() throws Exception {
        // The bundled categorylist table starts empty.
        assertTrue(database.getAllCategories().isEmpty());
        // Bills is inserted twice to show that getAllCategories returns each name once.
        handle().execSQL("INSERT INTO categorylist (catname) VALUES ('Bills'), ('Bills'), ('Gifts')");
        assertEquals(Arrays.asList("Bills", "Gifts"), database.getAllCategories());

        // The arguments are id, name, daily or date, date, time and an empty last field.
        database.AddNewItem("5", "Anniversary", "date", "2099/03/04", "19:30", "");
        com.entity.ReminderDataEntity reminder = database.ShowAllReminderData().get(0);
        assertEquals("5", reminder.getId());
        assertEquals("date", reminder.getTypedailyordate());
        assertEquals("2099/03/04", reminder.getDate());
        assertEquals("19:30", reminder.getTime());
    }
}
