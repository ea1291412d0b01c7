/*
 * Copies a prebuilt SQLite file out of the app's assets on first use, then runs every query and
 * update through one read-write handle, db, opened directly on that file. Both constructors work
 * out the database folder, check whether the file exists, copy it from the asset parts when it is
 * missing, and open it, so the query methods expect db to be open already. The bills table keeps
 * each due date twice: as yyyy-MM-dd text and as a yyyyMMdd number in extra3, which the date
 * filters compare against today. In bills, extra2 holds a status such as upcoming or paid, and
 * extra5 a completion flag. Message tables are picked by a category number from 1 to 11 mapped to
 * a table name, each row with a favourite flag, and small helpers cover chalisa, bills_notes and
 * categorylist.
 */
package com.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.entity.ReminderDataEntity;
import com.entity.ShowDataEntity;
import com.entity.ViewDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The helper is used only for its constructor and its own connection; the schema and data come
 * from the copied file, not from onCreate or onUpgrade.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String TAG = "DatabaseHandler";
    /**
     * The single handle that all queries and updates use. opendatabase sets it and replaces it on
     * every call, and close() releases it.
     */
    private SQLiteDatabase db;
    String mydate;
    private static String DB_NAME = "smsmain.sqlite";

    private String prefName = "MyPref";
    SharedPreferences sh_Pref;
    /**
     * Holds the second argument of the Activity constructor; the Context constructor leaves it at
     * its initial value.
     */
    String iname = "no";

    // Database path
    private String DB_PATH = "";
    /**
     * The context used for asset access, path lookup and deleteDatabase; with the Activity
     * constructor it is the Activity itself.
     */
    private Context activity;

    /**
     * The folder comes from the app's data directory, with a fixed path built from the package
     * name below API 17. After that the existence check decides whether to copy before opening, so
     * db is open once the constructor returns.
     */
    public DatabaseHandler(Activity context, String string) throws IOException {
        super(context, DB_NAME, null, 1);
        this.activity = context;
        // JELLY_BEAN_MR1 is API 17; older devices fall back to the conventional
        // /data/data/<package>/databases/ path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = activity.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + activity.getPackageName() + "/databases/";
        }
        iname = string;

        // Existence of the file is the only test: a present file is opened read-write as is, and a
        // missing one is created from the assets and then opened.
        if (checkdatabase()) {
            Log.d("Trong", "Database exists");
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
            opendatabase();
        }

    }

    /**
     * Same sequence as the Activity constructor. From API 28 the path comes from getDatabasePath;
     * lower levels use the same two rules as the other constructor. Version 1 is passed to the
     * helper here as well.
     */
    public DatabaseHandler(Context context) throws IOException {
        super(context, DB_NAME, null, 1);
        this.activity = context;

        // API 28 and up take the branch that asks the framework for the path of DB_NAME; DB_PATH
        // is then concatenated with DB_NAME by checkdatabase, copydatabase and opendatabase.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            File f = activity.getDatabasePath(DB_NAME);
            DB_PATH = f.getPath();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DB_PATH = activity.getApplicationInfo().dataDir + "/databases/";
            } else {
                DB_PATH = "/data/data/" + activity.getPackageName() + "/databases/";
            }
        }

        if (checkdatabase()) {

            Log.d("Trong", "Database exists");
            opendatabase();

        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
            opendatabase();
        }

    }

    /**
     * Checks existence again, so a direct call when the file is already there does nothing and
     * keeps any data written to it.
     */
    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();
        if (!dbexist) {
            // Opening through the helper first makes the framework create its database directory
            // and file, which gives the FileOutputStream in copydatabase a folder to write into;
            // the copy then overwrites that file.
            getReadableDatabase();

            try {
                // A failed copy is only printed here, and the constructors call opendatabase next
                // regardless, so a missing or partial file shows up at open time rather than here.
                copydatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only tests whether the file exists on disk; SQLite never opens it here, so a zero-length or
     * damaged file still counts as present and is never copied again.
     */
    private boolean checkdatabase() {
        boolean checkdb1 = false;
        try {
            Log.d("Trong", "DB_PATH + DB_NAME "+DB_PATH + DB_NAME);
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb1 = dbfile.exists();
        } catch (SQLiteException e) {

            Log.d("Trong", "Database doesn't exist");
        }
        return checkdb1;
    }

    // The bundled database is stored in the assets as numbered parts that are joined here.
    private void copydatabase() throws IOException {
        AssetManager manager = activity.getAssets();

        String outfilename = DB_PATH + DB_NAME;
        // Opening the stream creates or truncates the target, so the parts are appended to an
        // empty file rather than to whatever getReadableDatabase left there.
        OutputStream myoutput = new FileOutputStream(outfilename);

        byte[] buffer = new byte[1024];
        int length;

        String[] files = manager.list("");
        Arrays.sort(files);
        InputStream in;
        // The name pads the index with a fixed 00, so i = 1 and 2 open smsmain.sqlite.001 and
        // smsmain.sqlite.002, in that order; the order matters because the bytes are joined
        // exactly as read.
        int numberOfParts = 2;
        for (int i = 1; i <= numberOfParts; i++) {
            in = manager.open(DB_NAME + "." + "00" + i);
            // Each part is streamed in 1024-byte chunks; read returns -1 at the end of a part, and
            // only length bytes of the last, partly filled chunk are written.
            while ((length = in.read(buffer)) != -1) {
                myoutput.write(buffer, 0, length);
            }
            Log.i("BABY_DATABASE_HELPER", "Copying the database (part " + i + " of 9)");
            in.close();
        }

        // The output is closed only after every part has been appended, so the file is complete on
        // disk before opendatabase opens it.
        myoutput.close();

    }

    /**
     * Opens the copied file directly, read-write, outside the helper's version handling. The
     * handle is kept in db and closed in close(); one opened before is closed first.
     */
    public void opendatabase() throws SQLException {
        String mypath = DB_PATH + DB_NAME;
        if (db != null)
            db.close();
        db = SQLiteDatabase.openDatabase(mypath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the direct handle and then the helper's own connection, which createdatabase opened
     * through getReadableDatabase. db keeps its reference to the closed handle, so queries cannot
     * run again until opendatabase is called.
     */
    @Override
    public synchronized void close() {

        if (db != null)
            db.close();

        super.close();

    }


    /**
     * Neither callback does any schema work; the helper's version stays at 1 in both constructors,
     * and the tables are whatever the copied file contains.
     */
    @Override
    public void onCreate(SQLiteDatabase arg0) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

    }

    /**
     * Returns each distinct catname once, in the order SQLite yields them. When the table is
     * empty, moveToFirst returns false and the do-while is skipped, so the result is an empty
     * list, not null.
     */
    public ArrayList<String> getAllCategories() {
        ArrayList<String> categories = new ArrayList<String>();

        String selectQuery = "SELECT  DISTINCT catname  FROM  categorylist";

        Cursor c = db.rawQuery(selectQuery, null);

        // Move to first row
        if (c.moveToFirst()) {
            do {
                categories.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();

        return categories;
    }

    //Show ALL Upcoming Reminder Data
    public ArrayList<ViewDataEntity> ShowAllUpcomingReminderData() {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        initial_Data_array_list.clear();
        String selectQuery;
        Cursor c;
        {

            Date date = new Date();
            String modifiedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
            Log.d("current date", "AA " + modifiedDate);
            long long_date = Long.parseLong(modifiedDate.replace("-", ""));
            // long_date is concatenated as a bare number, so SQLite compares it numerically with
            // the extra3 value that SaveIndB stores as a long.
            selectQuery = "SELECT  *  FROM  bills WHERE extra2='upcoming' AND extra3 >=" + long_date;
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    // Columns are read by position, so these indexes depend on the column order of
                    // bills in the bundled file; positions 14 and 16 are not read. Every bills
                    // reader below uses the same mapping.
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    /**
     * Inserts one bill. duedate arrives as day-month-year and is stored reversed: dd-MM-yyyy
     * becomes yyyy-MM-dd in duedate and the number yyyyMMdd in extra3. extra5 starts as
     * uncomplete, so the new row passes the not-complete filter in ShowAllData_Without_Paid.
     */
    public void SaveIndB(String amount, String notes,
                         String itemname, String type, String remindbeforedate,
                         String category, String repeats, String repeatcount,
                         String repeattype, String repeatupto, String duedate, int id, String remindertime, String dateid, String extra2) {


        ContentValues values = new ContentValues();
        values.put("amount", amount);
        values.put("notes", notes);
        values.put("itemname", itemname);
        values.put("type", type);
        values.put("remindbeforedate", remindbeforedate);
        values.put("category", category);
        values.put("repeats", repeats);
        values.put("repeatcount", repeatcount);
        values.put("repeattype", repeattype);
        values.put("repeatupto", repeatupto);
        // A duedate with fewer than three dash-separated parts throws
        // ArrayIndexOutOfBoundsException here, and parts that are not digits make the parseLong
        // below throw NumberFormatException. Both happen before the insert, so no row is written.
        String[] yourDateString = duedate.split("-");
        String reverse = yourDateString[2] + "-" + yourDateString[1] + "-" + yourDateString[0];
        Log.d("reverse", "Okkk " + reverse);
        values.put("duedate", reverse);
        values.put("reminderid", id);
        values.put("remindertime", remindertime);
        values.put("dateid", dateid);
        values.put("extra2", extra2);
        values.put("extra3", Long.parseLong(reverse.replace("-", "")));
        values.put("extra5", "uncomplete");
        Log.d("extra1", "k" + itemname);
        db.insert("bills", null, values);
    }

    /**
     * Sets extra2 to paid and extra4 to completedate_paid on every row with that dateid. A paid
     * row drops out of the upcoming list, the overdue list and ShowAllData_Without_Paid, and
     * appears in ShowAllPaid and its count.
     */
    public void markaspaidbills(String datetime, String completedate_paid) {
        ContentValues values = new ContentValues();
        values.put("extra2", "paid");
        values.put("extra4", completedate_paid);
        db.update("bills", values, "dateid=?", new String[]{String.valueOf(datetime)});

    }

    /**
     * Sets extra5 to complete on rows whose reminderid equals id. Only ShowAllData_Without_Paid
     * filters on extra5, so the upcoming, overdue and paid lists are unaffected.
     */
    public void markascompleted(int id) {
        ContentValues values = new ContentValues();
        values.put("extra5", "complete");
        db.update("bills", values, "reminderid=" + id, null);

    }

    //Show ALL  Paid Data
    public ArrayList<ViewDataEntity> ShowAllPaid() {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills WHERE extra2='" + "paid" + "'";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    //Show ALL  Over Due Paid Data
    public ArrayList<ViewDataEntity> ShowAllOverdue() {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {

            Date date = new Date();
            String modifiedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
            Log.d("current date", "AA " + modifiedDate);
            long long_date = Long.parseLong(modifiedDate.replace("-", ""));

            selectQuery = "SELECT  *  FROM  bills WHERE extra3 <" + long_date + " AND extra2!='paid'";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    //delete bill by dateid
    public void deletebills(String datetime) {
        ContentValues values = new ContentValues();
        values.put("extra2", "paid");
        db.delete("bills", "dateid=?", new String[]{String.valueOf(datetime)});

    }

    //SHOW ALL DATA by catandtype
    public ArrayList<ViewDataEntity> ShowAlldataCatandtype(String category, String type) {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        String[] selectionArgs;
        Cursor c;
        {
            // Only type given: a substring match on type. Only category given: an exact match. Any
            // other case, including both empty, needs both to be exactly equal, so two empty
            // strings match only rows whose type and category are empty.
            if (category.equals("") && !type.equals("")) {
                selectQuery = "SELECT  *  FROM  bills WHERE type LIKE ?";
                selectionArgs = new String[]{"%" + type + "%"};
            } else if (!category.equals("") && type.equals("")) {
                selectQuery = "SELECT  *  FROM  bills WHERE category=?";
                selectionArgs = new String[]{category};
            } else {
                selectQuery = "SELECT  *  FROM  bills WHERE type=? AND category=?";
                selectionArgs = new String[]{type, category};
            }
            c = db.rawQuery(selectQuery, selectionArgs);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    //SHOW ALL DATA by selecteddate
    public ArrayList<ViewDataEntity> ShowAlldatatoday(String select_date) {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills WHERE extra3 LIKE ?";
            c = db.rawQuery(selectQuery, new String[]{"%" + select_date.replace("-", "") + "%"});
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    //SHOW ALL DATA between two dates
    public ArrayList<ViewDataEntity> ShowAlldatabetweenmonth(String startdate, String endate) {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        long long_date1, long_date2;
        //dateformat
        {

            String date1 = startdate.replace("-", "");
            String date2 = endate.replace("-", "");
            long_date1 = Long.parseLong(date1);
            long_date2 = Long.parseLong(date2);
        }
        {
            // The bounds are concatenated as numbers, so the comparison with extra3 is numeric, as
            // in the upcoming and overdue queries.
            selectQuery = "SELECT  *  FROM  bills WHERE extra3 BETWEEN " + long_date1 + " AND " + long_date2 + "";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    //Show ALL Data
    public ArrayList<ViewDataEntity> ShowAllData() {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills ";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    // Get All Paid Count
    public int ShowAllPaid_Count() {
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills WHERE extra2='" + "paid" + "'";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            int count = c.getCount();
            c.close();
            return count;
        }

    }

    // Get All Overdue Count
    public int ShowAllOverdue_Count() {
        String selectQuery2;
        Cursor c2;
        {

            Date date = new Date();
            String modifiedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
            Log.d("current date", "AA " + modifiedDate);
            long long_date = Long.parseLong(modifiedDate.replace("-", ""));

            selectQuery2 = "SELECT  *  FROM  bills WHERE extra3 <" + long_date + " AND extra2!='paid'";
            c2 = db.rawQuery(selectQuery2, null);
            Log.d("cursorfav", "c" + c2.getCount() + " " + selectQuery2);

            int count = c2.getCount();
            c2.close();
            return count;
        }

    }

    // Get All Upcoming Count
    public int ShowAllUpcomingReminderData_Count() {

        Cursor c;
        String selectQuery;
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        {

            Date date = new Date();
            String modifiedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
            Log.d("current date", "AA " + modifiedDate);
            long long_date = Long.parseLong(modifiedDate.replace("-", ""));
            selectQuery = "SELECT  *  FROM  bills WHERE extra2='upcoming' AND extra3 >=" + long_date;
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            int count = c.getCount();
            c.close();
            return count;

        }

    }

    /**
     * Returns rows that are neither paid nor complete. A NULL in extra2 or extra5 excludes the
     * row, because != with NULL is not true; SaveIndB avoids this for extra5 by writing uncomplete
     * on insert.
     */
    public ArrayList<ViewDataEntity> ShowAllData_Without_Paid() {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills WHERE extra2!='paid' AND extra5!='complete'";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    // for delete
    public void deleteAllDatabase() {
        activity.deleteDatabase(DB_NAME);
    }

    //Add notes in notes table
    public void Add_Notes(String date_time, String desc, int type, int category, String notes) {
        ContentValues values = new ContentValues();
        values.put("date_id", date_time);
        values.put("description", desc);
        values.put("type", type);
        values.put("category", category);
        values.put("extra1", notes);
        Log.d("extra1", "k" + notes);
        db.insert("bills_notes", null, values);
    }

    //Update notes in notes table
    public void Update_Notes(String date_time, String desc, String notes) {
        ContentValues values = new ContentValues();
        values.put("date_id", date_time);
        values.put("description", desc);
        values.put("extra1", notes);
        Log.d("extra1", "k" + notes);
        db.update("bills_notes", values, "date_id=?", new String[]{String.valueOf(date_time)});
    }

    //Delete Notes
    public void deleteNotes(String notes) {
        ContentValues values = new ContentValues();
        db.delete("bills_notes", "extra1=?", new String[]{String.valueOf(notes)});
    }

    /**
     * Rewrites the bill identified by dateid, with the same date reversal and extra3 derivation as
     * SaveIndB. extra4 and extra5 are not set, so a paid date and a completion flag survive an
     * edit. extra2 is overwritten by the argument, so passing upcoming for a paid row turns it
     * back into upcoming.
     */
    public void Update_billd_indB(String amount, String notes,
                                  String itemname, String type, String remindbeforedate,
                                  String category, String repeats, String repeatcount,
                                  String repeattype, String repeatupto, String duedate, int id, String remindertime, String dateid, String extra2) {


        ContentValues values = new ContentValues();
        values.put("amount", amount);
        values.put("notes", notes);
        values.put("itemname", itemname);
        values.put("type", type);
        values.put("remindbeforedate", remindbeforedate);
        values.put("category", category);
        values.put("repeats", repeats);
        values.put("repeatcount", repeatcount);
        values.put("repeattype", repeattype);
        values.put("repeatupto", repeatupto);
        String[] yourDateString = duedate.split("-");
        String reverse = yourDateString[2] + "-" + yourDateString[1] + "-" + yourDateString[0];
        Log.d("reverse", "Okkk " + reverse);
        values.put("duedate", reverse);
        values.put("reminderid", id);
        values.put("remindertime", remindertime);
        values.put("dateid", dateid);
        values.put("extra2", extra2);
        values.put("extra3", Long.parseLong(reverse.replace("-", "")));
        Log.d("extra1", "k" + itemname);
        db.update("bills", values, "dateid=?", new String[]{String.valueOf(dateid)});

    }

    /**
     * Same rows as ShowAllData, plus year, month and day parsed from the stored yyyy-MM-dd due
     * date. A due date that is null or not numeric throws partway through, and no list is
     * returned.
     */
    public List<ViewDataEntity> getAllDataForCalender() {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills ";
            c = db.rawQuery(selectQuery, null);
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            int year, month, day;
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");

                    String dateforcat = c.getString(4);
                    // Splits yyyy-MM-dd into parts 0, 1 and 2. month stays 1-based exactly as
                    // stored; it is not shifted to a 0-based calendar month here.
                    year = Integer.parseInt(dateforcat.split("-")[0]);
                    month = Integer.parseInt(dateforcat.split("-")[1]);
                    day = Integer.parseInt(dateforcat.split("-")[2]);

                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setEventyear(year);
                    data_entity.setEventday(day);
                    data_entity.setEventmonth(month);
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }

    // Getting all data for sms.............................
    public ArrayList<ShowDataEntity> getSmsMessage(int cat_id) {

        ArrayList<ShowDataEntity> initial_Data_array_list = new ArrayList<ShowDataEntity>();

        String selectQuery;
        String tablename = null;

        //Getting Table name.........................

        switch (cat_id) {

            case 1:
                tablename = "lovesms";
                break;
            case 2:
                tablename = "rosedaysms";
                break;
            case 3:
                tablename = "valentinesms";
                break;
            case 4:
                tablename = "romanticsms";
                break;
            case 5:
                tablename = "flirtsms";
                break;
            case 6:
                tablename = "kiss";
                break;
            case 7:
                tablename = "missusms";
                break;
            case 8:
                tablename = "lovequotes";
                break;
            case 9:
                tablename = "lovesmshindi";
                break;
            case 10:
                tablename = "asciilovesms";
                break;
            case 11:
                tablename = "sad";
                break;

        }

        selectQuery = "SELECT  * FROM " + tablename;
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                ShowDataEntity data_entity = new ShowDataEntity();
                data_entity.setId(c.getString(0));
                // A row with a NULL text column gets a fixed placeholder text, so callers never
                // receive a null description.
                if (c.getString(1) != null) {

                    data_entity.setDescription(c.getString(1));
                } else {
                    data_entity.setDescription(".-. .-.-. .-.\n" +
                            "! \u201d ! \u201d !\n" +
                            "\u201c-..-\u201d\u2018-..-\u201d MY\n" +
                            "SWEET HONEY!");
                }
                // The favourite flag is passed on as text; addfavvalue writes 1 and removefavvalue
                // writes 0.
                data_entity.setFavourite(c.getString(2));

                initial_Data_array_list.add(data_entity);

            } while (c.moveToNext());
        } // while

        c.close();
        return initial_Data_array_list;
    }

    //Get random content

    public ArrayList<ShowDataEntity> getRandomSmsMessage(int cat_id) {
        ArrayList<ShowDataEntity> initial_Data_array_list = new ArrayList<ShowDataEntity>();
        String selectQuery;
        String tablename = null;

        switch (cat_id) {

            case 1:
                tablename = "lovesms";
                break;
            case 2:
                tablename = "rosedaysms";
                break;
            case 3:
                tablename = "valentinesms";
                break;
            case 4:
                tablename = "romanticsms";
                break;
            case 5:
                tablename = "flirtsms";
                break;
            case 6:
                tablename = "kiss";
                break;
            case 7:
                tablename = "missusms";
                break;
            case 8:
                tablename = "lovequotes";
                break;
            case 9:
                tablename = "lovesmshindi";
                break;
            case 10:
                tablename = "asciilovesms";
                break;
            case 11:
                tablename = "sad";
                break;

        }
        selectQuery = "SELECT  * FROM " + tablename;
        Cursor c1 = db.rawQuery(selectQuery, null);
        int count = c1.getCount();
        c1.close();
        Random r = new Random();
        r.nextInt(count);
        int num = 1;
        int pro = count - 1;

        Log.d("lowhigh", "AAA 1   " + pro);

        // The draw is nextInt(count) + 1, so number runs from 1 to count: every id of the table.
        int number = r.nextInt(count) + num;

        Log.d("lowhighnum", "AAA " + number);
        // The id is compared with the drawn number, so the result normally holds one row, or none
        // when that id is absent.
        String selectQuery1 = "SELECT  * FROM " + tablename + " WHERE id='" + number + "'";

        Cursor c = db.rawQuery(selectQuery1, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                ShowDataEntity data_entity = new ShowDataEntity();
                data_entity.setId(c.getString(0));
                if (c.getString(1) != null) {

                    data_entity.setDescription(c.getString(1));
                } else {
                    data_entity.setDescription(".-. .-.-. .-.\n" +
                            "! \u201d ! \u201d !\n" +
                            "\u201c-..-\u201d\u2018-..-\u201d MY\n" +
                            "SWEET HONEY!");
                }
                data_entity.setFavourite(c.getString(2));

                initial_Data_array_list.add(data_entity);
            } while (c.moveToNext());
        } // while
        c.close();
        return initial_Data_array_list;
    }

    /**
     * Lists the rows of the comma join of three tables whose id contains the letter a. Columns 0
     * to 2 of the joined result are taken as id, text and favourite, and a null text is passed on
     * unchanged here.
     */
    public ArrayList<ShowDataEntity> getSearchMessage() {

        ArrayList<ShowDataEntity> initial_Data_array_list = new ArrayList<ShowDataEntity>();

        String selectQuery = "SELECT  * FROM funnysms,breakupsms,insultsms WHERE id LIKE'%a%'";

        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                ShowDataEntity data_entity = new ShowDataEntity();
                data_entity.setId(c.getString(0));
                data_entity.setDescription(c.getString(1));
                data_entity.setFavourite(c.getString(2));

                initial_Data_array_list.add(data_entity);

            } while (c.moveToNext());
        } // while
        c.close();
        return initial_Data_array_list;
    }

    /**
     * Returns the rows of the mapped table whose favourite is the text 1, the value addfavvalue
     * writes. Table mapping and null-text handling are the same as in getSmsMessage.
     */
    public ArrayList<ShowDataEntity> getFavouriteMessage(int cat_id) {

        ArrayList<ShowDataEntity> initial_Data_array_list = new ArrayList<ShowDataEntity>();

        String selectQuery;

        String tablename = null;
        switch (cat_id) {

            case 1:
                tablename = "lovesms";
                break;
            case 2:
                tablename = "rosedaysms";
                break;
            case 3:
                tablename = "valentinesms";
                break;
            case 4:
                tablename = "romanticsms";
                break;
            case 5:
                tablename = "flirtsms";
                break;
            case 6:
                tablename = "kiss";
                break;
            case 7:
                tablename = "missusms";
                break;
            case 8:
                tablename = "lovequotes";
                break;
            case 9:
                tablename = "lovesmshindi";
                break;
            case 10:
                tablename = "asciilovesms";
                break;
            case 11:
                tablename = "sad";
                break;

        }

        selectQuery = "SELECT  * FROM " + tablename + " where favourite ='1'";
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                ShowDataEntity data_entity = new ShowDataEntity();
                data_entity.setId(c.getString(0));
                if (c.getString(1) != null) {

                    data_entity.setDescription(c.getString(1));
                } else {
                    data_entity.setDescription(".-. .-.-. .-.\n" +
                            "! \u201d ! \u201d !\n" +
                            "\u201c-..-\u201d\u2018-..-\u201d MY\n" +
                            "SWEET HONEY!");
                }
                data_entity.setFavourite(c.getString(2));

                initial_Data_array_list.add(data_entity);

            } while (c.moveToNext());
        } // while

        c.close();
        return initial_Data_array_list;
    }

    /**
     * Reads every chalisa row by position: id, name, type, date, time and dateid at columns 0 to
     * 5.
     */
    public ArrayList<ReminderDataEntity> ShowAllReminderData() {

        ArrayList<ReminderDataEntity> initial_Data_array_list = new ArrayList<ReminderDataEntity>();

        String selectQuery = "SELECT  * FROM chalisa";

        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Log.d("inside", "inside");
                ReminderDataEntity reminderDataEntity = new ReminderDataEntity();
                reminderDataEntity.setId(c.getString(0));
                reminderDataEntity.setName(c.getString(1));
                reminderDataEntity
                        .setTypedailyordate(c.getString(2));

                reminderDataEntity.setDate(c.getString(3));
                reminderDataEntity.setTime(c.getString(4));
                reminderDataEntity.setDateid(c.getString(5));
                initial_Data_array_list.add(reminderDataEntity);

            } while (c.moveToNext());
        } // while

        c.close();
        return initial_Data_array_list;
    }

    /**
     * Inserts a chalisa row with an id supplied by the caller and the categories column fixed at
     * love.
     */
    public void AddNewItem(String id, String name,
                           String typedailyordate,
                           String date,
                           String time,
                           String extra1) {

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("typedailyordate", typedailyordate);
        values.put("date", date);
        values.put("time", time);
        values.put("extra1", extra1);
        values.put("categories", "love");
        Log.d("extra1", "k" + id);
        db.insert("chalisa", null, values);
    }

    //Get SMS Message count
    public ArrayList<String> getSmsMessageCount(int cat_id) {

        ArrayList<String> countlist = new ArrayList<String>();

        String selectQuery;

        String tablename;
        {
            tablename = "lovesms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "rosedaysms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "valentinesms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }

        {
            tablename = "romanticsms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "flirtsms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "kiss";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "missusms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "lovequotes";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }
        {
            tablename = "lovesmshindi";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }

        {
            tablename = "asciilovesms";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }

        {
            tablename = "sad";
            selectQuery = "SELECT  * FROM " + tablename;
            Cursor c = db.rawQuery(selectQuery, null);
            countlist.add(c.getCount() + "");
            c.close();

        }

        return countlist;
    }

    //Remove from favourites
    public void removefavvalue(String id, int catid) {

        String tablename = null;
        switch (catid) {

            case 1:
                tablename = "lovesms";
                break;
            case 2:
                tablename = "rosedaysms";
                break;
            case 3:
                tablename = "valentinesms";
                break;
            case 4:
                tablename = "romanticsms";
                break;
            case 5:
                tablename = "flirtsms";
                break;
            case 6:
                tablename = "kiss";
                break;
            case 7:
                tablename = "missusms";
                break;
            case 8:
                tablename = "lovequotes";
                break;
            case 9:
                tablename = "lovesmshindi";
                break;
            case 10:
                tablename = "asciilovesms";
                break;
            case 11:
                tablename = "sad";
                break;


        }

        ContentValues values = new ContentValues();
        values.put("favourite", "0");

        db.update(tablename, values, "id=?", new String[]{String.valueOf(id)});
    }

    //Add to favourites
    public void addfavvalue(String id, int catid) {


        String tablename = null;
        switch (catid) {

            case 1:
                tablename = "lovesms";
                break;
            case 2:
                tablename = "rosedaysms";
                break;
            case 3:
                tablename = "valentinesms";
                break;
            case 4:
                tablename = "romanticsms";
                break;
            case 5:
                tablename = "flirtsms";
                break;
            case 6:
                tablename = "kiss";
                break;
            case 7:
                tablename = "missusms";
                break;
            case 8:
                tablename = "lovequotes";
                break;
            case 9:
                tablename = "lovesmshindi";
                break;
            case 10:
                tablename = "asciilovesms";
                break;
            case 11:
                tablename = "sad";
                break;


        }

        ContentValues values = new ContentValues();
        values.put("favourite", "1");

        db.update(tablename, values, "id=?", new String[]{String.valueOf(id)});

    }

    //Get Search Content
    public ArrayList<ShowDataEntity> getSearchMessage(int cat_id, String searchtext) {

        ArrayList<ShowDataEntity> initial_Data_array_list = new ArrayList<ShowDataEntity>();

        String selectQuery;
        String tablename = null;
        switch (cat_id) {

            case 1:
                tablename = "lovesms";
                break;
            case 2:
                tablename = "rosedaysms";
                break;
            case 3:
                tablename = "valentinesms";
                break;
            case 4:
                tablename = "romanticsms";
                break;
            case 5:
                tablename = "flirtsms";
                break;
            case 6:
                tablename = "kiss";
                break;
            case 7:
                tablename = "missusms";
                break;
            case 8:
                tablename = "lovequotes";
                break;
            case 9:
                tablename = "lovesmshindi";
                break;
            case 10:
                tablename = "asciilovesms";
                break;
            case 11:
                tablename = "sad";
                break;

        }

        selectQuery = "SELECT  * FROM " + tablename + " where sms LIKE ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{"%" + searchtext + "%"});

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                ShowDataEntity data_entity = new ShowDataEntity();
                data_entity.setId(c.getString(0));
                if (c.getString(1) != null) {

                    data_entity.setDescription(c.getString(1));
                } else {
                    data_entity.setDescription(".-. .-.-. .-.\n" +
                            "! \u201d ! \u201d !\n" +
                            "\u201c-..-\u201d\u2018-..-\u201d MY\n" +
                            "SWEET HONEY!");
                }
                data_entity.setFavourite(c.getString(2));

                initial_Data_array_list.add(data_entity);

            } while (c.moveToNext());
        } // while
        c.close();
        return initial_Data_array_list;
    }


    //SHOW ALL DATA whose notes contain the text
    public ArrayList<ViewDataEntity> SearchNotes(String res) {
        ArrayList<ViewDataEntity> initial_Data_array_list = new ArrayList<ViewDataEntity>();
        String selectQuery;
        Cursor c;
        {
            selectQuery = "SELECT  *  FROM  bills WHERE notes LIKE ?";
            c = db.rawQuery(selectQuery, new String[]{"%" + res + "%"});
            Log.d("cursorfav", "c" + c.getCount() + " " + selectQuery);

            // Move to first row
            if (c.moveToFirst()) {
                do {
                    Log.d("cursorfav", "cinside");
                    ViewDataEntity data_entity = new ViewDataEntity();
                    data_entity.setItemname((c.getString(0)));
                    data_entity.setAmount((c.getString(1)));
                    data_entity.setDateid((c.getString(2)));
                    data_entity.setReminderid(c.getString(3));
                    data_entity.setDuedate(c.getString(4));
                    data_entity.setType(c.getString(5));
                    data_entity.setCategory(c.getString(6));
                    data_entity.setReminderbeforedate(c.getString(7));
                    data_entity.setRepeat(c.getString(8));
                    data_entity.setNotes(c.getString(9));
                    data_entity.setRepeatupto(c.getString(10));
                    data_entity.setRepeatcount(c.getString(11));
                    data_entity.setRepeattype(c.getString(12));
                    data_entity.setRemindertime(c.getString(13));
                    data_entity.setLeft_status_uop(c.getString(15));
                    data_entity.setCompletedate_paid((c.getString(17)));
                    initial_Data_array_list.add(data_entity);
                } while (c.moveToNext());
            }
        }


        c.close();
        return initial_Data_array_list;
    }
}
