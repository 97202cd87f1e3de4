/*
 * Shows swipeable anatomy images for the muscle group named in the "muscleGroup" extra. getContent
 * maps that name to an array of drawables, and the inner ViewPagerAdapter inflates one page per
 * image. A TabLayout tied to the pager shows the page indicator. getContent must run before the
 * adapter is set, because getCount reads images.length.
 */
package com.dalritor.menworkout.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.challenges.BaseActivity;

public class MuscleGroupInfoActivity extends BaseActivity {

    private String muscleGroup;
    private ViewPager viewPager;
    /**
     * Left null when the name matches none of the known groups, and getCount reads its length.
     */
    public Integer[] images;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muscle_group_info);

        Toolbar toolbar = findViewById(R.id.activity_muscle_group_info_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        muscleGroup = getIntent().getStringExtra("muscleGroup");
        setTitle(muscleGroup);

        // Must come before setAdapter, because the adapter sizes itself from images.
        getContent();

        viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Passing true makes the tabs refresh when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    private void getContent() {
        // matches treats the resource string as a regex that must match the whole name, so a group
        // name with regex characters such as parentheses would not match itself. The challenge
        // names reuse the same image sets as their plain groups.
        if (muscleGroup.matches(getString(R.string.muscle_group_arms))) {
            images = new Integer[]{R.drawable.muscle_group_arms_biceps,
                    R.drawable.muscle_group_arms_triceps,
                    R.drawable.muscle_group_arms_shoulders,
                    R.drawable.muscle_group_arms_forearms};
        } else if (muscleGroup.matches(getString(R.string.muscle_group_butt))) {
            images = new Integer[]{R.drawable.muscle_group_butt_glutes_maximus,
                    R.drawable.muscle_group_butt_glutes_medius};
        } else if (muscleGroup.matches(getString(R.string.muscle_group_chest))) {
            images = new Integer[]{R.drawable.muscle_group_chest};
        } else if (muscleGroup.matches(getString(R.string.muscle_group_leg))) {
            images = new Integer[]{R.drawable.muscle_group_legs_calves,
                    R.drawable.muscle_group_legs_calves_front,
                    R.drawable.muscle_group_legs_hamstrings};
        } else if (muscleGroup.matches(getString(R.string.muscle_group_six_pack))) {
            images = new Integer[]{R.drawable.muscle_group_abs,
                    R.drawable.muscle_group_abs_external_oblique};
        } else if(muscleGroup.matches(getString(R.string.muscle_group_abs_challenge))){
            images = new Integer[]{R.drawable.muscle_group_abs,
                    R.drawable.muscle_group_abs_external_oblique};
        }else if(muscleGroup.matches(getString(R.string.muscle_group_chest_challenge))){
            images = new Integer[]{R.drawable.muscle_group_chest};
        }else if(muscleGroup.matches(getString(R.string.muscle_group_arm_challenge))){
            images = new Integer[]{R.drawable.muscle_group_arms_biceps,
                    R.drawable.muscle_group_arms_triceps,
                    R.drawable.muscle_group_arms_shoulders,
                    R.drawable.muscle_group_arms_forearms};
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates an empty menu; the only item handled, the Up arrow, comes from the action bar
        // itself.
        getMenuInflater().inflate(R.menu.empty_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A non-static inner class, so it reads the outer activity's images array directly.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private Context context;

        public ViewPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Each page is keyed by its own view, the same object instantiateItem returns.
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the layout's root parameters are not applied here, and the
            // ViewPager supplies its own when the view is added.
            View view = layoutInflater.inflate(R.layout.custom_layout, null);
            ImageView imageView = view.findViewById(R.id.bmiDiagram);
            imageView.setImageResource(images[position]);
            // Adding at index 0 only changes the child order; ViewPager places pages by position,
            // not by child index.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
