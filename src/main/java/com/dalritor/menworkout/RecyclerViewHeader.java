/*
 * List entry that the adapter renders as a header row, carrying only its title text.
 */
package com.dalritor.menworkout;

public class RecyclerViewHeader extends MuscleGroupRecyclerViewList {
    /**
     * {@link #getHeader()}.
     */
    private String header;

    public String getHeader() { return header; }

    public void setHeader(String newHeader) { header = newHeader; }

}
