package com.dalritor.menworkout;

/**
 * Base type of the home list's elements: a {@link RecyclerViewHeader} or a muscle group row.
 */
public class MuscleGroupRecyclerViewList {
}
