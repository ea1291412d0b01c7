package com.entity;

/**
 * One row of the chalisa table: a reminder that is either "daily" or dated (yyyy/MM/dd), with its
 * time as H:mm.
 */
public class ReminderDataEntity {
    String id, name, typedailyordate, date, time, dateid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypedailyordate() {
        return typedailyordate;
    }

    public void setTypedailyordate(String typedailyordate) {
        this.typedailyordate = typedailyordate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDateid(String dateid) {
        this.dateid = dateid;
    }
}
