/*
 * Base type of the challenge list's elements, such as ChallengesActivityRecyclerViewHeader.
 */
package com.dalritor.menworkout.activities.challenges;

public class ChallengesActivityRecyclerViewList {
}
