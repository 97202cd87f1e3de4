/*
 * Adds a header string, with a plain getter and setter, to ChallengesActivityRecyclerViewList.
 */
package com.dalritor.menworkout.activities.challenges;

public class ChallengesActivityRecyclerViewHeader extends ChallengesActivityRecyclerViewList {
    private String header;
    public String getHeader() {
        return header;
    }
    public void setHeader(String header) {
        this.header = header;
    }
}
