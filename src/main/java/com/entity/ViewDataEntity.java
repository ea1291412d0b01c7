/*
 * Keeps a bill row's columns as strings, set one by one by the database readers, plus three int
 * date parts. Only setters appear here. The fields are package-private, so code in com.entity can
 * read them directly.
 */
package com.entity;

/**
 * One row of the bills table as DatabaseHandler's bill readers fill it; the calendar reader also
 * splits the due date into year, month and day.
 */
public class ViewDataEntity {
    /**
     * Every column, including amount and the repeat count, is held as text. Callers must parse it
     * before doing arithmetic, and any field that is never set stays null.
     */
    String itemname, amount, dateid, reminderid, duedate, type, category, reminderbeforedate, repeat, notes, repeatupto, repeatcount, repeattype, remindertime, left_status_uop, completedate_paid;
    /**
     * These default to 0 until a reader sets them, so a row read without the date split carries 0
     * for year, month and day.
     */
    int eventyear, eventmonth, eventday;

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDateid(String dateid) {
        this.dateid = dateid;
    }

    public void setReminderid(String reminderid) {
        this.reminderid = reminderid;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setReminderbeforedate(String reminderbeforedate) {
        this.reminderbeforedate = reminderbeforedate;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRepeatupto(String repeatupto) {
        this.repeatupto = repeatupto;
    }

    public void setRepeatcount(String repeatcount) {
        this.repeatcount = repeatcount;
    }

    public void setRepeattype(String repeattype) {
        this.repeattype = repeattype;
    }

    public void setRemindertime(String remindertime) {
        this.remindertime = remindertime;
    }

    public void setLeft_status_uop(String left_status_uop) {
        this.left_status_uop = left_status_uop;
    }

    public void setCompletedate_paid(String completedate_paid) {
        this.completedate_paid = completedate_paid;
    }

    public void setEventyear(int eventyear) {
        this.eventyear = eventyear;
    }

    public void setEventmonth(int eventmonth) {
        this.eventmonth = eventmonth;
    }

    public void setEventday(int eventday) {
        this.eventday = eventday;
    }
}
