/*
 * One challenge day, holding its display name, its day number and whether it is a rest day, all
 * set through plain setters; the activities build 28 of them.
 */
package com.dalritor.menworkout.activities.challenges;

public class ChallengesActivityRecyclerViewDays {
    //变量私有化，实例化只能通过 get | set
    private String name;
    private int day;
    private boolean restDay;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setDay(int day) { this.day = day; }
    public int getDay() { return this.day; }
    public void setRestDay(boolean restDay) { this.restDay = restDay; }
    public boolean isRestDay() { return this.restDay; }
}
