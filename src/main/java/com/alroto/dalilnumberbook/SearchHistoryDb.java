/*
 * SQLite store of past lookups, with one row per search holding a name, a country and a date
 * string. insert, clearAll and getAll each open the database and work on it directly. getInRange
 * instead reads every row and filters by date in Java through isInRange, because dates are stored
 * as formatted text. onUpgrade drops the table and recreates it, so history is lost on a schema
 * version change.
 */
package com.alroto.dalilnumberbook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alroto.dalilnumberbook.model.HistoryEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHistoryDb extends SQLiteOpenHelper{

    private static final String tableName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String nameColumn= StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String dateColumn =StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String countryColumn = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    public static final String dropTableSql= StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * One formatter serves both to parse stored dates and to compare them. SimpleDateFormat is not
     * thread-safe, so one helper instance should not be used from several threads at once.
     */
    SimpleDateFormat dateFormat =new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public SearchHistoryDb(Context context)  {
        // Schema version 1. Raising it triggers onUpgrade, which discards all saved history.
        super(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 1);
    }
    public void insert(HistoryEntry entry){
        SQLiteDatabase db =getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(nameColumn,entry.getName());
        values.put(countryColumn,entry.getCountry());

        // The date text is stored exactly as the entry holds it. getInRange later parses it with
        // dateFormat, so text in another format cannot be matched by a range query.
        values.put(dateColumn,entry.getDate());
        db.insert(tableName,null,values);
        db.close();

    }
    /**
     * startDate and endDate are formatted before the null check, so both must be non-null. If both
     * bounds format to the same text, evalDate matches only when it formats identically to
     * endDate. Otherwise the test is strict, so a date equal to either bound is excluded.
     */
    public boolean isInRange(Date  evalDate, Date startDate, Date endDate){
        boolean result=false;
        String dateFormat1 = dateFormat.format(startDate);
        String dateFormat2 = dateFormat.format(endDate);
        if(dateFormat1.compareTo(dateFormat2) == 0){
            dateFormat1 = dateFormat.format(evalDate);
            dateFormat2 = dateFormat.format(endDate);
            result = dateFormat1.compareTo(dateFormat2) == 0;
        }else  if (evalDate != null && startDate != null && endDate != null) {
            result = evalDate.after(startDate) && evalDate.before(endDate);
        }
        return result;
    }
    public void clearAll(){
        SQLiteDatabase db= getWritableDatabase();
        db.delete(tableName, null,null);
        db.close();
    }
    /**
     * Returns every row in query order. Columns are read by position, so the query must yield id,
     * name, country and date in that order. An empty table gives an empty list because moveToFirst
     * returns false.
     */
    public List<HistoryEntry> getAll(){
        List<HistoryEntry> h = new ArrayList<HistoryEntry>();
        SQLiteDatabase db= getWritableDatabase();
        Cursor cursor=db.rawQuery(StringDecryptor.decrypt( new byte[]{},
                new byte[]{}),null);
        if(cursor.moveToFirst()){
            do{
                HistoryEntry entry = new HistoryEntry();
                // The id arrives as a string and is parsed, so non-numeric text would throw.
                entry.setId(Integer.parseInt(cursor.getString(0)));
                entry.setName(cursor.getString(1));
                entry.setCountry(cursor.getString(2));
                entry.setDate(cursor.getString(3));
                h.add(entry);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return h;
    }
    public List<HistoryEntry> getInRange(Date startDate, Date endDate){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<HistoryEntry> h = new ArrayList<HistoryEntry>();
        try {
            db = getWritableDatabase();
            cursor=db.rawQuery(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            if(cursor.moveToFirst()){
                do{
                    HistoryEntry entry = new HistoryEntry();
                    entry.setId(Integer.parseInt(cursor.getString(0)));
                    entry.setName(cursor.getString(1));
                    entry.setCountry(cursor.getString(2));
                    // Parses the stored date text back into a Date for the range test.
                    Date  dateval =dateFormat.parse(cursor.getString(3));
                    if(isInRange(dateval,startDate,endDate)){
                        entry.setDate(cursor.getString(3));
                        h.add(entry);
                    }
                }while(cursor.moveToNext());
            }
        }catch (Exception e){
            // Any exception, including a date parse failure, ends the scan. Rows collected before
            // it are still returned.
            StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
            e.getMessage();
        }finally {
            // Both are closed whatever happened. The null checks cover a failure that occurs
            // before they were opened.
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }

        return h;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops the table, then recreates it, so any version change empties the history.
        sqLiteDatabase.execSQL(dropTableSql);
        onCreate(sqLiteDatabase);
    }
}
