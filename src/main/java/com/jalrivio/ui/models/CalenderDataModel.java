/*
 * Holds one calendar cell: its day label, task status, and the drawable and color resource ids
 * used to draw it. Each of the three constructors sets more fields than the last, and any field a
 * constructor skips keeps Java's default of 0.
 */
package com.jalrivio.ui.models;

public class CalenderDataModel {
    String dateCount;
    int isTaskDone;

    public int getDattextcolor() {
        return dattextcolor;
    }

    public void setDattextcolor(int dattextcolor) {
        this.dattextcolor = dattextcolor;
    }

    public CalenderDataModel(String dateCount, int isTaskDone, int daysbg, int dattextcolor) {
        this.dateCount = dateCount;
        this.isTaskDone = isTaskDone;
        this.daysbg = daysbg;
        this.dattextcolor = dattextcolor;
    }

    /**
     * Color resource id for the date text, taken from the fragment's color array.
     */
    int dattextcolor;

    public CalenderDataModel(String dateCount, int isTaskDone, int daysbg) {
        this.dateCount = dateCount;
        this.isTaskDone = isTaskDone;
        this.daysbg = daysbg;
    }

    public int getDaysbg() {
        return daysbg;
    }

    public void setDaysbg(int daysbg) {
        this.daysbg = daysbg;
    }

    /**
     * Drawable resource id for the cell background.
     */
    int daysbg;

    public CalenderDataModel(String dateCount, int isTaskDone) {
        this.dateCount = dateCount;
        this.isTaskDone = isTaskDone;
    }

    public String getDateCount() {
        return dateCount;
    }

    public void setDateCount(String dateCount) {
        this.dateCount = dateCount;
    }

    public int getIsTaskDone() {
        return isTaskDone;
    }

    public void setIsTaskDone(int isTaskDone) {
        this.isTaskDone = isTaskDone;
    }
}
